package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

/**
 * Makes the view clickable again. ThrottledClickListener posts it with a delay.
 * Makes the confirm view clickable again after the 600 ms delay.
 */
public final class ClickReenableRunnable implements Runnable {
    public final View view;

    public ClickReenableRunnable(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
