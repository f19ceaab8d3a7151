/*
 * Immutable bar colour pair plus a mode; window styles pick darkColor or lightColor from their own
 * dark flag, and ContrastWindowStyle gives mode 0 a colour of 0.
 */
package app.dispatch2;

import android.content.res.Resources;

import functions.Callback1;

public final class BarStyle {
    public final int mode;
    public final int lightColor;
    public final int darkColor;
    public final Callback1<Resources, Boolean> darkPredicate;

    public BarStyle(int lightColor, int darkColor, int mode, Callback1 function1) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        this.mode = mode;
        this.darkPredicate = function1;
    }
}
