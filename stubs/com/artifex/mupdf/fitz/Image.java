// Stand-in for MuPDF's Java bindings (com.artifex.mupdf.fitz.Image): encoded image bytes and their pixel size.
package com.artifex.mupdf.fitz;

import android.graphics.BitmapFactory;

public class Image {
    private final byte[] data;
    private final int width;
    private final int height;

    public Image(byte[] data) {
        this.data = data;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Unreadable bytes give width and height -1 here, not an error.
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        this.width = opts.outWidth;
        this.height = opts.outHeight;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
