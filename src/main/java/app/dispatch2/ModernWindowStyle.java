/*
 * Variant bar styling: the status bar colour and light appearance follow the dark flag, while the
 * navigation bar is always given barStyle2.darkColor and its appearance is not set here.
 */
package app.dispatch2;

import android.view.View;
import android.view.Window;

import edge.Analytics;

import insets.InsetsController;
import insets.WindowDecor;

public final class ModernWindowStyle extends Analytics {
    @Override
    public void applyStyle(BarStyle barStyle, BarStyle barStyle2, Window window, View view, boolean z, boolean z2) {
        WindowDecor.setFitsSystemWindows(window, false);
        window.setStatusBarColor(z ? barStyle.darkColor : barStyle.lightColor);
        window.setNavigationBarColor(barStyle2.darkColor);
        new InsetsController(window, view).impl.setLightStatusBars(!z);
    }
}
