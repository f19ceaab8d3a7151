/*
 * Toggles a boolean preference on each click. It reads the value under a decoded key, defaulting
 * to true when absent, inverts it, shows it as the image view's selected state and writes it back.
 * So the first click with nothing stored writes false. The LogDialogHelper argument is not kept.
 */
package app.debug;

import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.ImageView;

import app.prefs3.AppPrefs;

import kotlin.Lazy;

public final class PreferenceToggleListener
        implements View.OnClickListener {

    public final ImageView imageView;

    public PreferenceToggleListener(LogDialogHelper title, ImageView title2) {
        this.imageView = title2;
    }

    @Override
    public final void onClick(View dialog) {
        Lazy lazyValue = AppPrefs.prefsLazy;
        boolean newState = !AppPrefs.getPrefs().getBoolean(
                StringDecoder.decode(
                        "u_akeonteltd_iolboe_"),
                true);
        imageView.setSelected(newState);
        AppPrefs.getPrefs().putBoolean(
                StringDecoder.decode(
                        "u_akeonteltd_iolboe_"),
                newState);
    }
}
