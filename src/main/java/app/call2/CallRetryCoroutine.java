/*
 * Requests call data for a user and, when the response code is 4130 or 4132 with a positive retry
 * delay, waits that many seconds and then launches a fresh instance of itself in the view model's
 * scope to try again. The resume point sits in label: 0 issues the request, 1 receives the
 * request's result, and 2 resumes after the delay. The saved fields carry the request arguments
 * across the delay so the retry can be rebuilt. Any other non-null response is posted on EventBus
 * inside a CallDataWrapper, and a null response ends the run without doing anything.
 */
package app.call2;

import coroutines.CoroutineLauncher;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.DelayKt;

import androidx.lifecycle.ViewModelKt;

import com.prirerex.lite.vibe.app.lib_commons.model.CallData;

import app.settings4.CallType;
import app.settings4.CallScene;
import app.msgmodel.Payload;
import app.call4.CallFlowKt;
import app.event2.EventBus;
import app.model.data.CallDataWrapper;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * These are arguments captured at construction. create copies all of them into each new
     * instance, so a coroutine started through invoke sees the same values.
     */
    public final CallScene $listener;
    public final CallType $scene;
    public final String $userId;
    public final String $source;
    public final boolean $token;
    public final String $type1;
    public final CallViewModel callViewModel;
    // 等待重试时保存的状态
    public CallViewModel savedViewModel;
    public String savedUserId;
    public String savedSource;
    public String savedType1;
    public CallType savedCallType;
    /**
     * 0 means before the request, 1 means waiting on the request, and 2 means waiting on the
     * delay. Any other value throws in invokeSuspend.
     */
    public int label;

    /**
     * The argument order differs from the field order: str becomes $userId, sceneType becomes
     * $scene, str2 becomes $source, z becomes $token and str3 becomes $type1.
     */
    public CallRetryCoroutine(String str, CallType sceneType, String str2, boolean z, String str3, CallScene listener, CallViewModel callViewModel, Continuation<? super CallRetryCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$userId = str;
        this.$scene = sceneType;
        this.$source = str2;
        this.$token = z;
        this.$type1 = str3;
        this.$listener = listener;
        this.callViewModel = callViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CallRetryCoroutine(this.$userId, this.$scene, this.$source, this.$token, this.$type1, this.$listener, this.callViewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {

        // Each call builds a fresh instance and runs it from label 0, with Unit as the first
        // resumed value.
        return ((CallRetryCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String uid2;
        CallType callType;
        String type1;
        String source;
        CallViewModel callViewModel;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        String uid = this.$userId;
        retry:
        {
            Object requestCallData;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // These restore the arguments stored before the delay. throwOnFailure rethrows
                    // if the resumed value carries a failure.
                    uid2 = this.savedUserId;
                    type1 = this.savedType1;
                    source = this.savedSource;
                    callType = this.savedCallType;
                    callViewModel = this.savedViewModel;
                    ResultKt.throwOnFailure(obj);
                    break retry;
                }
                ResultKt.throwOnFailure(obj);
                // Resumed from the request, so obj holds its result.
                requestCallData = obj;
            } else {
                ResultKt.throwOnFailure(obj);
                // A null $userId is replaced by a decoded constant, so Payload is never built with
                // null.
                Payload payload = new Payload(uid == null ? StringDecoder.decode("") : uid);
                CallType callType2 = this.$scene;
                String source2 = this.$source;
                boolean token = this.$token;
                String type12 = this.$type1;
                CallScene listener = this.$listener;
                // The label is set before the call so that a suspension followed by a resume
                // enters the label-1 branch.
                this.label = 1;
                // Only the first six arguments and this continuation are supplied. The remaining
                // parameters get null or false.
                requestCallData = CallFlowKt.requestCallDataWithDefaults(callType2, source2, token, type12, payload, listener, null, null, false, null, null, false, null, null, null, 32704, this);
                if (requestCallData == suspended) {
                    return suspended;
                }
            }
            CallData callData = (CallData) requestCallData;
            if (callData == null) {
                return Unit.INSTANCE;
            }
            // Only these two codes can lead to a retry. Other codes, or these codes with a retry
            // delay of zero or less, fall through to the EventBus post.
            if (callData.getCode() == 4130 || callData.getCode() == 4132) {
                Integer onlineStatus = callData.getOnlineStatus();
                callViewModel = this.callViewModel;
                // isVideoCall becomes false only when the online status is exactly 0. Any other
                // non-null status sets it to true, and a null status leaves it unchanged.
                if (onlineStatus != null) {
                    Integer onlineStatus2 = callData.getOnlineStatus();
                    callViewModel.isVideoCall = onlineStatus2 == null || onlineStatus2.intValue() != 0;
                }
                if (callData.getRetrySec() > 0) {
                    // Converts seconds to milliseconds, widened to long; for example, a retry
                    // delay of 3 gives 3000 ms.
                    long retrys = callData.getRetrySec() * 1000L;
                    // The saved fields are filled before suspending so the label-2 branch can
                    // restore them. The locals receive the same values for the case where delay
                    // returns without suspending.
                    this.savedViewModel = callViewModel;
                    callType = this.savedCallType = this.$scene;
                    source = this.savedSource = this.$source;
                    type1 = this.savedType1 = this.$type1;
                    uid2 = this.savedUserId = uid;
                    this.label = 2;
                    if (DelayKt.delay(retrys, this) == suspended) {
                        return suspended;
                    }
                    break retry;
                }
            }
            EventBus.post(new CallDataWrapper(callData));
            return Unit.INSTANCE;
        }
        // The retry takes the view model's current call scene from extraInfo rather than
        // $listener, and always passes false as the token.
        CallScene scene = callViewModel.extraInfo.getCallScene();
        // If isEnding was set during the wait, the retry is dropped, and the flag is reset so that
        // later requests are not blocked.
        if (callViewModel.isEnding) {
            callViewModel.isEnding = false;
        } else {
            // Each retry is a separate launch in the view model's scope instead of a loop, so
            // retries stop once that scope is cancelled.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(callViewModel), null, null, new CallRetryCoroutine(uid2, callType, source, false, type1, scene, callViewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
