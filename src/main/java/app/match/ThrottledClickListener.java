/*
 * Click handler that makes the clicked view unclickable and sends a pair event with the current
 * user's role, or a fixed fallback role. It then cancels the MatchFragment's countdown animator if
 * that animator has started, and switches the fragment to tab 1. After 600 ms it makes the view
 * clickable again through ReenableClickRunnable.
 */
package app.match;

import StringDecoder.StringDecoder;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.message2.RequestSender;
import app.user3.UserManager;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View clickedView;
    public final MatchFragment fragment;

    public ThrottledClickListener(TextView textView, MatchFragment matchFragment) {
        this.clickedView = textView;
        this.fragment = matchFragment;
    }

    @Override
    public final void onClick(View view) {
        View clickedView = this.clickedView;
        // The view is disabled first, so taps made within the 600 ms window do not send the event
        // or switch the tab again.
        clickedView.setClickable(false);
        String event = StringDecoder.decode("macb_tth");
        UserInfo currentUser = UserManager.getCurrentUser();
        String role;
        if (currentUser == null || (role = currentUser.getRole()) == null) {
            role = StringDecoder.decode("usre");
        }
        RequestSender.sendPairFive(event, role);
        MatchFragment fragment = this.fragment;
        ValueAnimator h = fragment.countdownAnimator;
        // A null or unstarted countdownAnimator is left alone. Android's cancel() also delivers
        // onAnimationEnd to any listeners on that animator.
        if (h != null && h.isStarted()) {
            ValueAnimator cancel = fragment.countdownAnimator;
            if (cancel != null) {
                cancel.cancel();
            }
        }
        fragment.switchTab(1);
        // The runnable is posted on the same view it re-enables, so clickability comes back 600 ms
        // after this click.
        clickedView.postDelayed(new ReenableClickRunnable(clickedView), 600L);
    }
}
