/*
 * Click listener whose behaviour is chosen by type. Type 0 passes the dialog to a Function1. Type
 * 1 calls the PayOrderCallback's onCancel and then dismisses the dialog. Type 2 dismisses the
 * dialog and then runs a no-argument action.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.pay5.PayOrderCallback;
import app.ui14.RtlDialog;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object payload;
    public final Dialog dialog;
    public final int type;

    public MultiActionClickListener(Object obj, Dialog dialog, int i) {
        this.type = i;
        this.payload = obj;
        this.dialog = dialog;
    }

    /**
     * Shortcut for type 2, where the action runs only after the dialog has been dismissed.
     */
    public MultiActionClickListener(RtlDialog rtlDialog, Function0<kotlin.Unit> action) {
        this.type = 2;
        this.dialog = rtlDialog;
        this.payload = action;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Dialog dialog = this.dialog;
        Object obj = this.payload;
        // A type other than 0, 1 or 2 makes the click do nothing.
        switch (i) {
            case 0:
                ((Function1) obj).invoke(dialog);
                break;
            case 1:
                PayOrderCallback payOrderCallback = (PayOrderCallback) obj;
                payOrderCallback.onCancel();
                dialog.dismiss();
                break;
            case 2:
                Function0<kotlin.Unit> action = (Function0<kotlin.Unit>) obj;
                dialog.dismiss();
                action.invoke();
                break;
        }
    }
}
