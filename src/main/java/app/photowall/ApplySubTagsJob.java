/*
 * Coroutine step that applies a list of sub-tags to a PhotoWallFragment3. A non-empty list goes
 * straight to updateSubTags. An empty list instead runs FragmentRefreshJob on the main dispatcher
 * through CoroutineLauncher.withContext, which reloads photos. It follows the suspend-lambda
 * shape: create copies the captured list and fragment into a fresh instance, invoke builds one and
 * runs invokeSuspend, and label records where execution resumes.
 */
package app.photowall;

import com.prirerex.lite.vibe.app.lib_commons.model.HotAndLiveSubTag;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ApplySubTagsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoWallFragment3 fragment;
    public final List<HotAndLiveSubTag> tags;
    /**
     * Resume point: 0 means not started and 1 means waiting on the refresh job; any other value
     * makes invokeSuspend throw.
     */
    public int label;

    public ApplySubTagsJob(List<HotAndLiveSubTag> list, PhotoWallFragment3 photoWallFragment3, Continuation<? super ApplySubTagsJob> continuation2) {
        super(2, (Continuation) continuation2);
        tags = list;
        fragment = photoWallFragment3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ApplySubTagsJob(tags, fragment, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ApplySubTagsJob) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        // On resume at label 1 the refresh has already run, so the only work left is rethrowing a
        // failure carried in obj.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
            return unit;
        }
        ResultKt.throwOnFailure(obj);
        List<HotAndLiveSubTag> list = this.tags;
        boolean zIsEmpty = list.isEmpty();
        PhotoWallFragment3 photoWallFragment32 = this.fragment;
        if (zIsEmpty) {
            // label is set before withContext, so a suspended call resumes into the label 1 branch
            // instead of starting the refresh again.
            this.label = 1;
            int i2 = PhotoWallFragment3.NO_POSITION;
            photoWallFragment32.getClass();
            DefaultScheduler ioScheduler = (DefaultScheduler) Dispatchers.getDefault();
            CoroutineContext coroutineContext = MainDispatcherLoader.dispatcher;
            FragmentRefreshJob function2 = new FragmentRefreshJob(photoWallFragment32, null);
            Object objJh = CoroutineLauncher.withContext(coroutineContext, function2, this);
            // COROUTINE_SUSPENDED is passed up to tell the caller this lambda will be resumed
            // later; any other result means withContext finished inline.
            if (objJh == coroutineSingletons) {
                return coroutineSingletons;
            }
            return unit;
        }
        int i3 = PhotoWallFragment3.NO_POSITION;
        // There is no dispatcher switch on this path, so updateSubTags runs in the context this
        // job was started in; LoadSubTagsJob starts it on the main dispatcher.
        photoWallFragment32.updateSubTags(list);
        return unit;
    }
}
