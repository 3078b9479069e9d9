// Stand-in for iText 5 BadPasswordException: a PDF opened without its password (an IOException, as in iText 5).
package com.itextpdf.text.exceptions;

import java.io.IOException;

public class BadPasswordException extends IOException {
    public BadPasswordException(String message) {
        super(message);
    }
}
