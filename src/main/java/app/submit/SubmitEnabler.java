/*
 * Runnable that makes its view clickable again; SubmitClickListener posts it 600 ms after a
 * submit.
 */
package app.submit;

import android.view.View;

/**
 * 提交启用器
 */
public final class SubmitEnabler implements Runnable {
    public final View view;

    public SubmitEnabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
