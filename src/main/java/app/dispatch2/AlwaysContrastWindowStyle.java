/*
 * Reuses the contrast bar styling and overrides only the cutout mode, picking the always-extend
 * mode.
 */
package app.dispatch2;

import android.view.Window;

public final class AlwaysContrastWindowStyle extends ContrastWindowStyle {
    @Override
    public void applyCutout(Window window) {
        AlwaysCutout.applyAlways(window.getAttributes());
    }
}
