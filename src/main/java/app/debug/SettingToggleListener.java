/*
 * Flips a boolean setting on click: it reads the current state from AppPrefs.isNightMode, shows
 * the inverse as the image view's selected state, and writes that under a decoded key. The clicked
 * view is made unclickable first and re-enabled 600 ms later, so taps in between are ignored.
 */
package app.debug;

import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.prefs3.AppPrefs;

import kotlin.Lazy;

public final class SettingToggleListener
        implements View.OnClickListener {

    public final View view;
    public final LogDialogHelper helper;
    public final ImageView imageView;

    public SettingToggleListener(LinearLayout title, LogDialogHelper title2, ImageView title3) {
        this.view = title;
        this.helper = title2;
        this.imageView = title3;
    }

    @Override
    public final void onClick(View dialog) {
        View targetView = view;
        // ReenableSettingRunnable, posted at the end with a 600 ms delay, makes the view clickable
        // again.
        targetView.setClickable(false);
        helper.getClass();
        Lazy lazyValue = AppPrefs.prefsLazy;
        boolean newState = !AppPrefs.INSTANCE.isNightMode();
        imageView.setSelected(newState);
        AppPrefs.getPrefs().putBoolean(
                StringDecoder.decode(
                        "rbneaetol_o"),
                newState);
        targetView.postDelayed(
                new ReenableSettingRunnable(targetView),
                600L);
    }
}
