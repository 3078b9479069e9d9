// Stand-in for iText 7 kernel PdfArray: a PDF array (of numbers here, as an annotation's /Rect).
package com.itextpdf.kernel.pdf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PdfArray extends PdfObject implements Iterable<PdfObject> {
    private final List<PdfObject> list = new ArrayList<>();

    public PdfArray(float[] values) {
        for (float value : values) list.add(new PdfNumber(value));
    }

    public int size() {
        return list.size();
    }

    public boolean contains(PdfObject o) {
        return list.contains(o);
    }

    public PdfNumber getAsNumber(int index) {
        PdfObject o = list.get(index);
        return o instanceof PdfNumber ? (PdfNumber) o : null;
    }

    @Override
    public Iterator<PdfObject> iterator() {
        return list.iterator();
    }
}
