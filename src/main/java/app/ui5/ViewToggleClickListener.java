/*
 * Click listener that changes which parts of the login screen are shown. It hides the hint text
 * and help link, shows the button container and spacer, and makes the stored view unclickable for
 * 600 ms so rapid taps do not repeat the change. Clicks are enabled again by posting
 * ReEnableClickRunnable on that same view.
 */
package app.ui5;

import app.country.ThirdLoginActivity;

import android.view.View;
import android.widget.TextView;

public final class ViewToggleClickListener implements View.OnClickListener {
    public final View view;
    public final ThirdLoginActivity thirdLoginFragment;

    public ViewToggleClickListener(TextView textView, ThirdLoginActivity thirdLoginFragment) {
        this.view = textView;
        this.thirdLoginFragment = thirdLoginFragment;
    }

    @Override
    public final void onClick(View view1) {
        
        // Clickability is turned off before any layout changes, so a second tap arriving during
        // the delay is ignored.
        this.view.setClickable(false);

        View hintTextView = this.thirdLoginFragment.hintText;
        if (hintTextView != null) {
            // 8 is View.GONE, so the hidden views also give up their layout space, while 0 below
            // is View.VISIBLE.
            hintTextView.setVisibility(8);
        }

        View helpLinkTextView = this.thirdLoginFragment.helpLink;
        if (helpLinkTextView != null) {
            helpLinkTextView.setVisibility(8);
        }
        
        View buttonActions = this.thirdLoginFragment.buttonContainer;
        if (buttonActions == null) {
            buttonActions = null;
        }
        buttonActions.setVisibility(0);
        
        View spacer = this.thirdLoginFragment.spacerView;
        if (spacer != null) {
            spacer.setVisibility(0);
        }

        // Re-enable the view shortly after to block repeated taps
        this.view.postDelayed(new ReEnableClickRunnable(this.view), 600L);
    }
}
