/*
 * Re-enables the wrapped view's clicks when run, ending the tap lock that DebouncedClick sets.
 */
package app.ixbenia;

import android.view.View;

public final class DebounceReset implements Runnable {
    public final View view;

    public DebounceReset(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
