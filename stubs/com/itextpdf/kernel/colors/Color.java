// Stand-in for iText 7 kernel Color: an RGB colour (components 0..1).
package com.itextpdf.kernel.colors;

public class Color {
    private final float[] colorValue;

    public Color(float r, float g, float b) {
        colorValue = new float[]{r, g, b};
    }

    public float[] getColorValue() {
        return colorValue.clone();
    }
}
