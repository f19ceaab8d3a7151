/*
 * When its dialog is dismissed, shuts down two AnimEffectViews one after the other, so both
 * effects end with the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;

import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class DualAnimEffectDismissListener implements DialogInterface.OnDismissListener {
    public final AnimEffectView firstView;
    public final AnimEffectView secondView;

    public DualAnimEffectDismissListener(AnimEffectView animEffectView, AnimEffectView animEffectView2) {
        this.firstView = animEffectView;
        this.secondView = animEffectView2;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AnimEffectView animEffectView = this.firstView;
        // Each view is stopped before it is released, in the same order used by the single-view
        // dismiss listener.
        animEffectView.stopAnimation();
        animEffectView.release();
        AnimEffectView animEffectView2 = this.secondView;
        animEffectView2.stopAnimation();
        animEffectView2.release();
    }
}
