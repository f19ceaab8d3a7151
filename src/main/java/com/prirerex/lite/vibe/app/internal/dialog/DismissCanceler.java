package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;

import runtime.Call2;

/**
 * Calls cancel(null) on owner whenever the dialog is dismissed, whatever closed it.
 */
public final class DismissCanceler implements DialogInterface.OnDismissListener {
    public final Call2 owner;

    public DismissCanceler(Call2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        owner.cancel(null);
    }
}
