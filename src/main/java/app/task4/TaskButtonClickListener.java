/*
 * Click handler for a daily-task row button. It turns off the button's clickability, forwards the
 * row's current adapter position and its task to DailyTaskAdapter.onTaskClickListener if one is
 * set, and posts ClickResetRunnable to make the button clickable again 600 ms later.
 */
package app.task4;

import app.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import android.view.View;
import android.widget.Button;

import com.prirerex.lite.vibe.app.lib_commons.model.task.DailyTask;

public final class TaskButtonClickListener implements View.OnClickListener {

    public final View view;

    public final DailyTaskAdapter adapter;

    public final ItemViewHolder holder;

    public final DailyTask task;

    public TaskButtonClickListener(Button view, DailyTaskAdapter adapter, ItemViewHolder holder, DailyTask task) {
        this.view = view;
        this.adapter = adapter;
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        View button = this.view;
        // Clicking is turned off before the listener runs, so repeat taps during the listener or
        // the delay are ignored.
        button.setClickable(false);
        Function2<? super Integer, ? super DailyTask, Unit> listener = this.adapter.onTaskClickListener;
        if (listener != null) {
            // The position is read at click time rather than bind time, so it reflects moves made
            // since the row was bound.
            listener.invoke(
                    this.holder.getBindingAdapterPosition(),
                    this.task
            );
        }
        // 短暂延迟后恢复可点击，防止重复点击
        button.postDelayed(new ClickResetRunnable(button), 600);
    }

    /**
     * Posted on the button; it only restores clickability and leaves the enabled state set by the
     * adapter untouched.
     */
    public static final class ClickResetRunnable implements Runnable {
        public final View view;

        public ClickResetRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            View view = this.view;
            view.setClickable(true);
        }
    }
}
