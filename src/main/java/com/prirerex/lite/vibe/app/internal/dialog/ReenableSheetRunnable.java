/*
 * Makes a view clickable again; DismissSheetClickListener posts it 600 ms after disabling its
 * button.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class ReenableSheetRunnable implements Runnable {
    public final View view;

    public ReenableSheetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
