/*
 * Delayed runnable that makes the given view clickable again; DismissOnClickListener posts it 600
 * ms after a tap.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class DismissClickReenableRunnable2 implements Runnable {
    public final View clickedView;

    public DismissClickReenableRunnable2(View view) {
        this.clickedView = view;
    }

    @Override
    public final void run() {
        this.clickedView.setClickable(true);
    }
}
