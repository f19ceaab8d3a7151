/*
 * Suspend lambda that waits 300 ms, then empties the fragment's pendingPicUrls and loadedPicUrls
 * and calls PhotoWallFragment3.updateVisiblePics. The visible pictures are therefore worked out
 * again from empty collections.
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

public final class ClearCachesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoWallFragment3 fragment;
    public int label;

    public ClearCachesJob(PhotoWallFragment3 photoWallFragment3, Continuation<? super ClearCachesJob> continuation2) {
        super(2, (Continuation) continuation2);
        fragment = photoWallFragment3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ClearCachesJob(fragment, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ClearCachesJob) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PhotoWallFragment3 photoWallFragment3 = fragment;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // label becomes 1 before the delay, so when delay suspends, the resume enters the
            // label 1 branch and falls through to the clearing code instead of waiting a second
            // time.
            this.label = 1;
            if (DelayKt.delay(300L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // This is reached once per run, either right after a delay that did not suspend or through
        // the resume branch; both collections are cleared before updateVisiblePics runs.
        photoWallFragment3.pendingPicUrls.clear();
        photoWallFragment3.loadedPicUrls.clear();
        PhotoWallFragment3.updateVisiblePics(photoWallFragment3);
        return Unit.INSTANCE;
    }
}
