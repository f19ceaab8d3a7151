package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui14.RtlDialog;

/**
 * Click listener that handles a dismiss event by dismissing the dialog,
 * then invoking the callback.
 *
 * @see RtlDialog#dismiss()
 */
public final class DismissAndRunListener implements View.OnClickListener {

    public final RtlDialog dialog;
    public final Function0<Unit> callback;

    public DismissAndRunListener(RtlDialog dialog, Function0<Unit> callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first, so the callback runs with it already closed. The callback
        // must not be null.
        dialog.dismiss();
        callback.invoke();
    }
}
