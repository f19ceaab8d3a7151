/*
 * Adapts a no-argument function to a dialog cancel listener, so cancelling any dialog it is
 * attached to just invokes that function.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final kotlin.jvm.functions.Function0 onCancel;

    public CancelCallbackListener(kotlin.jvm.functions.Function0 function0) {
        this.onCancel = function0;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.onCancel.invoke();
    }
}
