/*
 * A Runnable that makes a view clickable again; SkipClickListener posts it after 600 ms.
 */
package app.splash2;

import android.view.View;

public final class ResetClickableTask implements Runnable {
    public final View view;

    public ResetClickableTask(View v) {
        this.view = v;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
