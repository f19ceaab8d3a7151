/*
 * Runs as a coroutine body for the live-room presenter: when encoder auto-adjustment is on and the
 * room is live, it logs the live flag and room type and looks up the call-control service, then
 * always logs the live flag again and returns Unit. create wraps the same presenter in a new job,
 * and invoke calls create and then invokeSuspend.
 */
package app.live.room3;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import com.prirerex.lib.appjoint.AppJoint;

import app.core4.Logger;
import app.callcontrol.CallControl;
import encoder.EncoderConfigs;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.text.LogChain;


public final class ApplySettingsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the live flag and room type; each copy made by create shares it.
     */
    public final LiveRoomPresenter settings;

    public ApplySettingsJob(LiveRoomPresenter liveRoomPresenter, Continuation<? super ApplySettingsJob> continuation) {
        super(2, (Continuation) continuation);
        this.settings = liveRoomPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplySettingsJob(this.settings, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplySettingsJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any logging happens.
        ResultKt.throwOnFailure(obj);
        LiveRoomPresenter liveRoomPresenter = this.settings;
        // Both conditions must hold, otherwise only the closing log runs.
        if (EncoderConfigs.isAutoAdjust() && liveRoomPresenter.isLiveActive) {
            Logger logger2 = Logger.ErrorLogger;
            String strDecode = StringDecoder.decode("det-tlBoeluqnycaaoreCFr");
            StringBuilder sbAppend = new StringBuilder().append(StringDecoder.decode("ieaiaecaagenMuF By=rttn"));
            androidx.compose.runtime.fI.appendFlagAndLabel(sbAppend, liveRoomPresenter.isLiveActive, "\uff0crmf=o");
            LogChain.appendAndLog(sbAppend, liveRoomPresenter.roomType, strDecode);
            CallControl callControl = AppJoint.get().get(CallControl.class);
            // The lookup can yield null, so getUser runs only when the service is registered.
            if (callControl != null) {
                callControl.getUser();
            }
        }
        Logger logger3 = Logger.ErrorLogger;
        String strDecode2 = StringDecoder.decode("det-tlBoeluqnycaaoreCFr");
        LogChain.appendAndLog(new StringBuilder().append(StringDecoder.decode("ielabc=s naneti,iEf")), liveRoomPresenter.isLiveActive, strDecode2);
        // The body never suspends, so it returns Unit at once.
        return Unit.INSTANCE;
    }
}
