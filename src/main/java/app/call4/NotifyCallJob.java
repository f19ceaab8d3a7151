/*
 * Opens the call screen as a coroutine job. When run, it launches CallActivity with the stored
 * activity, video flag, user, the scene's code, the call data and the extra info. It never
 * suspends, so it finishes in one pass and needs no label.
 */
package app.call4;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import app.ui14.BaseActivity;
import app.call.ui2.CallActivity;

import com.prirerex.lite.vibe.app.lib_commons.model.CallData;
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

/**
 * 通知通话任务
 */
public final class NotifyCallJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallData callData;
    public final CallExtraInfo extraInfo;
    public final EventScene scene;
    public final BaseActivity context;
    public final boolean video;
    public final CallUser user;
    /**
     * The notifySelf argument is stored as the video flag passed on to the call screen.
     */
    public NotifyCallJob(BaseActivity activity, boolean notifySelf, CallUser callUser, EventScene eventScene, CallData callData, CallExtraInfo extraInfo, Continuation<? super NotifyCallJob> continuation) {
        super(2, (Continuation) continuation);
        context = activity;
        video = notifySelf;
        user = callUser;
        scene = eventScene;
        this.callData = callData;
        this.extraInfo = extraInfo;
    }


    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies every stored argument into a new job bound to the given continuation; the scope
        // is ignored.
        return (Continuation<Unit>) (Continuation) new NotifyCallJob(context, video, user, scene, callData, extraInfo, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((NotifyCallJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        String tag = CallActivity.TAG;
        // Only the scene's code reaches the call screen, so a null scene would throw here.
        CallActivity.Launcher.INSTANCE.launch(context, video, user, scene.getSceneCode(), callData, extraInfo, false);
        return Unit.INSTANCE;
    }
}
