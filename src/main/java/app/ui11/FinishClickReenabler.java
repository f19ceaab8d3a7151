/*
 * Runnable posted by FinishClickListener2 that makes its view clickable again.
 */
package app.ui11;

import android.view.View;

public final class FinishClickReenabler implements Runnable {

    public final View button;

    public FinishClickReenabler(View view) {
        this.button = view;
    }

    @Override
    public final void run() {
        button.setClickable(true);
    }
}
