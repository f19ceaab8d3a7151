/*
 * Dismisses the given dialog on tap. It first makes the held view unclickable and then posts a
 * DismissClickReenableRunnable2 that restores it after 600 ms, so repeated taps do not dismiss
 * again.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import app.ui14.RtlDialog;

public final class DismissOnClickListener implements View.OnClickListener {
    public final View clickedView;
    public final RtlDialog dialog;

    public DismissOnClickListener(ImageView view, RtlDialog rtlDialog) {
        this.clickedView = view;
        this.dialog = rtlDialog;
    }

    @Override
    public final void onClick(View view) {
        // The view that gets locked is the one given at construction, not the onClick argument.
        View clicked = this.clickedView;
        // Blocks repeated taps until the delayed runnable re-enables the view.
        clicked.setClickable(false);
        this.dialog.dismiss();
        clicked.postDelayed(new DismissClickReenableRunnable2(clicked), 600L);
    }
}
