// Stand-in for iText 5 InvalidPdfException: the file is not a readable PDF (an IOException, as in iText 5).
package com.itextpdf.text.exceptions;

import java.io.IOException;

public class InvalidPdfException extends IOException {
    public InvalidPdfException(String message) {
        super(message);
    }
}
