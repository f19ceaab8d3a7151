package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Kind 0 sends a positive event to a DialogCallbackHolder.Listener, the third button of a sheet
 * whose other buttons use CancelOrRankClickListener and DismissOrRankClickListener. The listener
 * may be null; it dismisses the dialog itself.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    public final Context context;
    public final DialogCallbackHolder.Listener listener;

    public DialogClickListener2(Dialog dialog, int kind, Context context, DialogCallbackHolder.Listener listener) {
        this.dialog = dialog;
        this.kind = kind;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (this.kind == 0 && this.listener != null) {
            this.listener.onPositive(this.dialog);
        }
    }
}
