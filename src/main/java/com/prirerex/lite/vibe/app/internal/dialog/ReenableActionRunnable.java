/*
 * Makes a view clickable again; LaunchActionClickListener posts it 600 ms after disabling its
 * button.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class ReenableActionRunnable implements Runnable {
    public final View view;

    public ReenableActionRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
