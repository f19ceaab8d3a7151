/*
 * Makes the held view clickable again. The click listeners post it 600 ms after they turn clicks
 * off.
 */
package app.live.room5;

import android.view.View;

public final class ClickDebounceReset implements Runnable {
    public final View target;

    public ClickDebounceReset(View target) {
        this.target = target;
    }

    @Override
    public final void run() {
        View inner = this.target;
        inner.setClickable(true);
    }
}
