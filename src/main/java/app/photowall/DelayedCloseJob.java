/*
 * Suspend lambda that waits 300 ms and then calls PhotoWallFragment2.refreshVisibleItems on the
 * captured fragment. Apart from that fragment, its only state is the resume label.
 */
package app.photowall;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.DelayKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DelayedCloseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoWallFragment2 presenter;
    /**
     * 0 before the delay and 1 once it has been requested; a resume with any other value throws
     * IllegalStateException.
     */
    public int label;

    public DelayedCloseJob(PhotoWallFragment2 photoWallFragment2, Continuation<? super DelayedCloseJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.presenter = photoWallFragment2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new DelayedCloseJob(this.presenter, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((DelayedCloseJob) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PhotoWallFragment2 photoWallFragment2 = this.presenter;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Setting label first matters: if delay suspends, invokeSuspend is called again later,
            // and the label 1 branch skips a second delay.
            this.label = 1;
            if (DelayKt.delay(300L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // This runs once per job. A failure passed in on resume is rethrown by throwOnFailure
        // before this point, so the refresh is then skipped.
        PhotoWallFragment2.refreshVisibleItems(photoWallFragment2);
        return Unit.INSTANCE;
    }
}
