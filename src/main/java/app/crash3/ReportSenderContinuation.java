/*
 * Holds the saved state of a suspended AppCrashFileSender.sendFiles call: report identifiers,
 * text, path, retry count, attempt and the resumed result.
 */
package app.crash3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.acra.sender.FileSenderException;

public final class ReportSenderContinuation extends ContinuationImpl {

    public int flags;
    public String reportId;
    public String reportText;
    public String reportPath;
    public int retryCount;
    public String attempt;
    public Object result;
    public final AppCrashFileSender service;

    public ReportSenderContinuation(AppCrashFileSender service, Continuation<? super ReportSenderContinuation> continuation2) {
        super((kotlin.coroutines.Continuation) continuation2);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit in flags marks this entry as a resumption.
        this.flags |= Integer.MIN_VALUE;
        // Re-enters sendFiles with null and zero arguments plus this continuation.
        return this.service.sendFiles(null, null, null, 0, null, null, null, null, this);
    }
}
