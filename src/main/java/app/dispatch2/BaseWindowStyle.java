/*
 * Lets content draw behind the system bars, colours the status and navigation bars from two
 * BarStyles, and sets each bar's light appearance to the opposite of its dark flag.
 */
package app.dispatch2;

import android.view.View;
import android.view.Window;

import edge.Analytics;

import insets.InsetsController;
import insets.WindowDecor;

public class BaseWindowStyle extends Analytics {
    @Override
    public void applyStyle(BarStyle barStyle, BarStyle barStyle2, Window window, View view, boolean z, boolean z2) {
        WindowDecor.setFitsSystemWindows(window, false);
        int i;
        // z true picks the status bar's darkColor, z2 true picks the navigation bar's darkColor;
        // the same variable i carries both in turn.
        if (z) {
            i = barStyle.darkColor;
        } else {
            i = barStyle.lightColor;
        }
        window.setStatusBarColor(i);
        if (z2) {
            i = barStyle2.darkColor;
        } else {
            i = barStyle2.lightColor;
        }
        window.setNavigationBarColor(i);
        // Light appearance, meaning dark icons, is requested only for a bar that is not dark, so
        // icons contrast with the chosen colour.
        InsetsController.Impl controller = new InsetsController(window, view).impl;
        controller.setLightStatusBars(!z);
        controller.setLightNavigationBars(!z2);
    }
}
