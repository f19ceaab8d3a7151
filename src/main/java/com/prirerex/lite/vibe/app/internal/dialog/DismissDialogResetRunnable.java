/*
 * Ends DismissDialogClickListener's debounce: when run from the button's queue after the 600 ms
 * delay, it makes the confirm button clickable again.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class DismissDialogResetRunnable implements Runnable {
    public final View $this_handleDebouncedClick;

    public DismissDialogResetRunnable(View view) {
        this.$this_handleDebouncedClick = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.$this_handleDebouncedClick.setClickable(true);
    }
}
