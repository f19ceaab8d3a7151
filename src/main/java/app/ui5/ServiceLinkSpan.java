/*
 * Clickable span on the login screen. When tapped, it asks the live-room actions service to open
 * the URL from DialogHelper.getUrl, passing the screen and true. It draws its text in a fixed
 * color resource and keeps the default underline.
 */
package app.ui5;

import app.country.ThirdLoginActivity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import helpers.DialogHelper;

import com.prirerex.lite.vibe.app.R;

import live.audit.LiveRoomActions;

import app.service.ServiceLocator;

public final class ServiceLinkSpan extends ClickableSpan {
    public final ThirdLoginActivity fragment;

    public ServiceLinkSpan(ThirdLoginActivity fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = ThirdLoginActivity.defaultIndex;
        ThirdLoginActivity thirdLoginActivity = this.fragment;
        thirdLoginActivity.getClass();
        // Same URL source as PrivacyLinkSpan; the two differ only in color resource and underline,
        // and the URL is read anew on each tap.
        String url = DialogHelper.getInstance().getUrl();
        ((LiveRoomActions) ServiceLocator.get(LiveRoomActions.class)).openPage(thirdLoginActivity, url, true);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(this.fragment.getResources().getColor(R.color.cqf, null));
    }
}
