/*
 * When its dialog is dismissed, stops the held AnimEffectView's animation and then releases the
 * view, so playback has ended before the view is released.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;

import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class AnimEffectOnDismissListener implements DialogInterface.OnDismissListener {
    public final AnimEffectView animView;

    public AnimEffectOnDismissListener(AnimEffectView animEffectView) {
        this.animView = animEffectView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.animView.stopAnimation();
        this.animView.release();
    }
}
