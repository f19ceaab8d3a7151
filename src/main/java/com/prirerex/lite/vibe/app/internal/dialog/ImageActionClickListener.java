/*
 * Debounced handler for an image button that shows a tip beside a second image view, with text
 * from a string resource of the host activity. The tip appears only after AnchorQualityLoader has
 * stored info in LoginActivity.anchorQualityInfo; before that a tap changes nothing visible.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorQualityInfo;

import login.LoginActivity;

public final class ImageActionClickListener implements View.OnClickListener {
    public final View $button;
    public final androidx.fragment.app.FragmentActivity $host;
    public final ImageView $tipAnchor;

    public ImageActionClickListener(ImageView imageView, androidx.fragment.app.FragmentActivity host, ImageView tipAnchor) {
        this.$button = imageView;
        this.$host = host;
        this.$tipAnchor = tipAnchor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View button = this.$button;
        button.setClickable(false);
        AnchorQualityInfo anchorQualityInfo = LoginActivity.anchorQualityInfo;
        // Null until a successful quality fetch; the button is re-enabled below either way.
        if (anchorQualityInfo != null) {
            androidx.fragment.app.FragmentActivity host = this.$host;
            String string = host.getString(R.string.jtv);
            LoginActivity.showTip(host, this.$tipAnchor, string);
        }
        // Posted on every tap, so the button is clickable again 600 ms later.
        button.postDelayed(new ActionClickResetRunnable(button), 600L);
    }
}
