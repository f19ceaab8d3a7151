/*
 * Adapts a no-argument Kotlin function to a dialog cancel listener and runs it on each cancel; the
 * dialog argument is ignored.
 */
package app.live.room3;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final Function0 onCancelAction;

    public CancelCallbackListener(CancelAction cancelAction) {
        this.onCancelAction = cancelAction;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.onCancelAction.invoke();
    }
}
