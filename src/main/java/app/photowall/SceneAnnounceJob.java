package app.photowall;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import continuations.Continuation2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import app.message2.RequestSender;

/**
 * Coroutine with no suspension point. It sends the event and shows the overlay within one
 * invokeSuspend call, so it keeps no label.
 */
public final class SceneAnnounceJob extends SuspendLambda implements Function2 {
    public final HomeFragment fragment;
    public final EventScene scene;

    public SceneAnnounceJob(HomeFragment homeFragment, EventScene eventScene, Continuation2<? super SceneAnnounceJob> continuation2) {
        this.fragment = homeFragment;
        this.scene = eventScene;
        super(2, (Continuation2) continuation2);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new SceneAnnounceJob(this.fragment, this.scene, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((SceneAnnounceJob) (Object) create((CoroutineScope) obj, (Continuation2) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RequestSender.sendPairTwentyTwo(StringDecoder.decode("macb_tth"), StringDecoder.decode("default"));
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        EventScene eventScene = this.scene;
        // The overlay is shown, not hidden, and the scene is passed on unchanged.
        this.fragment.setOverlayVisible(true, eventScene);
        return Unit.INSTANCE;
    }
}
