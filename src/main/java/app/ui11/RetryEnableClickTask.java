/*
 * Runnable posted by RetryClickListener that makes its button clickable again once the 600 ms
 * lockout ends.
 */
package app.ui11;

import android.view.View;

public final class RetryEnableClickTask implements Runnable {

    public final View button;

    public RetryEnableClickTask(View button) {
        this.button = button;
    }

    @Override
    public final void run() {
        button.setClickable(true);
    }
}
