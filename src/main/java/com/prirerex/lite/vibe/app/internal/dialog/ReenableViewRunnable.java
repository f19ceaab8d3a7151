/*
 * Makes a view clickable again; DismissClickListener3 posts it 600 ms after disabling its button.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class ReenableViewRunnable implements Runnable {
    public final View view;

    public ReenableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
