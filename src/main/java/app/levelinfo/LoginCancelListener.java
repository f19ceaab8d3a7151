/*
 * Handles cancellation of a dialog. For id 0 it writes a debug log line and sends a
 * status-thirteen request, then runs the callback. Any other id only runs the callback.
 */
package app.levelinfo;

import StringDecoder.StringDecoder;

import android.content.DialogInterface;

import app.core4.Logger;
import app.message2.RequestSender;

/** Cancel listener shared by two dialogs; the class id selects which one. */
public final class LoginCancelListener implements DialogInterface.OnCancelListener {
    public final int $r8$classId;
    public final kotlin.jvm.functions.Function0 $callback;

    public LoginCancelListener(int classId, kotlin.jvm.functions.Function0 callback) {
        this.$r8$classId = classId;
        this.$callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Unlike DialogCancelListener, the default branch sends no request. The callback runs in
        // both branches, after any request has been sent.
        switch (this.$r8$classId) {
            case 0:
                Logger.ErrorLogger.d(StringDecoder.decode("DcotRltepcrrnueeAetoe"), StringDecoder.decode("rccDoAaieuaCcvlndoietpeogaeDtotrlts"));
                RequestSender.sendStatusThirteen(StringDecoder.decode("csoel"));
                this.$callback.invoke();
                return;
            default:
                this.$callback.invoke();
                return;
        }
    }
}
