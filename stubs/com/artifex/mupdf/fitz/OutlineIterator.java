// Stand-in for MuPDF's Java bindings (com.artifex.mupdf.fitz.OutlineIterator): a position in one level of the outline.
package com.artifex.mupdf.fitz;

import java.util.List;

public class OutlineIterator {
    public static class OutlineItem {
        public final String title;
        public final String uri;
        public final boolean is_open;

        public OutlineItem(String title, String uri, boolean isOpen) {
            this.title = title;
            this.uri = uri;
            this.is_open = isOpen;
        }
    }

    /** The items of this level, in order. */
    public final List<OutlineItem> items;
    /** The position in {@link #items}; items.size() means after the last one. */
    public int position;

    public OutlineIterator(List<OutlineItem> items) {
        this.items = items;
    }

    public OutlineItem item() {
        return position < items.size() ? items.get(position) : null;
    }
}
