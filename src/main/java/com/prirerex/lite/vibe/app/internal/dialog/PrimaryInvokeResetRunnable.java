/*
 * Makes the text button that PrimaryInvokeClickListener disabled clickable again, once the 600 ms
 * delayed post runs on the button's queue.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class PrimaryInvokeResetRunnable implements Runnable {
    public final View $this_handleDebouncedClick;

    public PrimaryInvokeResetRunnable(View view) {
        this.$this_handleDebouncedClick = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.$this_handleDebouncedClick.setClickable(true);
    }
}
