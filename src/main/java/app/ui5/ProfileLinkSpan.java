/*
 * Clickable span that opens the profile page through the service from ComposeUtils, using the
 * login screen as context. It draws its text in a fixed color with no underline.
 */
package app.ui5;

import app.country.ThirdLoginActivity;

import app.media5.ComposeUtils;

import androidx.core.content.ContextCompat;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.prirerex.lite.vibe.app.R;

public final class ProfileLinkSpan extends ClickableSpan {
    public final ThirdLoginActivity fragment;

    public ProfileLinkSpan(ThirdLoginActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View widget) {
        ComposeUtils.getService().openProfile(fragment);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        
        // The login screen serves as the Context that resolves the color, so the span depends on
        // it at draw time.
        ds.setColor(ContextCompat.getColor(this.fragment, R.color.f3g));
        ds.setUnderlineText(false);
    }
}
