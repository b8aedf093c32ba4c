/*
 * Three translucent highlight colours as packed ARGB ints; red is far more opaque, alpha 196
 * against 70.
 */
package evnovik.app;

import android.graphics.Color;

public class HighlightColors {
    public static final int YELLOW_HIGHLIGHT = Color.argb(70, 255, 242, 0);
    public static final int RED_HIGHLIGHT = Color.argb(196, 255, 0, 0);
    public static final int GREEN_HIGHLIGHT = Color.argb(70, 0, 255, 0);
}
