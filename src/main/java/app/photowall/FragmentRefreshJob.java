/*
 * Suspend lambda with no suspension point: invokeSuspend rethrows any failure handed to it,
 * otherwise calls loadPhotos(true) on the captured PhotoWallFragment3 and returns Unit.
 * ApplySubTagsJob and LoadSubTagsJob run it through withContext on the main dispatcher.
 */
package app.photowall;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class FragmentRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoWallFragment3 fragment;

    public FragmentRefreshJob(PhotoWallFragment3 photoWallFragment3, Continuation<? super FragmentRefreshJob> continuation2) {
        super(2, (Continuation) continuation2);
        fragment = photoWallFragment3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new FragmentRefreshJob(fragment, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((FragmentRefreshJob) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no label field, so every call takes this single path and there is no resume
        // branch to guard.
        ResultKt.throwOnFailure(obj);
        int i = PhotoWallFragment3.NO_POSITION;
        fragment.loadPhotos(true);
        return Unit.INSTANCE;
    }
}
