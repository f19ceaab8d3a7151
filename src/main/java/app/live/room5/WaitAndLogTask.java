/*
 * Coroutine body for a RankPopup. It asks BatchFetcher to fetch a one-element batch holding the
 * popup's id and waits for that suspending call. It then logs the id with one of two words, chosen
 * by whether the fetch result is a kotlin.Result.Failure. State 0 starts the fetch and state 1
 * resumes with its result.
 */
package app.live.room5;

import StringDecoder.StringDecoder;

import app.core4.LogModule;

import app.user3.BatchFetcher;

import app.live.model2.RankPopup;

import app.util.log.LogHelper;

public final class WaitAndLogTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before the fetch and 1 while waiting for it; any other value is rejected.
     */
    public int state;
    public final RankPopup owner;

    public WaitAndLogTask(RankPopup owner, kotlin.coroutines.Continuation<? super WaitAndLogTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Returns a fresh instance bound to the same popup, starting in state 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new WaitAndLogTask(this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates and immediately runs a fresh instance with Unit as the starting result.
        return ((WaitAndLogTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object fetchResult;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        RankPopup popup = this.owner;
        if (state != 0) {
            if (state == 1) {
                // Rethrows if the fetch resumed with an exception; otherwise the resumed value
                // becomes fetchResult.
                kotlin.ResultKt.throwOnFailure(result);
                fetchResult = result;
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            BatchFetcher fetcher = BatchFetcher.INSTANCE;
            String[] ids = new String[1];
            String popId = popup.getPopId();
            // A null popup id is replaced by a decoded constant, so the array never holds null.
            ids[0] = popId == null ? StringDecoder.decode("") : popId;
            // Set before the call, so a resume lands in the state 1 branch.
            this.state = 1;
            fetchResult = fetcher.fetchBatch(ids, this);
            if (fetchResult == suspended) {
                return suspended;
            }
        }
        String logTag = StringDecoder.decode("RcmatfferooFEg");
        LogModule logger = LogModule.instance;
        // The message is a decoded prefix with the popup id appended, which prints as null when
        // absent, then a space, then the first word when the result is not a Result.Failure and
        // the second word when it is.
        LogHelper.appendAndSend(new StringBuilder().append(StringDecoder.decode("rioga edomelv ") + popup.getPopId()).append(' '),
                StringDecoder.decode(!(fetchResult instanceof kotlin.Result.Failure) ? "succeed" : "fieadl"), logger, logTag);
        return kotlin.Unit.INSTANCE;
    }
}
