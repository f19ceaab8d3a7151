/*
 * Dismisses its dialog on click; the variant given at construction decides whether an analytics
 * event is also reported.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.view.View;

import app.analytics4.EventBuilder;
import log.api.Analytics;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;

public final class DismissClickListener4 implements View.OnClickListener {
    public final int variant;
    public final RtlDialog dialog;

    public DismissClickListener4(RtlDialog rtlDialog, int i) {
        this.variant = i;
        this.dialog = rtlDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Variant 0 only dismisses; every other value dismisses first and then reports an event
        // through Analytics.EventDispatcher.
        switch (this.variant) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                Analytics.EventDispatcher.INSTANCE.report(new EventBuilder(StringDecoder.decode("uoo_lneatpc_samrdle")), false, 3);
                return;
        }
    }
}
