/*
 * Asks LazyStore for a boolean. When the answer is true, it waits a random delay and then checks a
 * permission for the activity. If the permission is missing, it sends a type 11 text message to
 * the current call's caller and room, with the call's extra info, its start time and a
 * MessageHandlerLambda bound to the fragment. A false answer or a granted permission ends the work
 * with no message.
 */
package app.call.dialog;

import StringDecoder.StringDecoder;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.call.message.LazyStore;
import app.dispatch3.CameraErrorLogger;
import app.permission.PermissionUtils;
import app.call.state.CallState;
import app.core4.Logger;
import app.lifecycle.PaySdkContext;
import app.text.LogText;

import com.prirerex.lite.vibe.app.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class PermissionCheckLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the store fetch, 1 after it, 2 after the delay; any other value throws.
     */
    public int label;
    public final FragmentActivity activity;
    public final CallStatusFragment fragment;

    public PermissionCheckLoader(FragmentActivity activity, CallStatusFragment presenter, Continuation<? super PermissionCheckLoader> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.fragment = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PermissionCheckLoader(this.activity, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PermissionCheckLoader) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure($result);
                // The cases have no break, so a step that does not suspend falls straight into the
                // next case with its value, and one call can run all three steps.
                this.label = 1;
                $result = LazyStore.INSTANCE.fetchFromStore(this);
                if ($result == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            case 1: {
                ResultKt.throwOnFailure($result);
                // A false value stops here, with no delay, no permission check and no message.
                if (!((Boolean)$result).booleanValue()) {
                    return Unit.INSTANCE;
                }

                // nextLong excludes the upper bound, so the wait is at least 5000 ms and under
                // 15000 ms.
                long delayMillis = Random.Default.nextLong(5000L, 15000L);
                Logger.INSTANCE.d(StringDecoder.decode("UoprltanlemeVensdoCioC"),
                        LogText.build("sn a  ss rydatednge p ectromleaam", new StringBuilder(), delayMillis));
                this.label = 2;
                if (DelayKt.delay(delayMillis, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            case 2: {
                // After the delay, $result carries no useful value, so only the failure check runs
                // before the permission check.
                ResultKt.throwOnFailure($result);
                // The single entry in the array is whatever CameraErrorLogger.logKey returns for
                // the given message, logger, tag and name.
                String[] permissions = new String[]{CameraErrorLogger.logKey("sn admdeae aecy  rn mepegdnsol", Logger.INSTANCE, StringDecoder.decode("UoprltanlemeVensdoCioC"), "apoAe.rsRmEidn.oMAndisiCr")};
                if (PermissionUtils.hasPermissions(this.activity, permissions)) {
                    return Unit.INSTANCE;
                }

                CallStatusFragment presenter = this.fragment;
                // Caller and room ids become null when there is no call state; the call state is
                // read again below for the extra info and start time.
                CallState callState = presenter.getCallState();
                String callerId = callState != null ? callState.callerId : null;
                String roomId = callState != null ? callState.roomId : null;
                Context context = presenter.hostActivity;
                String errorContext;
                if (context != null) {
                    errorContext = context.getString(R.string.q59);
                } else {
                    errorContext = null;
                }

                // With no host activity, the message falls back to the decoded empty-string
                // literal instead of null.
                String message = errorContext == null ? StringDecoder.decode("") : errorContext;
                CallState callState1 = presenter.getCallState();
                // startTime is boxed into a Long only when a call state exists; otherwise null is
                // passed.
                im.MessageSender.sendText(11, callerId, roomId, message, callState1 != null ? callState1.extraInfo : null, callState1 != null ? Long.valueOf(callState1.startTime) : null, new MessageHandlerLambda(presenter));
                return Unit.INSTANCE;
            }
            default: {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        }
    }
}
