/*
 * Runs a coroutine that loops forever, taking ServerCallCmd values from the presenter's
 * server-call channel and routing each one. A video call whose hover video is missing, still
 * inside its download window, with getOpenFakeVideoCall on, only has its video downloaded. Other
 * commands either pass the room, permission, user and update checks and go to handleServerCall or
 * downloadHoverVideo, followed by a 1000 ms pause, or are handed to enqueueServerCall, followed by
 * a 10000 ms pause. label records which suspension point a resume continues from.
 */
package app.call;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.DelayKt;

import app.call4.CallPermissionChecker;
import app.core4.Logger;
import app.dispatch2.AppUtils;
import app.room.share.RoomStateUtils;
import app.update.UpdateDialog;
import app.user3.UserManager;

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.ServerCallCmd;

public final class IncomingCallPoller extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BaseLiveRoomPresenter this$0;

    public IncomingCallPoller(BaseLiveRoomPresenter baseLiveRoomPresenter, Continuation<? super IncomingCallPoller> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this$0 = baseLiveRoomPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same presenter, so label always begins at
        // 0.
        return (Continuation<Unit>) (Continuation) new IncomingCallPoller(this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncomingCallPoller) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object collect;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label 1 resumes with a received command; every other state goes on to receive the next one
        received: {
            switch (this.label) {
                case 0:
                // States 2 and 7 have finished their step; state 6 has finished its pause. Like
                // the first start, they go straight to the next receive.
                case 2:
                case 6:
                case 7:
                    ResultKt.throwOnFailure(obj);
                    break;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    break received;
                case 3:
                case 4:
                case 5:
                    // States 3, 4 and 5 resume after handleServerCall or downloadHoverVideo in the
                    // ready branch. The 1000 ms pause that follows those calls has not run yet, so
                    // it runs here as state 6 before the next receive.
                    ResultKt.throwOnFailure(obj);
                    this.label = 6;
                    Object cv = DelayKt.delay(1000L, this);
                    if (cv == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                default:
                    // A label outside 0 to 7 means the state machine was resumed in a state it
                    // never sets.
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            this.label = 1;
            // receive suspends until a command is available. A suspended receive later resumes as
            // state 1 with the command as obj.
            collect = BaseLiveRoomPresenter.getServerCallChannel(this$0).receive(this);
            if (collect == coroutineSingletons) {
                return coroutineSingletons;
            }
            obj = collect;
        }
        while (true) {
            ServerCallCmd serverCallCmd = (ServerCallCmd) obj;
            boolean isVideoCall = serverCallCmd.isVideoCall();
            handled: {
                // All four tests must hold. Example: a video call with isDownloadSuccess false, a
                // valid download time and the flag on is only downloaded here, and the loop then
                // waits for the next command without handling this one.
                if (isVideoCall && !serverCallCmd.isDownloadSuccess() && serverCallCmd.isValidDownloadTime() && BaseLiveRoomPresenter.getOpenFakeVideoCall(this$0)) {
                    this.label = 2;
                    if (BaseLiveRoomPresenter.downloadHoverVideo(this$0, serverCallCmd, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    this$0.getClass();
                    // A call goes ahead only if the current user is an interviewee or is in
                    // neither a group room nor a live room, and CallPermissionChecker also allows
                    // it.
                    if ((AppUtils.isCurrentUserInterviewee() || (!RoomStateUtils.isGroupRoom() && !RoomStateUtils.isLiveRoom())) && CallPermissionChecker.canStartCall()) {
                        UserManager.instance.getClass();
                        // A logged-in user is also required, and no pending update may be
                        // showable; failing any of these checks sends the command to the queue
                        // below.
                        if (UserManager.getCurrentUser() != null && !UpdateDialog.UpdateLauncher.canShowUpdate()) {
                            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("2srtsa wot h"));
                            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("ct hratr: unered ") + Thread.currentThread().getName());
                            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("uid is ") + serverCallCmd.getUid());
                            // Picks one of three paths. A non-video call, or any call with the
                            // flag off, goes to handleServerCall as state 5. A video call whose
                            // video has already downloaded goes to handleServerCall as state 3.
                            // Otherwise the video is downloaded as state 4.
                            if (!isVideoCall || !BaseLiveRoomPresenter.getOpenFakeVideoCall(this$0)) {
                                Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("naoeal f kamrcll"));
                                this.label = 5;
                                if (BaseLiveRoomPresenter.handleServerCall(this$0, serverCallCmd, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            } else if (serverCallCmd.isDownloadSuccess()) {
                                Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("sa ri  evaoltlitped fy"));
                                this.label = 3;
                                if (BaseLiveRoomPresenter.handleServerCall(this$0, serverCallCmd, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            } else {
                                this.label = 4;
                                if (BaseLiveRoomPresenter.downloadHoverVideo(this$0, serverCallCmd, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            }
                            // All three paths pause for 1000 ms before the next command is taken.
                            this.label = 6;
                            if (DelayKt.delay(1000L, this) == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                            break handled;
                        }
                    }
                    // Reached whenever a gating check fails. The command is left to the
                    // presenter's queue, and the loop waits 10000 ms before it receives again.
                    this$0.enqueueServerCall(serverCallCmd);
                    this.label = 7;
                    if (DelayKt.delay(10000L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            }
            // Setting label 1 before receive makes a suspended receive resume at the top of this
            // loop through the received block.
            this.label = 1;
            collect = BaseLiveRoomPresenter.getServerCallChannel(this$0).receive(this);
            if (collect == coroutineSingletons) {
                return coroutineSingletons;
            }
            obj = collect;
        }
    }
}
