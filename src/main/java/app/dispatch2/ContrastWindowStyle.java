/*
 * Extends the base bar styling: a BarStyle with mode 0 gets colour 0 for its bar. Status-bar
 * contrast enforcement is always turned off, and navigation-bar enforcement is turned on only when
 * the navigation style has mode 0.
 */
package app.dispatch2;

import android.view.View;
import android.view.Window;

import insets.InsetsController;
import insets.WindowDecor;

public class ContrastWindowStyle extends ExtendedWindowStyle {
    @Override
    public void applyStyle(BarStyle barStyle, BarStyle barStyle2, Window window, View view, boolean z, boolean z2) {
        WindowDecor.setFitsSystemWindows(window, false);
        int i = 0;
        // Example: mode 0 sets 0 whatever z is; mode 1 with z true sets darkColor, with z false
        // lightColor.
        window.setStatusBarColor(barStyle.mode == 0 ? 0 : z ? barStyle.darkColor : barStyle.lightColor);
        if (barStyle2.mode != 0) {
            i = z2 ? barStyle2.darkColor : barStyle2.lightColor;
        }
        window.setNavigationBarColor(i);
        WindowCompatUtils.disableContrastEnforcement(window);
        // Enforcement is requested exactly when the navigation colour was left at 0.
        window.setNavigationBarContrastEnforced(barStyle2.mode == 0);
        InsetsController.Impl controller = new InsetsController(window, view).impl;
        controller.setLightStatusBars(!z);
        controller.setLightNavigationBars(!z2);
    }
}
