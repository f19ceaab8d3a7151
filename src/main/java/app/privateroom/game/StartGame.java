/*
 * Runs one coroutine that calls blockRoomUser with play type FUN_GAME_PLAY_TYPE_GUESS and a room
 * id, and turns the reply into gameStartedLive on the owning GameViewModel. Success logs and sets
 * true; a failure other than cancellation sets false and is reported to ErrorDispatcher. A
 * cancelled call leaves gameStartedLive unchanged, and each Result2 is also passed to
 * AppUtils.reportNetError.
 */
package app.privateroom.game;

import StringDecoder.StringDecoder;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;

import app.entry.AudioServiceHolder;
import app.entry.PrivateRoomService;

import app.core4.Logger;

import app.proto2.FunGamePlayType;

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

public final class StartGame extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Room id captured at launch and sent as the second argument of blockRoomUser.
     */
    public final String $roomId;
    /**
     * Resume point: 0 before the service call, 1 once it returns; other values throw
     * IllegalStateException.
     */
    public int label;
    public final GameViewModel this$0;

    public StartGame(String str, GameViewModel gameViewModel, Continuation<? super StartGame> continuation) {
        super(2, (Continuation) continuation);
        this.$roomId = str;
        this.this$0 = gameViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance with the same room id and model, so every launch starts at label 0.
        return (Continuation<Unit>) (Continuation) new StartGame(this.$roomId, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartGame) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            PrivateRoomService audioService = AudioServiceHolder.getAudioService();
            FunGamePlayType funGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_GUESS;
            String str = this.$roomId;
            this.label = 1;
            obj = audioService.blockRoomUser(funGamePlayType, str, this);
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
        GameViewModel gameViewModel = this.this$0;
        if (z) {
            Logger.ErrorLogger.d(StringDecoder.decode("RsVloekaesdGcisSoMoiemcwr"), StringDecoder.decode("iFosuStmsGeaineiccnt eaun"));
            gameViewModel.gameStartedLive.setValue(Boolean.TRUE);
        }
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            if (!(error instanceof CancellationException)) {
                // False is published before the error is reported.
                gameViewModel.gameStartedLive.setValue(Boolean.FALSE);
                ErrorDispatcher.report("iFoet :uatenmiFeriaGnuailn ", new StringBuilder(), error, Logger.ErrorLogger, StringDecoder.decode("RsVloekaesdGcisSoMoiemcwr"));
            }
        }
        // Runs on every outcome, after gameStartedLive has been updated.
        AppUtils.reportNetError(result2);
        return Unit.INSTANCE;
    }
}
