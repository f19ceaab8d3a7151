/*
 * Runs the outgoing call flow as a resumable coroutine. It checks the network, fetches call data,
 * applies several rejection checks, runs an allow check for non-private calls, and finally starts
 * the call. The label field records the suspension point reached: 1 after fetching, 2 after the
 * allow check, 3 after starting. callData is saved before suspensions 2 and 3 so the resumed run
 * can use it. Every rejection path reports false to the optional callback, clears the call state
 * for the session text and reports an event with its own code, though the order of those steps
 * varies.
 */
package app.call4;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.ui14.BaseActivity;
import app.valdazo.MatchCallFragment;
import app.msgmodel.Payload;
import app.settings4.CallScene;
import app.settings4.CallType;
import app.core4.ToastHelper;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.CallData;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.netease.nim.base.common.util.NetworkUtil;

/**
 * 通话流程任务
 */
public final class CallFlowJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the fetched call data across the suspensions at states 2 and 3; it stays null until
     * one of them is reached.
     */
    public CallData callData;
    public final String channelId;
    public final BaseActivity context;
    public final CallScene matchType;
    public final EventScene eventScene;
    public final Payload session;
    public final CallResultCallback callback;

    public final String sessionId;

    public final CallType callType;
    public final long timeout;
    public final String outTradeNo;
    public final String showType;
    public final String eventTrigger;
    public final String userId;
    public final String channelId2;
    public final String channelId3;
    /**
     * Coroutine state: 0 on the first run, then 1, 2 or 3 for the suspension point being resumed;
     * any other value throws.
     */
    public int label;
    /**
     * When true, the call is treated as private and the allow check at state 2 is skipped
     * entirely.
     */
    public final boolean privateFlag;
    /**
     * Only stores its arguments; the continuation goes to the base class with arity 2 to match
     * Function2.
     */
    public CallFlowJob(BaseActivity context, CallResultCallback callback, Payload session, String userId, String sessionId, EventScene eventScene, CallScene matchType, CallType callType, String channelId, String channelId2, boolean privateFlag, String channelId3, String outTradeNo, String showType, String eventTrigger, long timeout, Continuation<? super CallFlowJob> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.callback = callback;
        this.session = session;
        this.userId = userId;
        this.sessionId = sessionId;
        this.eventScene = eventScene;
        this.matchType = matchType;
        this.callType = callType;
        this.channelId = channelId;
        this.channelId2 = channelId2;
        this.privateFlag = privateFlag;
        this.channelId3 = channelId3;
        this.outTradeNo = outTradeNo;
        this.showType = showType;
        this.eventTrigger = eventTrigger;
        this.timeout = timeout;
    }


    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh job with the same arguments so each launch starts at label 0; the scope
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new CallFlowJob(context, callback, session, userId,sessionId,
                eventScene, matchType, callType, channelId,
                channelId2, privateFlag, channelId3, outTradeNo, showType, eventTrigger,
                timeout, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Entry point used by the launcher: creates a fresh copy bound to the given continuation
        // and runs it from the start with Unit as input.
        return ((CallFlowJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Marker returned by any callee that suspended; returning it unchanged lets this job be
        // resumed later.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        CallResultCallback callback = this.callback;
        CallData callData = null;
        if (i == 0) {
            // Rethrows if the coroutine was started with a failure result.
            ResultKt.throwOnFailure(obj);
            // Without a network the flow ends before any request: toast, callback false, state
            // cleared, and an event reported that includes the user id.
            if (!NetworkUtil.isNetAvailable(this.context)) {
                Lazy lazyValue = ToastHelper.instance;
                ToastHelper.show(R.string.qxy);
                if (callback != null) {
                    callback.onResult(false);
                }
                CallFlowKt.updateCallState(session.text, false);
                CallFlowKt.reportCallEvent(userId, sessionId, eventScene, matchType, StringDecoder.decode("31-"), session);
                return Unit.INSTANCE;
            }

            String sessionId = this.sessionId;
            // The label is set before the call, so a suspension resumes at state 1, where the
            // fetched data arrives as obj.
            this.label = 1;
            Object fetched = CallFlowKt.requestCallDataWithDefaults(this.callType, sessionId, false, this.userId,
                    this.session, this.matchType, this.channelId, this.channelId2, this.privateFlag, this.channelId3, this.outTradeNo, false, this.showType,
                    null, this.eventTrigger, 10240, this);
            if (fetched == coroutineSingletons) {
                return coroutineSingletons;
            }
            callData = (CallData) fetched;
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
            // Resumed after fetching: the result carries the call data.
            callData = (CallData) obj;
        } else if (i == 2) {
            // Resumed after the allow check: callData is restored from the field, and obj now
            // holds the Boolean result.
            callData = this.callData;
            ResultKt.throwOnFailure(obj);
        } else if (i == 3) {
            ResultKt.throwOnFailure(obj);
            // Resumed after startCall finished; nothing remains to do.
            return Unit.INSTANCE;
        } else {
            // Any other label means the job was resumed in a state this machine does not have.
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // 从第 2 步恢复时已完成以下检查，直接使用恢复的结果
        if (i != 2) {
            // A null fetch result ends the flow with an event code distinct from the network case,
            // and no user id is passed here.
            if (callData == null) {
                CallResultCallback callback2 = this.callback;
                if (callback2 != null) {
                    callback2.onResult(false);
                }
                CallFlowKt.reportCallEvent(null, this.sessionId, this.eventScene, this.matchType, StringDecoder.decode("43-"), this.session);
                CallFlowKt.updateCallState(this.session.text, false);
                return Unit.INSTANCE;
            } else if (this.matchType == CallScene.MeetMatch && !MatchCallFragment.visible) {
                CallResultCallback callback3 = this.callback;
                if (callback3 != null) {
                    callback3.onResult(false);
                }
                CallFlowKt.reportCallEvent(null, this.sessionId, this.eventScene, this.matchType, StringDecoder.decode("47-"), this.session);
                CallFlowKt.updateCallState(this.session.text, false);
                return Unit.INSTANCE;
            } else if (callData.isBlocked()) {
                CallResultCallback callback4 = this.callback;
                if (callback4 != null) {
                    callback4.onResult(false);
                }
                CallFlowKt.updateCallState(this.session.text, false);
                CallFlowKt.reportCallEvent(null, this.sessionId, this.eventScene, this.matchType, StringDecoder.decode("41-"), this.session);
                return Unit.INSTANCE;
            } else if (!this.privateFlag) {
                BaseActivity activity = this.context;
                EventScene scene = this.eventScene;
                String sid = this.sessionId;
                Payload payload = this.session;
                long timeoutMs = this.timeout;
                this.callData = callData;
                this.label = 2;
                obj = CallFlowKt.checkCallAllowed(activity, scene, sid, callData, payload, timeoutMs, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }

        // For non-private calls, obj is the Boolean from the allow check, whether it returned
        // directly or was delivered on resume at state 2. For private calls the short-circuit
        // skips the cast, because obj may still be Unit or the call data.
        if (!this.privateFlag && !((Boolean) obj).booleanValue()) {
            CallResultCallback callback5 = this.callback;
            if (callback5 != null) {
                callback5.onResult(false);
            }
            CallFlowKt.reportCallEvent(null, this.sessionId, this.eventScene, this.matchType, StringDecoder.decode("42-"), this.session);
            CallFlowKt.updateCallState(this.session.text, false);
            return Unit.INSTANCE;
        }

        // callData is non-null on every path that reaches here, since the null case returned
        // earlier. The channel id comes from the fetched data, not from the job's own channel
        // fields.
        if (callData != null) {
            BaseActivity activity = this.context;
            String sid = this.sessionId;
            CallType type = this.callType;
            EventScene scene = this.eventScene;
            CallScene callScene = this.matchType;
            Payload payload = this.session;
            CallResultCallback callback6 = this.callback;
            boolean isPrivate = this.privateFlag;
            String channelId =  callData.getChannelId();
            this.callData = callData;
            // Label 3 means a suspended startCall resumes only to finish with Unit.
            this.label = 3;
            if (CallFlowKt.startCall(activity, sid, channelId, type, scene, callScene, callData,
                    payload, callback6, isPrivate, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }

        return Unit.INSTANCE;
    }
}
