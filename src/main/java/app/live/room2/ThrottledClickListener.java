/*
 * Click handler for the daily task view. It disables the view and posts event 4126 when the task
 * status is 2, the value TaskProgressLoop sets on completion. ReenableClickRunnable makes the view
 * clickable again 600 ms later.
 */
package app.live.room2;

import android.view.View;
import android.widget.FrameLayout;

import com.prirerex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;
import app.call5.LogHelper;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View clickView;
    public final DailyTaskHolder taskHolder;

    public ThrottledClickListener(FrameLayout clickView, DailyTaskHolder taskHolder) {
        this.clickView = clickView;
        this.taskHolder = taskHolder;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.clickView;
        view2.setClickable(false);
        UserDailyTaskModel userDailyTaskModel = this.taskHolder.dailyTask;
        if (userDailyTaskModel != null && userDailyTaskModel.getStatus() == 2) {
            LogHelper.postEvent(4126, null);
        }
        // Taps in the next 600 ms are ignored while the view is not clickable.
        view2.postDelayed(new ReenableClickRunnable(view2), 600L);
    }
}
