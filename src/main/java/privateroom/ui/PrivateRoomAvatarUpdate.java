/*
 * Fills the two user slots of a private room chat panel. After one yield, it sets fixed background
 * images on the overlay and dimmer views. It then reads the call's robot info and the users held
 * by the call-id and room-type providers of the room view model. If either provider is empty it
 * stops there. Otherwise the name text and avatar get one user and the status text and second
 * avatar get another, and the choice depends on whether the room id is the current peer.
 */
package privateroom.ui;

import StringDecoder.StringDecoder;

import app.dispatch2.AppUtils;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomUserInfo;

import app.banner3.PrivateRoomViewModel;
import privateroom.ChatPanelMode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PrivateRoomAvatarUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private Object scope;
    /**
     * Copy of owner kept across the yield so the label 1 resume can use it.
     */
    public ChatPanelMode fragment;
    public int label;
    public final ChatPanelMode owner;

    public PrivateRoomAvatarUpdate(ChatPanelMode owner, Continuation<? super PrivateRoomAvatarUpdate> $composer) {
        super(2, (Continuation) $composer);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> $composer) {
        PrivateRoomAvatarUpdate continuation = new PrivateRoomAvatarUpdate(this.owner, (Continuation) $composer);
        continuation.scope = p1;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((PrivateRoomAvatarUpdate) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        ChatPanelMode fragment;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            fragment = this.fragment;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            fragment = this.fragment = owner;
            this.label = 1;
            // The yield lets other queued work on the dispatcher run first; the views are touched
            // only after it returns or resumes.
            if (kotlinx.coroutines.YieldKt.yield(this) == suspended) {
                return suspended;
            }
        }
        // These backgrounds are set even when a missing user ends the method below.
        fragment.getOverlayView().setBackgroundResource(R.mipmap.sqk);
        fragment.getDimmerView().setBackgroundResource(R.mipmap.sqx);
        PrivateRoomCallInfo callInfo = fragment.roomVm.getCallInfo();
        PrivateRoomUserInfo robotInfo;
        if (callInfo != null) {
            robotInfo = callInfo.getRobotInfo();
        } else {
            robotInfo = null;
        }
        PrivateRoomUserInfo callUser = (PrivateRoomUserInfo) fragment.roomVm.getCallIdProvider().getValue();
        // Example: a null call-id value returns here with no slot bound, leaving both text and
        // avatar pairs as they were.
        if (callUser == null) {
            return Unit.INSTANCE;
        }
        PrivateRoomUserInfo roomUser = (PrivateRoomUserInfo) fragment.roomVm.getRoomTypeProvider().getValue();
        if (roomUser == null) {
            return Unit.INSTANCE;
        }
        PrivateRoomViewModel roomVm = fragment.roomVm;
        // First slot: for the current peer, the robot if the current user is not an interviewee
        // and the call info has one, otherwise the room user; when not the current peer, the call
        // user.
        fragment.bindUserInfo(fragment.getNameText(), fragment.getAvatarView(),
                roomVm.isCurrentPeer(roomVm.getRoomId())
                        ? !AppUtils.isCurrentUserInterviewee() && robotInfo != null ? robotInfo : roomUser
                        : callUser);
        PrivateRoomViewModel secondVm = fragment.roomVm;
        PrivateRoomUserInfo secondInfo;
        // The second slot mirrors the first. For example, the current peer with a non-interviewee
        // and a robot gives the robot first and the call user second. Not the current peer with no
        // robot gives the call user first and the room user second.
        if (secondVm.isCurrentPeer(secondVm.getRoomId())) {
            secondInfo = callUser;
        } else if (AppUtils.isCurrentUserInterviewee() || robotInfo == null) {
            secondInfo = roomUser;
        } else {
            secondInfo = robotInfo;
        }
        fragment.bindUserInfo(fragment.getStatusText(), fragment.getSecondAvatar(), secondInfo);
        return Unit.INSTANCE;
    }
}
