/*
 * Writes debug log lines for an AnimEffectView download: one fixed message when the download
 * starts, and one when it finishes that carries the success flag.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import app.core4.Logger;
import app.livecall.MiscUtils;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class AnimEffectLogListener implements AnimEffectView.DownloadListener {
    @Override
    public final void onStart() {
        Logger.INSTANCE.d(StringDecoder.decode("dtefe-yEHcrlalreefpPq"), StringDecoder.decode("AcnmetVriioeEatnf wfSt"));
    }

    @Override
    public final void onFinished(boolean success) {
        // This is the same encoded tag that onStart uses, so both events log under one tag.
        String tag = StringDecoder.decode("dtefe-yEHcrlalreefpPq");
        StringBuilder sb = new StringBuilder();
        MiscUtils.appendBoolAndLog("Acneef tseoSmosEmciit VcCiselunwe=pf", sb, success, tag);
    }
}
