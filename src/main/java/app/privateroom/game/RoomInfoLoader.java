/*
 * Runs one coroutine that saves an edited PrivateRoomInfo through the audio service and reports
 * the result on PrivateRoomViewModel. Success posts the returned room to roomInfoLive and then
 * true to finishedLive; a failure other than cancellation is reported to ErrorDispatcher and posts
 * false to finishedLive. Every Result2, cancellation included, is finally passed to
 * AppUtils.reportNetError.
 */
package app.privateroom.game;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomInfo;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;

import app.entry.AudioServiceHolder;
import app.entry.PrivateRoomService;

import app.core4.Logger;

import report.ErrorDispatcher;

import app.util8.AppUtils;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RoomInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The room to save, captured at launch and passed on by create, so each run sends the same
     * object.
     */
    public final PrivateRoomInfo $roomInfo;
    /**
     * Resume point: 0 before saveRoomInfo, 1 after it; any other value throws
     * IllegalStateException.
     */
    public int label;
    public final PrivateRoomViewModel this$0;

    public RoomInfoLoader(PrivateRoomInfo privateRoomInfo, PrivateRoomViewModel privateRoomViewModel, Continuation<? super RoomInfoLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$roomInfo = privateRoomInfo;
        this.this$0 = privateRoomViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RoomInfoLoader(this.$roomInfo, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomInfoLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            PrivateRoomService audioService = AudioServiceHolder.getAudioService();
            PrivateRoomInfo privateRoomInfo = this.$roomInfo;
            this.label = 1;
            obj = audioService.saveRoomInfo(privateRoomInfo, this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        Result2 result2 = (Result2) obj;
        boolean z = result2 instanceof Success;
        PrivateRoomViewModel privateRoomViewModel = this.this$0;
        if (z) {
            // Unlike LoadRoomInfo, the success value is posted without a null check, so a null
            // reply reaches roomInfoLive as null.
            privateRoomViewModel.roomInfoLive.postValue((PrivateRoomInfo) ((Success) result2).value);
            // Posted after the room update; true marks a completed save.
            privateRoomViewModel.finishedLive.postValue(Boolean.TRUE);
        }
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            if (!(error instanceof CancellationException)) {
                ErrorDispatcher.report("uortodfaeo:rnI rReomp", new StringBuilder(), error, Logger.ErrorLogger, StringDecoder.decode("PirwaeMVeedviotl"));
                // Posted after the report; a cancelled save posts neither true nor false, so
                // finishedLive keeps its last value.
                privateRoomViewModel.finishedLive.postValue(Boolean.FALSE);
            }
        }
        // Runs on every outcome, after the observables have been posted.
        AppUtils.reportNetError(result2);
        return Unit.INSTANCE;
    }
}
