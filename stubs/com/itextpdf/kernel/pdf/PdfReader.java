// Stand-in for iText 7 kernel PdfReader over pdfbox-android: opens a PDF (file or stream) with an optional password.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.exceptions.BadPasswordException;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import vn.bellevik.pdffill.pdfsign.pdfbox.PdfBoxSupport;

public class PdfReader {
    final PDDocument document;

    public PdfReader(String filename) throws IOException {
        this(new File(filename));
    }

    public PdfReader(String filename, ReaderProperties properties) throws IOException {
        this(PdfBoxSupport.readFile(new File(filename)), properties);
    }

    public PdfReader(File file) throws IOException {
        this(PdfBoxSupport.readFile(file), new ReaderProperties());
    }

    public PdfReader(InputStream is) throws IOException {
        this(is, new ReaderProperties());
    }

    public PdfReader(InputStream is, ReaderProperties properties) throws IOException {
        this(IOUtils.toByteArray(is), properties);
    }

    private PdfReader(byte[] bytes, ReaderProperties properties) throws IOException {
        try {
            // Here the whole PDF is parsed and a wrong password is reported as soon as the reader
            // is built; iText reports such errors when a PdfDocument opens the reader.
            document = PdfBoxSupport.load(bytes, properties.password);
        } catch (InvalidPasswordException e) {
            throw new BadPasswordException(e.getMessage());
        }
    }
}
