// Stand-in for MuPDF's Java bindings (com.artifex.mupdf.fitz.PDFAnnotation): an annotation's type and default appearance.
package com.artifex.mupdf.fitz;

public class PDFAnnotation {
    /** The font, size and colour of a /DA string such as "/Helv 12 Tf 0 0 1 rg". */
    public static class DefaultAppearance {
        public String font;
        public float size;
        public float[] color = new float[0];
    }

    private final int type;
    private final DefaultAppearance defaultAppearance = new DefaultAppearance();

    public PDFAnnotation(int type, String da) {
        this.type = type;
        if (da == null)
            return;
        // Only Tf, g and rg are read here; MuPDF also parses a CMYK k colour, which this loop
        // skips.
        String[] ops = da.trim().split("\\s+");
        for (int i = 0; i < ops.length; i++) {
            try {
                if (ops[i].equals("Tf") && i >= 2) {
                    defaultAppearance.font = ops[i - 2].replace("/", "");
                    defaultAppearance.size = Float.parseFloat(ops[i - 1]);
                } else if (ops[i].equals("g") && i >= 1) {
                    defaultAppearance.color = new float[]{Float.parseFloat(ops[i - 1])};
                } else if (ops[i].equals("rg") && i >= 3) {
                    defaultAppearance.color = new float[]{Float.parseFloat(ops[i - 3]),
                            Float.parseFloat(ops[i - 2]), Float.parseFloat(ops[i - 1])};
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public int getType() {
        return type;
    }

    public DefaultAppearance getDefaultAppearance() {
        return defaultAppearance;
    }
}
