/*
 * Sends a ring action for a private room call through the audio service, then acts on the reply.
 * If the reply is a Success and the returned call is not in END status, the call id is logged.
 * With ringing true, the reply is then posted as a sticky NotificationCmdSuccess; with ringing
 * false, PrivateRoomActivity is opened with the original call info. A non-Success reply or an END
 * status ends the coroutine with no further effect. PrivateRoomRingTask runs this block on the IO
 * dispatcher.
 */
package app.call;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.content.Context;

import app.context5.AppContextHolder2;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.entry.AudioServiceHolder;
import app.entry.PrivateRoomService;
import app.event2.EventBus;
import app.liveroom.model.NotificationCmdSuccess;
import app.proto2.PrivateRoomStatus;
import app.proto2.PrivateRoomAction;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomStatusInfo;
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity;

public final class PrivateRoomRingHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PrivateRoomCallInfo callInfo;
    /**
     * Chooses between posting an event (true) and opening the room screen directly (false).
     */
    public final boolean ringing;

    public PrivateRoomRingHandler(PrivateRoomCallInfo callInfo, boolean z, kotlin.coroutines.Continuation<? super PrivateRoomRingHandler> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callInfo = callInfo;
        this.ringing = z;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new PrivateRoomRingHandler(this.callInfo, this.ringing, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object2;
        CoroutineScope coroutineScope = (CoroutineScope) object;
        return ((PrivateRoomRingHandler) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PrivateRoomStatusInfo statusInfo;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        PrivateRoomStatus status = null;
        // Stays null unless AppContextHolder2.context is set, and is passed to
        // PrivateRoomActivity.start either way.
        Context context = null;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                PrivateRoomService audioService = AudioServiceHolder.getAudioService();
                this.label = 1;
                PrivateRoomCallInfo privateRoomCallInfo = this.callInfo;
                // The reply is stored in result so that the fall-through into case 1, taken when
                // there is no suspension, reads the same value a resume would deliver.
                result = PrivateRoomService.DefaultImpls.createPrivateCall$default(audioService, privateRoomCallInfo.getRoomCallId(), PrivateRoomAction.PRIVATE_ROOM_ACTION_RING, 0L, System.currentTimeMillis(), null, this, 48);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                Result2 result2 = (Result2) result;
                // Any Result2 that is not a Success skips straight to the final return.
                boolean z2 = result2 instanceof Success;

                if (z2) {
                    Success success = (Success) result2;
                    PrivateRoomCallInfo privateRoomCallInfo2 = (PrivateRoomCallInfo) success.value;
                    // A null returned call or null status info leaves status null, and null
                    // differs from END, so the flow continues. For example, Success(null) with
                    // ringing false still opens the activity with this.callInfo.
                    if (privateRoomCallInfo2 != null && (statusInfo = privateRoomCallInfo2.getStatusInfo()) != null) {
                        status = statusInfo.getStatus();
                    }
                    if (status != PrivateRoomStatus.PRIVATE_ROOM_STATUS_END) {
                        String wF = StringDecoder.decode("CtoeonuieNbmsfricotitvrasO");
                        Logger.log(wF, StringDecoder.decode("ti   \uff0clelaidIi:a a plr=acn dsCnlmvn voroid  ietlsetmoi") + this.callInfo.getRoomCallId());
                        if (this.ringing) {
                            // Uses the call info from the reply, not this.callInfo; with
                            // Success(null) the event carries null.
                            NotificationCmdSuccess notificationCmdSuccess = new NotificationCmdSuccess(8215, (PrivateRoomCallInfo) success.value);
                            EventBus eventBus = EventBus.INSTANCE;
                            EventBus.postSticky(notificationCmdSuccess);
                            return Unit.INSTANCE;
                        }
                        String str = PrivateRoomActivity.logTag;
                        Context context2 = AppContextHolder2.context;
                        if (context2 != null) {
                            context = context2;
                        }
                        // Uses the call info this block was created with, not the one in the
                        // reply.
                        PrivateRoomActivity.start(context, this.callInfo, false);
                        return Unit.INSTANCE;
                    }
                }
                // Reached for non-Success replies and for a returned status of END.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
