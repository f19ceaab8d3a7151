/*
 * Singleton that holds the nested Listener type. This package's click listeners call its onCancel
 * and onDismiss, each with the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;

public final class DialogCallbackHolder {
    public static final DialogCallbackHolder INSTANCE = new DialogCallbackHolder();

    public interface Listener {
        void onPositive(Dialog dialog);

        void onCancel(Dialog dialog);

        void onDismiss(Dialog dialog);
    }
}
