/*
 * Takes the room id from the splash request's jump rule and asks the live RPC service whether that
 * room can be entered. On success it cancels the activity's loading job and runs UserInfoCoroutine
 * on the main dispatcher. A failed check that is not a cancellation also cancels the loading job
 * and shows the error message as a toast. invokeSuspend is a three-label state machine; values
 * needed after a suspension are saved in L$0, L$1 and roomId, and their meaning depends on the
 * label.
 */
package app.live.tasks;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;

import app.game.web.SplashActivity;

import app.core4.ToastHelper;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.live2.LiveStatus;
import app.live2.RoomType;

import app.live.rpc.LiveRpcService;
import app.live.rpc.MediaServiceHolder;

import app.splash.JumpType;
import app.splash.SplashScreen;

/**
 * Fetches the room named by the splash jump rule and continues with {@link UserInfoCoroutine}.
 */
public final class RoomJumpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Holds the request at label 1 and the activity at label 2.
     */
    public Object L$0;
    /**
     * Holds the activity at label 1 and the room result at label 2.
     */
    public Object L$1;
    public String roomId;
    public final SplashScreen $request;
    public final SplashActivity this$0;

    public RoomJumpCoroutine(SplashActivity activity, SplashScreen request, Continuation continuation) {
        super(2, continuation);
        this.$request = request;
        this.this$0 = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RoomJumpCoroutine(this.this$0, this.$request, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RoomJumpCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Result2 roomResult;
        SplashActivity splashActivity;
        resume:
        {
            String roomId;
            SplashScreen request;
            // Label 2 resumes after UserInfoCoroutine finishes and jumps straight to the failure
            // check. Label 1 resumes after the room check and restores its locals before the
            // shared success handling.
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    roomResult = (Result2) this.L$1;
                    splashActivity = (SplashActivity) this.L$0;
                    ResultKt.throwOnFailure(result);
                    break resume;
                }
                roomId = this.roomId;
                splashActivity = (SplashActivity) this.L$1;
                request = (SplashScreen) this.L$0;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                request = this.$request;
                SplashScreen.JumpRule jumpRule = request.getJumpRule();
                // Without a jump rule or a uid the task ends quietly: no request is sent and the
                // loading job is left running.
                if (jumpRule == null) {
                    return Unit.INSTANCE;
                }
                roomId = jumpRule.getUid();
                if (roomId == null) {
                    return Unit.INSTANCE;
                }
                LiveRpcService mediaService = MediaServiceHolder.getService();
                // Only the chat-room jump object selects the chat room type; every other value,
                // including null, uses the common type.
                RoomType roomType = request.getJumpObject() == JumpType.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM ? RoomType.ROOM_TYPE_CHAT
                        : RoomType.ROOM_TYPE_COMMON;
                this.L$0 = request;
                splashActivity = this.this$0;
                this.L$1 = splashActivity;
                this.roomId = roomId;
                this.label = 1;
                result = mediaService.enterCheck(roomId, roomType, this);
                if (result == suspended) {
                    return suspended;
                }
            }
            roomResult = (Result2) result;
            if (roomResult instanceof Success) {
                LiveStatus status = (LiveStatus) ((Success) roomResult).value;
                // The splash loading job is stopped before the room step takes over on the main
                // dispatcher.
                Job loadJob = splashActivity.loadJob;
                if (loadJob != null) {
                    loadJob.cancel(null);
                }
                MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
                UserInfoCoroutine userInfoCoroutine = new UserInfoCoroutine(status, splashActivity, request, roomId, null);
                this.L$0 = splashActivity;
                this.L$1 = roomResult;
                // roomId is cleared because nothing after label 2 reads it.
                this.roomId = null;
                this.label = 2;
                if (BuildersKt.withContext(dispatcher, userInfoCoroutine, this) == suspended) {
                    return suspended;
                }
            }
        }

        // A Success result never matches here, so after label 2 this check does nothing. A
        // CancellationException is skipped, so a cancelled check shows no toast.
        if (roomResult instanceof Failure) {
            Throwable error = ((Failure) roomResult).error;
            if (!(error instanceof CancellationException)) {
                Job loadJob = splashActivity.loadJob;
                if (loadJob != null) {
                    loadJob.cancel(null);
                }
                // String.valueOf turns a null message into the text "null" instead of failing.
                ToastHelper.show(String.valueOf(error.getMessage()));
            }
        }

        return Unit.INSTANCE;
    }
}
