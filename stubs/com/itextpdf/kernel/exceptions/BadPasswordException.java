// Stand-in for iText 7 kernel BadPasswordException: a PDF opened without its password (unchecked, as in iText).
package com.itextpdf.kernel.exceptions;

public class BadPasswordException extends RuntimeException {
    public BadPasswordException(String message) {
        super(message);
    }
}
