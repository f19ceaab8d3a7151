/*
 * Click handler that finishes the splash activity. The tapped view is made unclickable first, and
 * FinishClickReenabler restores it 600 ms later, so repeat taps in that window are ignored.
 */
package app.ui11;

import app.game.web.SplashActivity;

import android.view.View;

public final class FinishClickListener2 implements View.OnClickListener {

    public final View button;
    public final SplashActivity activity;

    public FinishClickListener2(View button, SplashActivity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        View button = this.button;
        button.setClickable(false);
        this.activity.finish();
        button.postDelayed(new FinishClickReenabler(button), 600L);
    }
}
