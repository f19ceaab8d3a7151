/*
 * Suspend lambda that never suspends: it sends the same RequestSender event as ExpandPanelJob,
 * then shows the HomeFragment's overlay for the captured EventScene through
 * setOverlayVisible(true, scene). With no label, each run does both steps once, in that order.
 */
package app.photowall;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import app.message2.RequestSender;

public final class SceneAnnounceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final EventScene scene;

    public SceneAnnounceJob(HomeFragment homeFragment, EventScene eventScene, Continuation<? super SceneAnnounceJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.fragment = homeFragment;
        this.scene = eventScene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new SceneAnnounceJob(this.fragment, this.scene, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((SceneAnnounceJob) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure handed in as obj is rethrown before the event is sent or the overlay shown.
        ResultKt.throwOnFailure(obj);
        RequestSender.sendPairTwentyTwo(StringDecoder.decode("macb_tth"), StringDecoder.decode("default"));
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        EventScene eventScene = this.scene;
        // Called after the event is sent; this job only ever passes true, so it shows the overlay
        // and never hides it.
        this.fragment.setOverlayVisible(true, eventScene);
        return Unit.INSTANCE;
    }
}
