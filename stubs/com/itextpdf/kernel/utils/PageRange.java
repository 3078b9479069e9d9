// Stand-in for iText 7 kernel PageRange: a list of 1-based page numbers.
package com.itextpdf.kernel.utils;

import java.util.ArrayList;
import java.util.List;

public class PageRange {
    final List<Integer> pages = new ArrayList<>();

    public PageRange addSinglePage(int pageNumber) {
        pages.add(pageNumber);
        return this;
    }
}
