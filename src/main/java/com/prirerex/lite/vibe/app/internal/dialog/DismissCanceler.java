/*
 * Cancels the held Job, with no cause, whenever the dialog it is set on is dismissed, so work
 * running in that job stops with the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;

import kotlinx.coroutines.Job;

public final class DismissCanceler implements DialogInterface.OnDismissListener {
    public final Job owner;

    public DismissCanceler(Job owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        owner.cancel(null);
    }
}
