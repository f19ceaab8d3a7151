/*
 * Sends a collected crash report through CrashReportSender.INSTANCE.buildAndSend as a Kotlin
 * suspend function written out as a resumable state machine. The machine's state lives in a
 * SendReportContinuation. Label 0 reads the crash type and report id from the collector's JSON and
 * starts the send. Label 1 runs when the suspended send resumes and checks its outcome. In both
 * states a ReportSenderException is wrapped and thrown again, and any other exception is only
 * logged, so the caller still gets Unit.
 */
package app.crashreport;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Bundle;

import app.crash.sender.InfoSender;
import app.crash3.CrashReportSender;
import app.core4.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.acra.ReportField;
import org.acra.sender.ReportSenderException;
import org.json.JSONObject;

import collector.CollectorCallback;

public final class ReportSender implements InfoSender {
    public final boolean enabled = true;

    public ReportSender() {
        super();
    }

    @Override
    public final Object send(Context context, CollectorCallback collectorCallback, Bundle bundle, Continuation<? super Unit> $completion) throws ReportSenderException {
        Object x = sendReport(context, collectorCallback, $completion);
        if (x != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return x;
    }

    /**
     * The high bit of label marks a resumption. invokeSuspend sets it before calling back in, and
     * this method clears it to restore the saved label. For example, resuming from label 1 gives
     * 0x80000001, and subtracting MIN_VALUE gives 1, which selects case 1. A continuation that is
     * not this class, or that has the bit clear, belongs to a new call and is wrapped in a fresh
     * state object.
     */
    public final Object sendReport(Context $context, CollectorCallback data, Continuation<? super Unit> file) throws ReportSenderException {
        SendReportContinuation sSuspendState;
        if (!(file instanceof SendReportContinuation)) {
            sSuspendState = new SendReportContinuation(file);
        } else {
            sSuspendState = (SendReportContinuation) file;
            if ((sSuspendState.label & Integer.MIN_VALUE) != 0) {
                sSuspendState.label -= Integer.MIN_VALUE;
            } else {
                sSuspendState = new SendReportContinuation(file);
            }
        }
        Object result = sSuspendState.result;
        Object x = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (sSuspendState.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    CrashReportSender crashReportSender = CrashReportSender.INSTANCE;
                    StringDecoder.decode("1.08.");

                    JSONObject json = data.json;
                    // opt returns null for a missing key. A non-Integer value also falls through,
                    // so either case sends crash type 0.
                    String key = ReportField.CRASH_TYPE.toString();
                    Object instanceInt = json.opt(key);
                    Integer crashType = (instanceInt instanceof Integer) ? (Integer) instanceInt : null;
                    int intCrashType = (crashType != null ? crashType : 0);
                    json = data.json;
                    key = ReportField.REPORT_ID.toString();
                    Object instanceStr = json.opt(key);
                    // A missing or non-String report id is replaced by the value decoded from a
                    // constant.
                    String reportId = (instanceStr instanceof String) ? (String) instanceStr : null;
                    String strReportId = (reportId != null ? reportId : StringDecoder.decode(""));
                    // The label is set before the call. If buildAndSend suspends, the next
                    // invokeSuspend then lands in case 1 instead of starting the send again.
                    sSuspendState.label = 1;
                    if (crashReportSender.buildAndSend(StringDecoder.decode("CaeofsntSrrnIhoeCmdsu"), $context, intCrashType, 2305, StringDecoder.decode("braygacun_"), StringDecoder.decode("cp_sahetrrro"), strReportId, data, sSuspendState) == x) {
                        return x;
                    }
                } catch (ReportSenderException e) {
                    throw new ReportSenderException(e.getMessage(), e);
                } catch (Exception e2) {
                    Logger.instance.e("f37d003", "send error:" + e2.getMessage(), e2);
                }
                return Unit.INSTANCE;
            // On resumption context and data are null. This state reads only the stored result, so
            // those arguments are never used.
            case 1:
                try {
                    // Throws the failure, if any, that the resumed buildAndSend delivered. The
                    // send's outcome is surfaced here, not at the call site.
                    ResultKt.throwOnFailure(result);
                } catch (Exception e2) {
                    if (e2 instanceof ReportSenderException) {
                        throw new ReportSenderException(e2.getMessage(), e2);
                    }
                    Logger.instance.e("f37d003", "send error:" + e2.getMessage(), e2);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }

    /**
     * Holds the resume point and the value delivered by the suspended call. Kotlin's coroutine
     * machinery calls invokeSuspend when the awaited work completes.
     */
    final class SendReportContinuation extends ContinuationImpl {
         int label;
        Object result;
        SendReportContinuation(Continuation completion) {
            super(completion);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            this.label |= Integer.MIN_VALUE;
            try {
                // A checked ReportSenderException cannot leave invokeSuspend as declared, so it is
                // rethrown unchecked and passed to the continuation chain.
                return ReportSender.this.sendReport(null, null, (Continuation) this);
            } catch (ReportSenderException e) {
                throw sneakyThrow(e);
            }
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

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
