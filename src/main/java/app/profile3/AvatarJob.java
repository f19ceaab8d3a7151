/*
 * Main-thread step that takes the avatar URL from ProfileActivity.userInfo and passes it, with the
 * shared TextLayoutCache and a fixed tag, to ProfileActivity.loadAvatar. AvatarRefreshJob creates
 * it after filling userInfo and runs it through withContext on the main dispatcher. It has no
 * suspension point, so invokeSuspend completes in one call.
 */
package app.profile3;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import app.svga.TextLayoutCache;

// 加载头像的协程块：拿到 userInfo 里的 avatarUrl，走 loadAvatar 渲染到 SVGA。
public final class AvatarJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileActivity profileActivity;
    /**
     * The same instance that onAfterContent hands to the SvgaDrawable; loadAvatar passes it on to
     * the image listener.
     */
    public final TextLayoutCache cache;

    public AvatarJob(final ProfileActivity profileActivity, final TextLayoutCache cache, final Continuation<? super AvatarJob> continuation) {
        super(2, (Continuation) continuation);
        this.profileActivity = profileActivity;
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProfileActivity me = this.profileActivity;
        UserProperties userInfo = me.userInfo;
        // obj is reused to hold the URL; a null userInfo and a null URL both fall back to the
        // decoded default.
        if (userInfo == null || (obj = userInfo.getAvatarUrl()) == null) {
            obj = StringDecoder.decode("");
        }
        String avatarUrl = (String) obj;
        // The tag differs from the one used by the first load in onAfterContent, while both loads
        // target the same cache.
        ProfileActivity.loadAvatar(me, avatarUrl, this.cache, StringDecoder.decode("i0g2m"));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AvatarJob(this.profileActivity, this.cache, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AvatarJob) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
