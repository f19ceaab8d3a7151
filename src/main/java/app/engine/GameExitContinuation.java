/*
 * Closes a hosted game: it requests a final callback entity, waits at most 500 ms for it, tears
 * the host down and hands the outcome to the caller. Teardown runs after the wait whether or not
 * an entity arrived: it unregisters the network callback, resets the view, drops the context and
 * updates the resource cache for this game. The caller's function then receives the entity, or an
 * entity with code -1 when the wait timed out. GameWebHost.setCallBack launches this body on the
 * global scope.
 */
package app.engine;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.TimeoutKt;

import app.chat.session.MessageUtils;
import app.offline.ResourceCache;

import com.prirerex.lib.game.model.NetworkCallback;
import com.prirerex.lib.game.model.bridge.CallBackEntity;

/**
 * Waits up to 500 ms for the callback entity, tears the host down and passes the
 * entity (or an error entity with code -1) to the caller's callback.
 */
public final class GameExitContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before the timed wait starts, 1 when resumed after it; any other value throws.
     */
    public int resumeLabel;
    public final GameWebHost host;
    public final String gameId;
    public final kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit> callback;

    public GameExitContinuation(GameWebHost host, String gameId,
            kotlin.jvm.functions.Function1<? super CallBackEntity, kotlin.Unit> callback,
            kotlin.coroutines.Continuation<? super GameExitContinuation> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.host = host;
        this.gameId = gameId;
        this.callback = (kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit>) callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GameExitContinuation(this.host, this.gameId, this.callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameExitContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.resumeLabel;
        GameWebHost gameWebHost = this.host;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(
                        StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            this.resumeLabel = 1;
            gameWebHost.getClass();
            // Started in its own scope on the default dispatcher, so when the timeout fires only
            // the await below is cancelled, not this request.
            Deferred deferred = app.core.CoroutineLauncher.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, new JsCallCoroutine(gameWebHost), 3);
            // withTimeoutOrNull yields null when the entity has not arrived within 500 ms; a reply
            // after 700 ms, for example, is ignored and the null path below is taken.
            result = TimeoutKt.withTimeoutOrNull(500L, new AwaitCallbackContinuation(deferred, null), this);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Null here means the 500 ms timeout expired.
        CallBackEntity callBackEntity = (CallBackEntity) result;
        NetworkCallback networkCallback = gameWebHost.networkCallback;
        if (networkCallback != null) {
            // Uses the context before it is cleared below; doing this after the clear would pass
            // null.
            MessageUtils.unregisterNetworkCallback(gameWebHost.context, networkCallback);
        }
        gameWebHost.webView.reset();
        gameWebHost.context = null;
        // The start time as a decimal string, together with the game id, identifies the cache
        // entry that is updated; both flags are passed as false.
        String valueOf = String.valueOf(gameWebHost.startTime);
        ResourceCache.INSTANCE.updateSubscription(this.gameId, valueOf, false, false);
        kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit> function1 = this.callback;
        if (callBackEntity != null) {
            if (function1 != null) {
                function1.invoke(callBackEntity);
            }
        } else if (function1 != null) {
            // Timeout path: builds an entity with code -1, the game id and the current time, so a
            // set callback is always called exactly once.
            function1.invoke(new CallBackEntity(
                    -1, StringDecoder.decode("dgerts tm .oemityouae"), this.gameId, System.currentTimeMillis(), null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
