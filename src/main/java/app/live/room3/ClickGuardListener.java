/*
 * Debounces clicks on any view: clickable is turned off, the presenter action runs, and
 * GuardReenableRunnable restores clickability after 600 ms.
 */
package app.live.room3;

import kotlin.jvm.functions.Function0;

import android.view.View;

public final class ClickGuardListener implements View.OnClickListener {
    public final View view;
    public final Function0 presenter;

    public ClickGuardListener(View view, ConfirmDialogShower liveRoomFollowPresenter) {
        this.view = view;
        this.presenter = liveRoomFollowPresenter;
    }

    @Override
    public final void onClick(View v) {
        View owner = this.view;
        // Disabled before invoking, so a second tap is not delivered while the action runs.
        owner.setClickable(false);
        this.presenter.invoke();
        owner.postDelayed(new GuardReenableRunnable(owner), 600L);
    }
}
