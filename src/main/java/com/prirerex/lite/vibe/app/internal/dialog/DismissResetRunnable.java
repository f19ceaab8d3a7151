/*
 * Ends DismissClickListener's 600 ms debounce by making the close button clickable again once the
 * posted delay elapses.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class DismissResetRunnable implements Runnable {
    public final View $this_handleDebouncedClick;

    public DismissResetRunnable(View view) {
        this.$this_handleDebouncedClick = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.$this_handleDebouncedClick.setClickable(true);
    }
}
