/*
 * Makes a view clickable again; DismissAlertClickListener posts it 600 ms after disabling its
 * button.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class ReenableAlertRunnable implements Runnable {
    public final View view;

    public ReenableAlertRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
