/*
 * Coroutine body that tears down a call on the owning CallFragment. It detaches the local and
 * remote canvas views from their parents and nulls both canvas fields. It then unbinds local and
 * remote video on the engine by passing null canvases, leaves the channel and logs the result.
 * Each engine step is skipped when owner.engine is null, and the leave result is then logged as
 * null. AgoraEventHandler launches it when a connection state change carries reason 3.
 */
package app.call.ui3;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

import app.core4.Logger;
import app.util.AppUtils;

public final class ResetVideoTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CallFragment owner;


    public ResetVideoTask(CallFragment callFragment, kotlin.coroutines.Continuation<? super ResetVideoTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = callFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(final Object obj, final kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ResetVideoTask(owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResetVideoTask) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallFragment callFragment = owner;
        VideoCanvas videoCanvas = callFragment.localCanvas;
        // Null canvases are handled, and detachFromParent receives null as the view.
        CallFragment.detachFromParent(callFragment, videoCanvas != null ? videoCanvas.view : null);
        owner.localCanvas = null;
        CallFragment callFragment2 = owner;
        VideoCanvas videoCanvas2 = callFragment2.remoteCanvas;
        CallFragment.detachFromParent(callFragment2, videoCanvas2 != null ? videoCanvas2.view : null);
        owner.remoteCanvas = null;
        RtcEngine rtcEngine = owner.engine;
        if (rtcEngine != null) {
            // Return codes of the setup calls are boxed and discarded; only the leave call's code
            // is logged.
            AppUtils.boxInt(rtcEngine.setupLocalVideo(null));
        }
        String tag = CallFragment.TAG;
        Logger.log(tag, StringDecoder.decode("lnuVlapda tllevt eenoeeoRhCsmuneei"));
        RtcEngine rtcEngine2 = owner.engine;
        if (rtcEngine2 != null) {
            AppUtils.boxInt(rtcEngine2.setupRemoteVideo(null));
        }
        // engine is read again for each step rather than once, so each step uses the field's value
        // at that moment.
        RtcEngine rtcEngine3 = owner.engine;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("dlnaC-eca =nvahllleeq"));
        sb.append(rtcEngine3 != null ? Integer.valueOf(rtcEngine3.leaveChannel()) : null);
        tag = sb.toString();
        Logger.log(StringDecoder.decode("dBnaesAgeroan-qEgi"), tag);
        return Unit.INSTANCE;
    }
}
