package app.engine;

import kotlinx.coroutines.CoroutineScope;

/**
 * Invokes the owner's pending callback, if any, and then clears it.
 */
public final class ViewDetachContinuation extends JMr.mu implements J4B.Dz_2 {
    public final FollowHolder owner;

    public ViewDetachContinuation(FollowHolder owner, JNK.jf_2<? super ViewDetachContinuation> completion) {
        super(2, (JNK.jf_2) completion);
        this.owner = owner;
    }

    @Override
    public final JNK.jf_2<JBq.FA> create(Object value, JNK.jf_2<?> continuation) {
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) new ViewDetachContinuation(this.owner, (JNK.jf_2) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be an ahU or this cast throws, though create never uses it.
        return ((ViewDetachContinuation) (Object) create((CoroutineScope) p1, (JNK.jf_2) p2)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        JBq.tg.h1(result);
        FollowHolder owner = this.owner;
        J4B.L<JBq.FA> cb = owner.pendingCallback;
        if (cb != null) {
            cb.invoke();
        }
        // Cleared after the call, not before it, so a callback stored while the old one runs is
        // dropped too.
        owner.pendingCallback = null;
        return JBq.FA.h1;
    }
}
