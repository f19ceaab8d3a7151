/*
 * Hides a progress bar when an AnimEffectView reports that its animation is ready; the start,
 * error and clear callbacks do nothing, so after an error the bar keeps its current visibility.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.widget.ProgressBar;

import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;

import app.ui12.ViewAndNetUtil;

public final class ProgressHidingAnimCallback implements AnimEffectView.AnimListener {
    /**
     * The bar passed in at construction; only onLoadReady changes it.
     */
    public final ProgressBar progressBar;

    public ProgressHidingAnimCallback(ProgressBar progressBar2) {
        this.progressBar = progressBar2;
    }

    @Override // com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView.AnimListener
    public final void onLoadStart() {
    }

    @Override // com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView.AnimListener
    public final void onLoadReady() {
        ViewAndNetUtil.setVisibleOrGone(this.progressBar, false);
    }

    @Override // com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView.AnimListener
    public final void onError() {
    }

    @Override // com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView.AnimListener
    public final void onClear() {
    }
}
