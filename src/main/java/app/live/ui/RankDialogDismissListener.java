/*
 * Closes the rank dialog once its animation view reports onClear. The load-start, ready and error
 * callbacks do nothing, so a failed load leaves the dialog open.
 */
package app.live.ui;

import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;

import app.ui14.RtlDialog;

public final class RankDialogDismissListener implements AnimEffectView.AnimListener {
    public final RtlDialog dialog;

    public RankDialogDismissListener(RtlDialog rtlDialog) {
        this.dialog = rtlDialog;
    }

    @Override // com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView.AnimListener
    public final void onLoadStart() {
    }

    @Override // com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView.AnimListener
    public final void onLoadReady() {
    }

    @Override // com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView.AnimListener
    public final void onError() {
    }

    @Override // com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView.AnimListener
    public final void onClear() {
        // This ties the dialog's lifetime to the moment the animation view clears.
        this.dialog.dismiss();
    }
}
