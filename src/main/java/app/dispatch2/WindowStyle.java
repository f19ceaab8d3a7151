/*
 * Contract for window styles: applyStyle takes status and navigation BarStyles with their dark
 * flags, and applyCutout sets the window's cutout layout.
 */
package app.dispatch2;

import android.view.View;
import android.view.Window;

public interface WindowStyle {
    void applyStyle(BarStyle barStyle, BarStyle barStyle2, Window window, View view, boolean z, boolean z2);

    void applyCutout(Window window);
}
