package edge;

import android.view.View;
import android.view.Window;

import app.dispatch2.BarStyle;
import app.dispatch2.WindowStyle;

/**
 * The window style of the oldest platform: the bars keep the theme's look and the cutout mode
 * stays as it is. The styles of newer platforms (app.dispatch2.*WindowStyle) override these.
 */
public class Analytics implements WindowStyle {
    @Override
    public void applyStyle(BarStyle barStyle, BarStyle barStyle2, Window window, View view, boolean z, boolean z2) {
    }

    @Override
    public void applyCutout(Window window) {
    }
}
