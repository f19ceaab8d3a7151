package app.crash3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.acra.sender.ReportSenderException;

/**
 * Suspension state for buildAndSend. It keeps the resumed result and the label between steps.
 */
public final class ReportUploadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final CrashReportSender sender;

    public ReportUploadContinuation(CrashReportSender crashReportSender, Continuation<? super ReportUploadContinuation> continuation2) {
        super((kotlin.coroutines.Continuation) continuation2);
        this.sender = crashReportSender;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resume when buildAndSend is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        try {
            return this.sender.buildAndSend(null, null, 0, 0, null, null, null, null, this);
        } catch (ReportSenderException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause (as a Kotlin
     * continuation passes it on). The return type only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
