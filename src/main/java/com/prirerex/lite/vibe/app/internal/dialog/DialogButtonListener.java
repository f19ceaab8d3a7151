package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.view.View;

import com.netease.nim.base.common.dialog.EasyAlertDialogHelper;

/**
 * One click listener serves two button kinds, chosen by action. target and extra are cast per
 * action, so their types must match it or the click throws ClassCastException.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    public DialogButtonListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object extra = this.extra;
        Object target = this.target;
        // 0: notify the callback and close the dialog; otherwise hand the click to EasyAlertDialogHelper
        switch (action) {
            case 0:
                DialogCallback callback = (DialogCallback) target;
                Dialog dialog = (Dialog) extra;
                // The callback runs before dismiss, so it still sees the dialog open.
                callback.onDialogDismissed(dialog);
                dialog.dismiss();
                break;
            default:
                // The alert helper's cancel button (its shrunk h1): close the dialog, then tell the listener,
                // as the helper's OK / Cancel alert does.
                ((Dialog) target).dismiss();
                ((EasyAlertDialogHelper.OnDialogActionListener) extra).doCancelAction();
                break;
        }
    }
}
