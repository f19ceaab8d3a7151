/*
 * Runnable that makes its stored view clickable again; DismissClickListener2 posts it after
 * dismissing.
 */
package app.dialog5;

import android.view.View;

/**
 * 关闭启用器
 */
public final class DismissEnabler implements Runnable {
    public final View view;

    public DismissEnabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
