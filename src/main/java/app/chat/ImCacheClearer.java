/*
 * Resets one gift cache entry and reloads gifts for it, as a single-step coroutine. invokeSuspend
 * stores null in GiftLoader.giftCache under the decoded key, then calls loadGifts for the same
 * key. label moves from 0 to 1 before that call, so a resume after suspension only checks the
 * result.
 */
package app.chat;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.call.message.GiftLoader;

public final class ImCacheClearer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is 0 before the reload has started and 1 once it has; any other value throws.
     */
    public int label;

    // Not meant to be called; always fails.
    public ImCacheClearer() {
        super(0);
        throw null;
    }

    public ImCacheClearer(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImCacheClearer) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is unused, and the fresh instance starts at label 0.
        return (Continuation) new ImCacheClearer(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                GiftLoader giftLoader = GiftLoader.INSTANCE;
                String str = StringDecoder.StringDecoder.decode("im");
                giftLoader.getClass();
                GiftLoader.giftCache.put(str, null);
                String str2 = StringDecoder.StringDecoder.decode("im");

                // label must be set before the call: if loadGifts suspends, this method is resumed
                // later and must then take case 1.
                this.label = 1;
                if (GiftLoader.loadGifts(false, str2, true, StringDecoder.StringDecoder.decode(""), null, this) == obj2) {
                    return obj2;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
