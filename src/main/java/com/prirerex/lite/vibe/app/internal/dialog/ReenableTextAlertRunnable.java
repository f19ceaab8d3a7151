/*
 * Makes a view clickable again; DismissTextAlertClickListener posts it 600 ms after disabling the
 * text button.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class ReenableTextAlertRunnable implements Runnable {
    public final View view;

    public ReenableTextAlertRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
