package app.core4;

import android.view.View;

/**
 * Any subclass other than ClickUtils.IntervalClickListener throws ClassCastException on its first
 * accepted click.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static long lastClickTime;
    public final long intervalMillis;

    public DebouncedClickListener(long j) {
        this.intervalMillis = j;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The last click time is shared by all listeners, so clicks within the interval are ignored app-wide.
        if (Math.abs(currentTimeMillis - lastClickTime) > this.intervalMillis) {
            lastClickTime = currentTimeMillis;
            ((ClickUtils.IntervalClickListener) this).onClick.invoke(view);
        }
    }
}
