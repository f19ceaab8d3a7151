/*
 * Background coroutine that makes sure ProfileActivity.userInfo is set and then reloads the avatar
 * on the main thread. If userInfo is already present the fetch is skipped; otherwise it suspends
 * on UserRepository.fetchUser with the activity's userId and stores the result. It then suspends
 * in withContext on the main dispatcher, running an AvatarJob with the same activity and cache.
 * onAfterContent launches it after the SVGA animation has been parsed.
 */
package app.profile3;

import app.core.AppDispatchers;
import runtime.CoroutineLauncher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;

import app.svga.TextLayoutCache;

import app.user3.UserRepository;

// 刷新头像的协程：先确保 userInfo 就绪，再切主线程用 AvatarJob 加载头像。
public final class AvatarRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the activity across the fetch suspension so the resumed call can store the result;
     * cleared before the main-thread step.
     */
    public ProfileActivity activity;
    public final ProfileActivity profileActivity;
    public final TextLayoutCache cache;
    /**
     * Resume point: 0 at start, 1 after fetchUser, 2 after the main-thread AvatarJob; any other
     * value throws.
     */
    public int step;

    public AvatarRefreshJob(final ProfileActivity profileActivity, final TextLayoutCache cache, final Continuation<? super AvatarRefreshJob> continuation) {
        super(2, (Continuation) continuation);
        this.profileActivity = profileActivity;
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ProfileActivity profileActivity;
        Object item;
        // Step 1: fetchUser suspended, and obj now carries the fetched UserInfo or a failure that
        // throwOnFailure rethrows.
        if (this.step != 0) {
            if (this.step == 1) {
                profileActivity = this.activity;
                ResultKt.throwOnFailure(obj);
                profileActivity.userInfo = (UserInfo) obj;
            } else {
                // Step 2: the AvatarJob has finished, so only Unit remains to return.
                if (this.step != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            final ProfileActivity profileActivity2 = this.profileActivity;
            // A userInfo stored earlier, for example by LoadUserJob, is reused and the fetch is
            // skipped.
            if (profileActivity2.userInfo == null) {
                obj = UserRepository.getInstance();
                item = profileActivity2.userId;
                if (item == null) {
                    item = null;
                }
                this.activity = profileActivity2;
                // activity and step must be set before calling fetchUser, because a suspended call
                // resumes through invokeSuspend and reads them.
                this.step = 1;
                obj = UserRepository.fetchUser((UserRepository) obj, (String) item, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                profileActivity = profileActivity2;
                // Handles a fetchUser that returns without suspending, with the same write the
                // step-1 path makes.
                profileActivity.userInfo = (UserInfo) obj;
            }
        }
        final CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
        final MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        item = new AvatarJob(this.profileActivity, this.cache, null);
        // Once this reference is dropped, AvatarJob still reaches the activity through the
        // profileActivity field.
        this.activity = null;
        this.step = 2;
        // Suspends until AvatarJob finishes on the main thread; the resumed call then takes the
        // step-2 branch.
        if (CoroutineLauncher.withContext(mainDispatcher, (Function2) item, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AvatarRefreshJob(this.profileActivity, this.cache, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AvatarRefreshJob) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
