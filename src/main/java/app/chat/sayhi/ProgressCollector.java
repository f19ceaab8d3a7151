/*
 * Loads the quota through ValueLoader with retries and writes it into the view model's quotaCount
 * and quotaState flows. invokeSuspend starts the retry at label 0 and continues at label 1 if the
 * retry suspended. A Success outcome updates both flows. A Failure is logged unless it is a
 * CancellationException, so a cancelled load stays silent and leaves the flows unchanged.
 */
package app.chat.sayhi;

import StringDecoder.StringDecoder;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.call5.LogHelper;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Retry;
import app.core3.Success;
import app.core4.Logger;
import app.quota.Quota;

/**
 * Loads the quota with retries and publishes it to the view model.
 */
public final class ProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ChatViewModel viewModel;

    public ProgressCollector(ChatViewModel $receiver, Continuation<? super ProgressCollector> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ProgressCollector(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProgressCollector) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        // Any label other than 0 or 1 is rejected; label 1 only needs the delivered result
        // checked.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            // ValueLoader is created with arity 1 and no completion; invoking it with a
            // continuation builds a fresh instance bound to that continuation.
            ValueLoader loader = new ValueLoader(1, null);
            this.label = 1;
            // Up to 3 attempts, 500 ms apart
            $result = Retry.repeatUntilSuccess(3, 500L, loader, this);
            if ($result == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        Result2 outcome = (Result2) $result;
        // Success and Failure are checked independently, so any other Result2 type does nothing.
        if (outcome instanceof Success) {
            Quota quota = (Quota) ((Success) outcome).value;
            Logger.ErrorLogger.d(StringDecoder.decode("CedroeliShMwetVnaec"), StringDecoder.decode("gefeaocti ictuasnhes sCCltgD") + quota);
            ChatViewModel viewModel = this.viewModel;
            // The count is published before the whole quota, so a quotaCount collector can see the
            // new count while quotaState still holds the old one.
            MutableStateFlow<Integer> quotaCount = viewModel.quotaCount;
            int surplus = quota.count;
            quotaCount.setValue(new Integer(surplus));
            viewModel.quotaState.setValue(quota);
        }
        if (outcome instanceof Failure) {
            Throwable error = ((Failure) outcome).error;
            // Other errors go to LogHelper.logFailure with a fresh StringBuilder, the error, the
            // logger and the tag.
            if (!(error instanceof CancellationException)) {
                Logger logger = Logger.ErrorLogger;
                String tag = StringDecoder.decode("CedroeliShMwetVnaec");
                LogHelper.logFailure("gefuaolti iitaaenhef rCCltgD", new StringBuilder(), error, logger, tag);
            }
        }
        return Unit.INSTANCE;
    }
}
