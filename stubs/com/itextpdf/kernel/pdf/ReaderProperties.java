// Stand-in for iText 7 kernel ReaderProperties: the password to open a PDF with.
package com.itextpdf.kernel.pdf;

import java.nio.charset.StandardCharsets;

public class ReaderProperties {
    String password = "";

    public ReaderProperties setPassword(byte[] password) {
        this.password = password == null ? "" : new String(password, StandardCharsets.UTF_8);
        return this;
    }
}
