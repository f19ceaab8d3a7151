/*
 * Listens to an AnimEffectView's animation lifecycle and ignores load start, errors and readiness.
 * It acts only when the effect is cleared, first releasing the view and then dismissing the
 * RtlDialog that shows it.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;

import app.ui14.RtlDialog;

public final class AnimEffectDismissListener implements AnimEffectView.AnimListener {
    public final AnimEffectView animView;
    public final RtlDialog dialog;

    public AnimEffectDismissListener(AnimEffectView animEffectView, RtlDialog rtlDialog) {
        this.animView = animEffectView;
        this.dialog = rtlDialog;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onLoadReady() {
    }

    @Override
    public final void onClear() {
        this.animView.release();
        this.dialog.dismiss();
    }
}
