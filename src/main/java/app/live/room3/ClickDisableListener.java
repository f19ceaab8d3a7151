/*
 * Click handler that disables its view, runs the action, then re-enables the view 600 ms later, so
 * taps in that window are ignored.
 */
package app.live.room3;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.TextView;

public final class ClickDisableListener implements View.OnClickListener {
    public final View view;
    public final Function0 action;

    public ClickDisableListener(TextView textView, ConfirmDialogShower liveRoomFollowPresenter) {
        this.view = textView;
        this.action = liveRoomFollowPresenter;
    }

    @Override
    public final void onClick(View v) {
        View owner = this.view;
        owner.setClickable(false);
        this.action.invoke();
        // The delay starts only after the action returns, so a slow action lengthens the lockout.
        owner.postDelayed(new ClickReenableTask(owner), 600L);
    }
}
