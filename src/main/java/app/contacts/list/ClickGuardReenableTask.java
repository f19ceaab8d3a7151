package app.contacts.list;

import android.view.View;

/**
 * Runnable that re-enables a view's click after a short delay.
 */
public final class ClickGuardReenableTask implements Runnable {
    public final View clickView;

    /**
     * Holds the view until the delayed post runs and makes it clickable again.
     */
    public ClickGuardReenableTask(View clickView) {
        super();
        this.clickView = clickView;
    }

    @Override
    public final void run() {
        clickView.setClickable(true);
    }
}
