/*
 * Makes a view clickable again when run; ImageActionClickListener posts it 600 ms after disabling
 * its button, which ends that tap-ignoring window.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class ActionClickResetRunnable implements Runnable {
    public final View $this_handleDebouncedClick;

    public ActionClickResetRunnable(View view) {
        this.$this_handleDebouncedClick = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.$this_handleDebouncedClick.setClickable(true);
    }
}
