/*
 * Sends a click to either a popup or a dialog depending on mode, the same way as its sibling
 * listener, except that the popup path reports onClose instead of onDone. Mode 0 casts the target
 * to PopupWindow and the callback to a nullable DismissCallback. Every other value casts them to
 * RtlDialog and a Function0.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import app.ui14.RtlDialog;

public final class ActionClickListenerSecond implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object callback;

    public ActionClickListenerSecond(int mode, Object target, Object callback) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object callback = this.callback;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    PopupWindow window = (PopupWindow) target;
                    CallbackHolder.DismissCallback dismissCallback = (CallbackHolder.DismissCallback) callback;
                    window.dismiss();
                    // Without a callback the popup just closes.
                    if (dismissCallback != null) {
                        dismissCallback.onClose();
                    }
                    return;
                }
            default:
                {
                    // A nonzero mode paired with a non-dialog target fails here with
                    // ClassCastException before anything is dismissed.
                    Dialog dialog = (RtlDialog) target;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) callback;
                    dialog.dismiss();
                    action.invoke();
                    return;
                }
        }
    }
}
