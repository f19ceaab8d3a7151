/*
 * Makes the given view clickable again; ConfirmDialogClickListener posts it 600 ms after a tap to
 * end its lock.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View clickedView;

    public ReenableClickRunnable(View view) {
        this.clickedView = view;
    }

    @Override
    public final void run() {
        this.clickedView.setClickable(true);
    }
}
