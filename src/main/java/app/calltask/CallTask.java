package app.calltask;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import java.util.Locale;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.api3.CallApi;
import app.call4.CallFlowKt;
import app.core4.Logger;
import app.settings4.CallAction;
import app.settings4.CallScene;
import app.settings4.CallType;
import api.gson.ServiceFactory;

/**
 * Coroutine body that reports an incoming call nobody took (CallActionImpl.startCall): the outcome
 * (reject or missed) as the action, the seconds it rang, the channel, the ending action's code as
 * the end reason, whether it was answered, the caller, the call type, the scene, whether a live room
 * was on, and the match id. One request, as CallRecordSender sends its report; a failure is logged.
 */
public final class CallTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallStats.Info $outcome;
    public final CallAction $action;
    public final String $matchId;
    public final int $waitSecs;
    public final String $channelId;
    public final boolean $answered;
    public final String $targetUid;
    public final CallType $callType;
    public final CallScene $scene;
    public final boolean $isLive;
    public int label;

    public CallTask(CallStats.Info outcome, CallAction action, String matchId, int waitSecs, String channelId, boolean answered, String targetUid, CallType callType, CallScene scene, boolean isLive, Continuation<? super CallTask> continuation) {
        super(2, (Continuation) continuation);
        this.$outcome = outcome;
        this.$action = action;
        this.$matchId = matchId;
        this.$waitSecs = waitSecs;
        this.$channelId = channelId;
        this.$answered = answered;
        this.$targetUid = targetUid;
        this.$callType = callType;
        this.$scene = scene;
        this.$isLive = isLive;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new CallTask(this.$outcome, this.$action, this.$matchId, this.$waitSecs, this.$channelId, this.$answered, this.$targetUid, this.$callType, this.$scene, this.$isLive, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.label != 0 && this.label != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            ResultKt.throwOnFailure(obj);
            if (this.label == 0) {
                CallApi callApi = (CallApi) ServiceFactory.getService(CallApi.class, true, true);
                this.label = 1;
                obj = callApi.reportNotAnswered(String.valueOf(this.$outcome).toLowerCase(Locale.ROOT), this.$waitSecs, this.$channelId,
                        this.$action.getCode(), this.$answered ? 1 : 0, this.$targetUid, CallFlowKt.callTypeLabel(this.$callType),
                        this.$scene.label(), this.$isLive, this.$matchId, this);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
            }
            Logger.log(StringDecoder.decode("CuaHSeetaspllltr"), "not answered " + this.$outcome + " " + this.$channelId + " " + obj);
        } catch (Exception e) {
            // One attempt: a failed report is only logged.
            Logger.log(StringDecoder.decode("CuaHSeetaspllltr"), "not answered report failed: " + e);
        }
        return Unit.INSTANCE;
    }
}
