/*
 * Makes a view clickable again; ConfirmClickListener posts it 600 ms after disabling the confirm
 * button.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class ReenableConfirmRunnable implements Runnable {
    public final View view;

    public ReenableConfirmRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
