/*
 * One click listener serves two kinds of target, chosen by mode. Mode 0 treats the target as a
 * PopupWindow and the callback as an optional DismissCallback. Any other mode treats them as an
 * RtlDialog and a required no-argument function. In both paths the window or dialog is dismissed
 * before the callback runs.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import app.ui14.RtlDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object callback;

    public ActionClickListener(int mode, Object target, Object callback) {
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
                    // A null callback is allowed here: the popup still closes and onDone is simply
                    // skipped.
                    if (dismissCallback != null) {
                        dismissCallback.onDone();
                    }
                    return;
                }
            default:
                {
                    Dialog dialog = (RtlDialog) target;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) callback;
                    dialog.dismiss();
                    // This path has no null check, so a null action throws after the dialog has
                    // already closed.
                    action.invoke();
                    return;
                }
        }
    }
}
