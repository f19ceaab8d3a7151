/*
 * Clickable span that opens the URL from DialogHelper.getLinkUrl through the live-room actions
 * service, with the login screen as host and true as the flag. It draws its text in a fixed color
 * without underline.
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

public final class TermsLinkSpan extends ClickableSpan {
    public final ThirdLoginActivity fragment;

    public TermsLinkSpan(ThirdLoginActivity fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = ThirdLoginActivity.defaultIndex;
        ThirdLoginActivity thirdLoginFragment = this.fragment;
        thirdLoginFragment.getClass();
        
        // Same URL source as HelpLinkSpan; the two differ in color resource and in turning the
        // underline off.
        String linkUrl = DialogHelper.getInstance().getLinkUrl();
        ((LiveRoomActions) ServiceLocator.get(LiveRoomActions.class)).openPage(thirdLoginFragment, linkUrl, true);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(this.fragment.getResources().getColor(R.color.f3g, null));
        textPaint.setUnderlineText(false);
    }
}
