/*
 * Sets the passed window params' cutout mode to 3, Android's LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
 */
package app.dispatch2;

import android.view.WindowManager;

public final class AlwaysCutout {
    public static void applyAlways(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
