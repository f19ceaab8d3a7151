/*
 * On tap, reports an analytics event, runs the caller's confirm action and dismisses the dialog,
 * in that order. The tapped view stays unclickable for 600 ms until a DismissClickReenableRunnable
 * restores it, so a quick second tap cannot run the action again.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;
import app.message2.AnalyticsTracker;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;

public final class DismissAndInvokeClickListener implements View.OnClickListener {
    public final View clickedView;
    public final Function0<kotlin.Unit> onConfirm;
    public final RtlDialog dialog;

    public DismissAndInvokeClickListener(View view, RtlDialog rtlDialog, Function0<kotlin.Unit> confirmAction) {
        this.clickedView = view;
        this.onConfirm = confirmAction;
        this.dialog = rtlDialog;
    }

    @Override
    public final void onClick(View view) {
        View clicked = this.clickedView;
        // Blocks repeated taps until the delayed runnable re-enables the view.
        clicked.setClickable(false);
        AnalyticsTracker.report(StringDecoder.decode("csoel"));
        // Because the action runs before dismissal, it can still use the dialog while it is open.
        this.onConfirm.invoke();
        this.dialog.dismiss();
        clicked.postDelayed(new DismissClickReenableRunnable(clicked), 600L);
    }
}
