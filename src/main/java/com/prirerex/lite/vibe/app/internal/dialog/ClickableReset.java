/*
 * Re-enables clicking on the held view when run; DebouncedClickListener posts it with a delay to
 * end its click block.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

public final class ClickableReset implements Runnable {
    public final View tv;

    public ClickableReset(View view) {
        this.tv = view;
    }

    @Override
    public final void run() {
        this.tv.setClickable(true);
    }
}
