/*
 * On click, disables the view, slides the card along the Y axis from 0 to the given distance over
 * 150 ms with an AnimEndCallback for the dialog attached, and posts SlideReenableRunnable to
 * restore clickability after 600 ms.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class SlideDismissClickListener implements View.OnClickListener {
    public final CardView card;
    public final float distance;
    public final Dialog dialog;
    public final View view;

    public SlideDismissClickListener(View view2, CardView cardView, float f, Dialog dialog2) {
        this.view = view2;
        this.card = cardView;
        this.distance = f;
        this.dialog = dialog2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        this.view.setClickable(false);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.card, View.TRANSLATION_Y, 0.0f, this.distance).setDuration(150);
        animator.addListener(new AnimEndCallback(this.dialog));
        animator.start();
        // The 600 ms wait is longer than the 150 ms slide, so the view stays unclickable until the
        // animation would have finished.
        this.view.postDelayed(new SlideReenableRunnable(this.view), 600);
    }
}
