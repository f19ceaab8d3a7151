/*
 * Exposes NO_COLOR as 0, which as an ARGB int is fully transparent.
 */
package app.dispatch2;

import android.graphics.Color;

public final class ColorConstants {
    public static final int NO_COLOR;

    static {
        NO_COLOR = 0;
        Color.argb(230, 255, 255, 255);
        Color.argb(128, 27, 27, 27);
    }
}
