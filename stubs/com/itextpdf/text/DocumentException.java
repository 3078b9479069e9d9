// Stand-in for iText 5 DocumentException: a document could not be written.
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(String message) {
        super(message);
    }
}
