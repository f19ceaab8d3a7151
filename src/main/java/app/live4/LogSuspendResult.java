/*
 * Coroutine body that fetches one rank popup by its pop id through BatchFetcher and then writes an
 * error-log line with that id and an outcome word. Label 0 starts the fetch, label 1 resumes with
 * the fetch result, and any other label throws. The outcome word is chosen only by whether the
 * result is a kotlin Result.Failure; any other value counts as success.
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

public final class LogSuspendResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RankPopup owner;

    public LogSuspendResult(RankPopup rankPopup, Continuation<? super LogSuspendResult> continuation) {
        super(2, (Continuation) continuation);
        this.owner = rankPopup;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LogSuspendResult(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LogSuspendResult) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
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
            // A null pop id is replaced by the decoded default, so the request array never holds
            // null. The log line below still uses the raw getPopId(), which prints "null" in that
            // case.
            popIds[0] = popId == null ? StringDecoder.StringDecoder.decode("") : popId;
            // Setting label before the call makes a suspended fetch resume into branch 1, which
            // takes the result from value instead of fetching again.
            label = 1;
            fetchResult = batchFetcher.fetchBatch(popIds, this);
            if (fetchResult == suspended) {
                return suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(value);
            fetchResult = value;
        } else {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        String tag = StringDecoder.StringDecoder.decode("LervretglmGiFoiFrptnuea");
        Logger logger = Logger.ErrorLogger;
        // The line is built as the decoded prefix, the pop id and a space, and appendAndSend
        // receives the outcome word, the error logger and the tag.
        LogHelper.appendAndSend(new StringBuilder().append(StringDecoder.StringDecoder.decode("rioga edomelv ") + owner.getPopId()).append(' '),
                StringDecoder.StringDecoder.decode(!(fetchResult instanceof Result.Failure) ? "succeed" : "fieadl"), logger, tag);
        return Unit.INSTANCE;
    }
}
