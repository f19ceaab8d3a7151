/*
 * Sends one call report to a remote API inside a coroutine, passing the account id, token, device
 * id, report type and call id, then logs whether the response reports success. invoke builds a
 * fresh copy through create and runs invokeSuspend. invokeSuspend uses label to tell the first run
 * apart from the resumption after the API call suspends.
 */
package app.calltask;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.api3.CallApi;
import api.gson.ServiceFactory;
import api.ApiResponse;
import app.core4.Logger;

public final class CallRecordSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $accountId;
    public final String $callId;
    public final String $deviceId;
    public final int $reportType;
    public final String $token;
    /**
     * Resume point: 0 before the request is sent, 1 after it suspended waiting for the reply; any
     * other value makes invokeSuspend throw.
     */
    public int label;

    /**
     * The argument order differs from the field order: str is the account id, str2 the token, str3
     * the device id, i the report type and str4 the call id.
     */
    public CallRecordSender(String str, String str2, String str3, int i, String str4, Continuation<? super CallRecordSender> continuation) {
        super(2, (Continuation) continuation);
        this.$accountId = str;
        this.$token = str2;
        this.$deviceId = str3;
        this.$reportType = i;
        this.$callId = str4;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the five captured values into a new instance bound to the given continuation, so
        // each run starts at label 0; the scope argument is unused.
        return (Continuation) new CallRecordSender(this.$accountId, this.$token, this.$deviceId, this.$reportType, this.$callId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallRecordSender) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objReportFakeCall;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            try {
                CallApi callApi = (CallApi) ServiceFactory.getService(CallApi.class, true, true);
                String str = this.$accountId;
                String str2 = this.$token;
                String str3 = this.$deviceId;
                int i2 = this.$reportType;
                String str4 = this.$callId;
                // Set before the call so that, if it suspends, the resumed run takes the else
                // branch and reads the reply from obj.
                this.label = 1;
                objReportFakeCall = callApi.reportFakeCall(str, str2, str3, i2, str4, this);
                if (objReportFakeCall == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } catch (Exception e) {
                // Any exception while getting the service or sending the request is logged and
                // ends the coroutine with Unit, and nothing is retried.
                Logger.log(StringDecoder.decode("CuaHSeetaspllltr"), "reportFakeCall request failed: " + e);
                return Unit.INSTANCE;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                // A failure delivered on resumption is rethrown here so it is logged the same way
                // as one raised in the first branch.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                Logger.log(StringDecoder.decode("CuaHSeetaspllltr"), "reportFakeCall request failed: " + e);
                return Unit.INSTANCE;
            }
            // On either path the value is then cast to ApiResponse, and its isSuccess result
            // chooses which message is logged.
            objReportFakeCall = obj;
        }
        try {
            if (((ApiResponse) objReportFakeCall).isSuccess()) {
                Logger.log(StringDecoder.decode("CuaHSeetaspllltr"), StringDecoder.decode("flnoko u hctpcsei ensrifr lat a"));
            } else {
                Logger.log(StringDecoder.decode("CuaHSeetaspllltr"), StringDecoder.decode("flno  s  freiflrkha at nlictpeoai"));
            }
        } catch (Exception e2) {
            // Failures while reading the response are ignored.
        }
        return Unit.INSTANCE;
    }
}
