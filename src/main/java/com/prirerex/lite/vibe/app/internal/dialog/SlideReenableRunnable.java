/*
 * Makes a view clickable again when run; SlideDismissClickListener posts it 600 ms after disabling
 * the view.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class SlideReenableRunnable implements Runnable {
    public final View view;

    public SlideReenableRunnable(View view2) {
        this.view = view2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
