/*
 * Posted with a delay after a click, it makes the given view clickable again, ending that tap
 * lock.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class DismissClickReenableRunnable implements Runnable {
    public final View clickedView;

    public DismissClickReenableRunnable(View view) {
        this.clickedView = view;
    }

    @Override
    public final void run() {
        this.clickedView.setClickable(true);
    }
}
