/*
 * Restores clickability of the view that ShowNestedDialogClickListener locked, when it is posted
 * 600 ms after that tap.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class NestedClickReenableRunnable implements Runnable {
    public final View clickedView;

    public NestedClickReenableRunnable(View view) {
        this.clickedView = view;
    }

    @Override
    public final void run() {
        this.clickedView.setClickable(true);
    }
}
