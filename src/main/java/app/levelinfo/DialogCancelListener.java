/*
 * Reacts to a dialog being cancelled by sending a status request with a fixed decoded argument and
 * then running the stored callback. The id given at construction picks which status is sent and
 * whether a debug log line is written first.
 */
package app.levelinfo;

import StringDecoder.StringDecoder;

import android.content.DialogInterface;

import app.core4.Logger;
import app.message2.RequestSender;

/** Cancel listener shared by two dialogs; the class id selects which one. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int $r8$classId;
    public final kotlin.jvm.functions.Function0 $callback;

    public DialogCancelListener(int classId, kotlin.jvm.functions.Function0 callback) {
        this.$r8$classId = classId;
        this.$callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Id 0 logs, then sends status fourteen. Any other id sends status twenty-eight without
        // logging. Both branches run the callback last.
        switch (this.$r8$classId) {
            case 0:
                Logger.ErrorLogger.d(StringDecoder.decode("DcotRltepcrrnueeAetoe"), StringDecoder.decode("rryiseDlpeeenDolCaomgtetePtneollra"));
                RequestSender.sendStatusFourteen(StringDecoder.decode("csoel"));
                this.$callback.invoke();
                return;
            default:
                RequestSender.sendStatusTwentyEight(StringDecoder.decode("csoel"));
                this.$callback.invoke();
                return;
        }
    }
}
