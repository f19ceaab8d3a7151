/*
 * Runnable that makes its stored view clickable again, once a click handler has disabled it.
 */
package app.dialog5;

import android.view.View;

/**
 * 点击启用器
 */
public final class ClickEnabler implements Runnable {
    public final View view;

    public ClickEnabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
