/*
 * Runnable that makes its view clickable again; ThrottledClickListener posts it 600 ms after
 * disabling that view.
 */
package app.selnorel;

import android.view.View;

public final class EnableClickRunnable implements Runnable {
    public final View $view;

    public EnableClickRunnable(View view) {
        this.$view = view;
    }

    @Override
    public final void run() {
        this.$view.setClickable(true);
    }
}
