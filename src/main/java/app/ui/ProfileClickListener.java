/*
 * Handles a click on the profile card. It disables the card and asks AnchorCallTipsHelper to show
 * call tips for the fragment's user with a "profile" scene label and a CallStatus bound to the
 * fragment. ProfileClickReset re-enables the card after 600 ms.
 */
package app.ui;

import app.call.preview.UserProfileActivity;

import StringDecoder.StringDecoder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util7.AnchorCallTipsHelper;

public final class ProfileClickListener implements View.OnClickListener {
    public final UserProfileActivity fragment;
    public final View cardView;

    public ProfileClickListener(ConstraintLayout cardView, UserProfileActivity fragment) {
        this.cardView = cardView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        cardView.setClickable(false);
        AnchorCallTipsHelper.showExoticAnchorTips(
                fragment.userInfo,
                null,
                StringDecoder.decode("profile"),
                new CallStatus(fragment)
        );
        cardView.postDelayed(new ProfileClickReset(cardView), 600L);
    }
}
