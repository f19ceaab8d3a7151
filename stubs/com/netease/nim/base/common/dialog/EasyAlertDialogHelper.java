/* Stand-in for part of the NIM base UI library (its alert dialog helper), which no registry serves: only the members the app calls. */
package com.netease.nim.base.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

/** Builds the simple OK / Cancel alert the chat screens show. */
public final class EasyAlertDialogHelper {
    private EasyAlertDialogHelper() {
    }

    /** Told which button of the alert was pressed. */
    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    /**
     * An OK / Cancel alert with {@code title} (none when empty) and {@code message}; the buttons
     * tell {@code listener} and close the dialog. Not shown yet: the caller calls show().
     */
    public static Dialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                              boolean cancelable, final OnDialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.doOkAction();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.doCancelAction();
            }
        });
        return builder.create();
    }
}
