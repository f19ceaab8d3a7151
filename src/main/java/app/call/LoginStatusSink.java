/*
 * Collects StatusCode values and logs each one. Only LOGINED triggers an EventWrapper of type
 * EVENT_TYPE_USER_LOGIN, sent through RemoteDataStore.sendEvent; the resulting Result2 is then
 * logged as a success or as an error. handleStatus is a manual state machine, and SinkContinuation
 * carries its result and label across the sendEvent suspension. Any other status returns Unit at
 * once.
 */
package app.call;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import app.cloud.RemoteDataStore;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.input.EventResponse;
import app.input.EventType;
import app.input.EventWrapper;

import com.netease.nimlib.sdk.StatusCode;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.call5.LogHelper;

public final class LoginStatusSink<T> implements FlowCollector {
    public final RemoteDataStore store;

    public LoginStatusSink(RemoteDataStore store) {
        this.store = store;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return handleStatus((StatusCode) obj, continuation);
    }

    /**
     * Inner class, so a resume calls handleStatus again on the same sink and store.
     */
    final class SinkContinuation extends ContinuationImpl {
        public Object result;
        public int label;

        SinkContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            result = obj;
            label |= Integer.MIN_VALUE;
            // Passing null is harmless because the resumed path, label 1, never reads statusCode.
            return handleStatus(null, this);
        }
    }

    public final Object handleStatus(StatusCode statusCode, Continuation<? super Unit> continuation) {
        SinkContinuation sinkContinuation;
        // reuse a resumed continuation, otherwise start a fresh one
        reuse: {
            if (continuation instanceof LoginStatusSink.SinkContinuation) {
                sinkContinuation = (SinkContinuation) (Object) continuation;
                int label = sinkContinuation.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    // Removes the resume bit to restore the real state. Example: a label of 1 with
                    // the high bit set becomes 1 again, so the switch enters case 1.
                    sinkContinuation.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            // A continuation that is not a resumed SinkContinuation comes from a first call, so it
            // is wrapped in a new one starting at label 0.
            sinkContinuation = new SinkContinuation(continuation);
        }
        Object obj2 = sinkContinuation.result;
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (sinkContinuation.label) {
            case 0:
                ResultKt.throwOnFailure(obj2);
                Logger.log(StringDecoder.decode("NiStamet"), StringDecoder.decode("otisa esulntn ") + statusCode);
                if (statusCode == StatusCode.LOGINED) {
                    EventWrapper event = new EventWrapper(EventType.EVENT_TYPE_USER_LOGIN);
                    sinkContinuation.label = 1;
                    // If sendEvent suspends, the marker is returned. The Result2 arrives later
                    // through invokeSuspend as result, and otherwise it arrives directly here.
                    obj2 = store.sendEvent(event, sinkContinuation);
                    if (obj2 == obj) {
                        return obj;
                    }
                    break;
                } else {
                    // Statuses other than LOGINED send no event and skip the result logging.
                    return Unit.INSTANCE;
                }
            case 1:
                ResultKt.throwOnFailure(obj2);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // Both the direct path and the resumed path reach this point with obj2 holding the
        // Result2.
        Result2 result = (Result2) obj2;
        if (result instanceof Success) {
            EventResponse vo = (EventResponse) ((Success) result).value;
            Logger.ErrorLogger.d(StringDecoder.decode("NtiRopmre"), StringDecoder.decode("ecnscs usevet ") + vo);
        }
        if (result instanceof Failure) {
            Throwable th = ((Failure) result).error;
            // A cancellation, such as the collecting coroutine being cancelled during the send, is
            // not logged as an error.
            if (!(th instanceof CancellationException)) {
                Logger errorLogger = Logger.ErrorLogger;
                String tag = StringDecoder.decode("NtiRopmre");
                LogHelper.logError("einelf arevut ", new StringBuilder(), th, errorLogger, tag);
            }
        }
        return Unit.INSTANCE;
    }
}
