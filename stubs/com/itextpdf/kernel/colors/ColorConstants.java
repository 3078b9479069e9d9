// Stand-in for iText 7 kernel ColorConstants: the named colours the app offers.
package com.itextpdf.kernel.colors;

public class ColorConstants {
    public static final Color BLACK = new Color(0f, 0f, 0f);
    public static final Color BLUE = new Color(0f, 0f, 1f);
    public static final Color GRAY = new Color(128 / 255f, 128 / 255f, 128 / 255f);
    public static final Color GREEN = new Color(0f, 1f, 0f);
    public static final Color LIGHT_GRAY = new Color(192 / 255f, 192 / 255f, 192 / 255f);
    public static final Color RED = new Color(1f, 0f, 0f);
    public static final Color WHITE = new Color(1f, 1f, 1f);
    public static final Color YELLOW = new Color(1f, 1f, 0f);
}
