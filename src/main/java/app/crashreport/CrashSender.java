/*
 * Sends one crash report file by passing it, with its name and fixed identifying values, to
 * AppCrashFileSender.instance.sendFiles as a Kotlin suspend call. send forwards to sendCrashReport
 * and gives back either the coroutine's suspended marker or Unit, so a caller can tell whether the
 * upload is still pending.
 */
package app.crashreport;

import StringDecoder.StringDecoder;

import android.content.Context;

import app.crash.sender.FileSender;
import app.crash3.AppCrashFileSender;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.acra.sender.FileSenderException;

public final class CrashSender implements FileSender {
    public final boolean enabled = true;

    /**
     * The last parameter is the caller's continuation. It is passed straight on so that sendFiles
     * can suspend and later resume the caller directly.
     */
    public final Object sendCrashReport(Context $context, File crashReportFile, Continuation<? super Unit> file) throws FileSenderException {
        Object x = AppCrashFileSender.instance.sendFiles(StringDecoder.decode("CaeolsitSrrnFheeCmdsu"), $context, StringDecoder.decode("1.08."), 2306, StringDecoder.decode("braygacun_"), StringDecoder.decode("cliea_hrfs"), crashReportFile.getName(), crashReportFile, file);
        // COROUTINE_SUSPENDED must be returned unchanged; replacing it with Unit would tell the
        // caller the upload had already finished.
        if (x == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return x;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object send(Context context, File file, Continuation<? super Unit> $completion) throws FileSenderException {
        Object x = sendCrashReport(context, file, $completion);
        if (x != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return x;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
