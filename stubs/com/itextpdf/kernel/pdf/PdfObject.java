// Stand-in for iText 7 kernel PdfObject: the base of the PDF values the app reads from annotations.
package com.itextpdf.kernel.pdf;

public abstract class PdfObject {
}
