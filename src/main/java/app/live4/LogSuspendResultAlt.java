/*
 * Fetches one rank popup by its pop id through BatchFetcher, in the same way as LogSuspendResult,
 * and logs the outcome under its own tag. The fetch, the null fallback and the Result.Failure test
 * are written as explicit if statements. Label 0 issues the request, label 1 resumes with the
 * result, and any other label throws.
 */
package app.live4;

import app.core4.Logger;
import app.live.model2.RankPopup;
import app.user3.BatchFetcher;
import app.util.log.LogHelper;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LogSuspendResultAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RankPopup owner;

    public LogSuspendResultAlt(RankPopup rankPopup, Continuation<? super LogSuspendResultAlt> continuation) {
        super(2, (Continuation) continuation);
        this.owner = rankPopup;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LogSuspendResultAlt(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LogSuspendResultAlt) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object fetchResult;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        RankPopup owner = this.owner;
        if (i == 0) {
            ResultKt.throwOnFailure(value);
            BatchFetcher batchFetcher = BatchFetcher.INSTANCE;
            String[] popIds = new String[1];
            String popId = owner.getPopId();
            // A null id becomes the decoded default, so fetchBatch never sees a null element. The
            // log message later still concatenates the raw getPopId(), which shows "null" in that
            // case.
            if (popId == null) {
                popId = StringDecoder.StringDecoder.decode("");
            }
            popIds[0] = popId;
            // The label changes before the call, so resuming after a suspension enters branch 1
            // instead of repeating the request.
            label = 1;
            fetchResult = batchFetcher.fetchBatch(popIds, this);
            if (fetchResult == suspended) {
                return suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(value);
            // On resume the fetch result arrives as value, after throwOnFailure has passed it.
            fetchResult = value;
        } else {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        String tag = StringDecoder.StringDecoder.decode("LptFvgoeneirarGmu");
        Logger logger = Logger.ErrorLogger;
        String prefix = StringDecoder.StringDecoder.decode("rioga edomelv ");
        String outcome;
        // Only a kotlin Result.Failure selects the failure word. Any other object, including null,
        // selects the success word.
        if (fetchResult instanceof Result.Failure) {
            outcome = StringDecoder.StringDecoder.decode("fieadl");
        } else {
            outcome = StringDecoder.StringDecoder.decode("succeed");
        }
        // The message is the decoded prefix, the pop id and a trailing space; the outcome word is
        // passed to appendAndSend separately with the error logger and tag.
        LogHelper.appendAndSend(new StringBuilder().append(prefix + owner.getPopId()).append(' '), outcome, logger, tag);
        return Unit.INSTANCE;
    }
}
