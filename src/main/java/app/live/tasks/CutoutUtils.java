/*
 * Copies a display-cutout mode onto window layout parameters, replacing whatever mode they held.
 */
package app.live.tasks;

import android.view.WindowManager;

public final class CutoutUtils {
    public static final void applyCutoutMode(WindowManager.LayoutParams params, int cutoutMode) {
        params.layoutInDisplayCutoutMode = cutoutMode;
    }
}
