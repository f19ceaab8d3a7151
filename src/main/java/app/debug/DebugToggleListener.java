package app.debug;

import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.prefs3.AppPrefs;

/**
 * The about screen's debug panel row whose switch the panel fills from AppPrefs.isLowDataMode (the panel stores
 * true under the same key on first open). Flips that stored value and shows it on the switch, as the panel's
 * other row toggles do.
 */
public final class DebugToggleListener implements View.OnClickListener {

    public final View view;
    public final LogDialogHelper helper;
    public final ImageView imageView;

    public DebugToggleListener(LinearLayout title, LogDialogHelper title2, ImageView title3) {
        this.view = title;
        this.helper = title2;
        this.imageView = title3;
    }

    @Override
    public final void onClick(View dialog) {
        boolean newState = !AppPrefs.INSTANCE.isLowDataMode();
        imageView.setSelected(newState);
        AppPrefs.getPrefs().putBoolean(StringDecoder.decode("he_lnmi_bsaase"), newState);
    }
}
