// Stand-in for iText 5 PdfStamper over pdfbox-android: writes the reader's (selected) pages to a stream, unencrypted unless setEncryption was called.
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class PdfStamper {
    private final PdfReader reader;
    private final OutputStream os;
    private StandardProtectionPolicy policy;

    public PdfStamper(PdfReader reader, OutputStream os) throws DocumentException, IOException {
        this.reader = reader;
        this.os = os;
    }

    /** permissions: iText's ALLOW_* bits (the PDF /P bits); encryptionType: 0 RC4-40, 1 RC4-128, 2 AES-128, 3 AES-256. */
    public void setEncryption(byte[] userPassword, byte[] ownerPassword, int permissions, int encryptionType) throws DocumentException {
        policy = new StandardProtectionPolicy(new String(ownerPassword, StandardCharsets.UTF_8),
            new String(userPassword, StandardCharsets.UTF_8), new AccessPermission(permissions));
        int type = encryptionType & 7;
        policy.setEncryptionKeyLength(type == 0 ? 40 : type == 3 ? 256 : 128);
        policy.setPreferAES(type >= 2);
    }

    public void close() throws DocumentException, IOException {
        PDDocument document = reader.getPdfBoxDocument();
        document.setAllSecurityToBeRemoved(true);
        if (policy != null) document.protect(policy);
        document.save(os);
        os.close();
        reader.close();
    }
}
