/*
 * Debounced handler for an image button that shows a tip beside a second image view, with text
 * from a string resource of the host activity. The tip appears only once AnchorQualityLoader has
 * stored info in LoginActivity.anchorQualityInfo; until then a tap changes nothing visible.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorQualityInfo;

import login.LoginActivity;

public final class SecondaryActionClickListener implements View.OnClickListener {
    public final View $button;
    public final androidx.fragment.app.FragmentActivity $host;
    public final ImageView $etaTimeView;

    public SecondaryActionClickListener(ImageView imageView, androidx.fragment.app.FragmentActivity host, ImageView etaTimeView) {
        this.$button = imageView;
        this.$host = host;
        this.$etaTimeView = etaTimeView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View button = this.$button;
        button.setClickable(false);
        AnchorQualityInfo anchorQualityInfo = LoginActivity.anchorQualityInfo;
        // Null until a successful quality fetch; in either case the button is re-enabled below.
        if (anchorQualityInfo != null) {
            androidx.fragment.app.FragmentActivity host = this.$host;
            String string = host.getString(R.string.lyy);
            LoginActivity.showTip(host, this.$etaTimeView, string);
        }
        // Posted on every tap, so the button is clickable again 600 ms after each click.
        button.postDelayed(new SecondaryActionResetRunnable(button), 600L);
    }
}
