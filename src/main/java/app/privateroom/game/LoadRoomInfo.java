/*
 * Runs one coroutine that fetches the current room from the audio service and publishes it on
 * PrivateRoomViewModel.roomInfoLive. From the same reply it derives hasMoreLive, which is true
 * when the room's call ability is either on or none. A null success value publishes nothing, and
 * failures other than cancellation are sent to ErrorDispatcher without touching either observable.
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

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadRoomInfo extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before fetchCurrentRoom, 1 once its reply arrives; other values throw
     * IllegalStateException.
     */
    public int label;
    public final PrivateRoomViewModel this$0;

    public LoadRoomInfo(PrivateRoomViewModel privateRoomViewModel, Continuation<? super LoadRoomInfo> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = privateRoomViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadRoomInfo(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRoomInfo) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Starts as true and is never reassigned, so it is simply the true branch of the
        // hasMoreLive expression below.
        boolean z = true;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            PrivateRoomService audioService = AudioServiceHolder.getAudioService();
            this.label = 1;
            obj = audioService.fetchCurrentRoom(this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            PrivateRoomInfo privateRoomInfo = (PrivateRoomInfo) ((Success) result2).value;
            // A null room is treated as nothing to show; both observables keep their previous
            // values.
            if (privateRoomInfo != null) {
                PrivateRoomViewModel privateRoomViewModel = this.this$0;
                privateRoomViewModel.roomInfoLive.setValue(privateRoomInfo);
                // Example: call ability on gives true, call ability none gives true, and only when
                // both checks are false does hasMoreLive receive false.
                Boolean boolValueOf = !privateRoomInfo.isCallAbilityOn() && !privateRoomInfo.isCallAbilityNone() ? false : z;
                privateRoomViewModel.hasMoreLive.setValue(boolValueOf);
            }
        }
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            // Cancellation is neither reported nor published; only other errors reach
            // ErrorDispatcher, with the view-model tag.
            if (!(error instanceof CancellationException)) {
                ErrorDispatcher.report("gnrI:oRr mofrteeoo", new StringBuilder(), error, Logger.ErrorLogger, StringDecoder.decode("PirwaeMVeedviotl"));
            }
        }
        return Unit.INSTANCE;
    }
}
