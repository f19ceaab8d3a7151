/*
 * Runs one coroutine that sends a guess string through reportRoomUser with play type
 * FUN_GAME_PLAY_TYPE_GUESS and turns the reply into a resultLive update on the owning
 * GameViewModel. The captured round id and DividerItem are carried into the published pair so the
 * observer can match the outcome to its round. Success publishes (roundId, gameInfo), a
 * NetException failure publishes (roundId, null), and every Result2 is also handed to
 * AppUtils.reportNetError.
 */
package app.privateroom.game;

import StringDecoder.StringDecoder;

import com.prirerex.lib.wire.publish.NetException;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;

import app.entry.AudioServiceHolder;
import app.entry.PrivateRoomService;

import app.chat.item.DividerItem;

import app.core4.Logger;

import app.proto2.FunGamePlayType;

import app.util8.AppUtils;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadGuessResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $guess;
    public final DividerItem $gameInfo;
    public final int $roundId;
    /**
     * Records where the coroutine resumes: 0 on first entry, 1 after the suspending service call;
     * any other value throws IllegalStateException.
     */
    public int label;
    public final GameViewModel this$0;

    public LoadGuessResult(String str, GameViewModel gameViewModel, int i, DividerItem dividerItem, Continuation<? super LoadGuessResult> continuation) {
        super(2, (Continuation) continuation);
        this.$guess = str;
        this.this$0 = gameViewModel;
        this.$roundId = i;
        this.$gameInfo = dividerItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured guess, model, round and info, so each
        // launch starts its own run at label 0.
        return (Continuation<Unit>) (Continuation) new LoadGuessResult(this.$guess, this.this$0, this.$roundId, this.$gameInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadGuessResult) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            PrivateRoomService audioService = AudioServiceHolder.getAudioService();
            FunGamePlayType funGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_GUESS;
            String strG = this.$guess;
            this.label = 1;
            // If the call suspends, the marker is returned and invokeSuspend is entered again
            // later with label 1 and the reply in obj.
            obj = audioService.reportRoomUser(funGamePlayType, strG, this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            // On resume, rethrows if the continuation was resumed with a failure; otherwise obj
            // already holds the Result2.
            ResultKt.throwOnFailure(obj);
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            this.this$0.resultLive.setValue(new Pair<>(new Integer(this.$roundId), this.$gameInfo));
            Logger.ErrorLogger.d(StringDecoder.decode("RsVloekaesdGcisSoMoiemcwr"), StringDecoder.decode("anScmeucFcacnetpGoss eu"));
        }
        // Failures other than NetException leave resultLive untouched.
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            if (error instanceof NetException) {
                NetException netException = (NetException) error;
                // A null second element marks the failed round: for round 3 the observer receives
                // (3, null) instead of (3, gameInfo).
                this.this$0.resultLive.setValue(new Pair<>(new Integer(this.$roundId), null));
                Logger.ErrorLogger.e(StringDecoder.decode("RsVloekaesdGcisSoMoiemcwr"), StringDecoder.decode("anN:cmreGE=ertteepoad norouFc c") + netException.getCode() + StringDecoder.decode(" =msgaees") + netException.getMessage());
            }
        }
        // Runs for success and failure alike, after resultLive has been set.
        AppUtils.reportNetError(result2);
        return Unit.INSTANCE;
    }
}
