/*
 * Wraps a view click handler so that quick repeat clicks are dropped, and passes each accepted
 * click to the action held by the subclass.
 */
package app.view;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Time of the last accepted click, in wall-clock milliseconds; it starts at zero, so the first
     * click passes.
     */
    public long lastClickTime;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks within 500 ms of the last accepted one are ignored.
        if (currentTimeMillis - this.lastClickTime > 500) {
            this.lastClickTime = currentTimeMillis;
            // Assumes the concrete subclass is ViewClicks.DebouncedClick; any other subclass fails
            // this cast on its first accepted click.
            ViewClicks.DebouncedClick l2 = (ViewClicks.DebouncedClick) this;
            l2.action.invoke(view);
        }
    }
}
