/*
 * Follows an AnimEffectView's load inside a dialog. A load error shows a toast, a ready load hides
 * the progress bar, and clearing the effect releases the view and dismisses the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.widget.ProgressBar;

import app.core4.ToastHelper;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;
import app.ui12.ViewAndNetUtil;

import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class ProgressAnimEffectListener implements AnimEffectView.AnimListener {
    public final AnimEffectView animView;
    public final RtlDialog dialog;
    public final ProgressBar progressBar;

    public ProgressAnimEffectListener(ProgressBar progressBar, AnimEffectView animEffectView, RtlDialog rtlDialog) {
        this.progressBar = progressBar;
        this.animView = animEffectView;
        this.dialog = rtlDialog;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onError() {
        ToastHelper.show(StringDecoder.decode("porrae lry"));
    }

    @Override
    public final void onLoadReady() {
        // Once the effect is ready the progress bar is hidden. onLoadStart leaves it untouched,
        // and on an error it stays visible.
        ViewAndNetUtil.setVisibleOrGone(this.progressBar, false);
    }

    @Override
    public final void onClear() {
        this.animView.release();
        this.dialog.dismiss();
    }
}
