/*
 * Makes the text button that SecondaryInvokeClickListener disabled clickable again once its 600 ms
 * delayed post runs.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class SecondaryInvokeResetRunnable implements Runnable {
    public final View $this_handleDebouncedClick;

    public SecondaryInvokeResetRunnable(View view) {
        this.$this_handleDebouncedClick = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.$this_handleDebouncedClick.setClickable(true);
    }
}
