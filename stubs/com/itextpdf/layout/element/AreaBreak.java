// Stand-in for iText 7 layout AreaBreak: go on to a new page.
package com.itextpdf.layout.element;

public class AreaBreak {
}
