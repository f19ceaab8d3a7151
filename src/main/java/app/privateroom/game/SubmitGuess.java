/*
 * Runs one coroutine that sends the chosen RoomTag's title together with the GameViewModel's
 * current player selection through setRoomAdmin, with play type FUN_GAME_PLAY_TYPE_GUESS, and
 * publishes the outcome on submitLive. The selection is read from selectedPlayers when the
 * coroutine first runs, so it reflects whatever LoadPlayerList or other code last left in the set.
 * Each published pair carries the RoomTag as its second element, so the outcome is tied to the tag
 * that was sent.
 */
package app.privateroom.game;

import okio.ByteString;
import kotlin.collections.CollectionsKt;

import StringDecoder.StringDecoder;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;

import app.entry.AudioServiceHolder;
import app.entry.PrivateRoomService;

import app.core4.Logger;

import app.proto2.FunGamePlayType;
import app.proto2.QuestionUsage;

import report.ErrorDispatcher;

import app.privateroom.RoomTag;

import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SubmitGuess extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The tag whose title becomes the question text in QuestionUsage; the same tag is echoed back
     * in submitLive.
     */
    public final RoomTag $player;
    public final String $roomId;
    /**
     * Resume point: 0 before setRoomAdmin, 1 after it; any other value throws.
     */
    public int label;
    public final GameViewModel this$0;

    public SubmitGuess(GameViewModel gameViewModel, String str, RoomTag roomTag, Continuation<? super SubmitGuess> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = gameViewModel;
        this.$roomId = str;
        this.$player = roomTag;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubmitGuess(this.this$0, this.$roomId, this.$player, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitGuess) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // Logs the set before it is copied for the request.
            Logger.ErrorLogger.d(StringDecoder.decode("RsVloekaesdGcisSoMoiemcwr"), StringDecoder.decode("hnua=GtIleddsduln aaFyRateeeermSl") + this.this$0.selectedPlayers);
            PrivateRoomService audioService = AudioServiceHolder.getAudioService();
            FunGamePlayType funGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_GUESS;
            // QuestionUsage gets the tag's title, a snapshot list of the selected names in set
            // order and an empty ByteString; example: a selection of p1 then p2 sends [p1, p2].
            QuestionUsage questionUsage = new QuestionUsage(this.$player.getTitle(), CollectionsKt.toList(this.this$0.selectedPlayers), ByteString.EMPTY);
            this.label = 1;
            obj = audioService.setRoomAdmin(funGamePlayType, this.$roomId, questionUsage, this);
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
            Logger.ErrorLogger.d(StringDecoder.decode("RsVloekaesdGcisSoMoiemcwr"), StringDecoder.decode("hnuclRSdecu nlatFueGssemnoaes"));
            // TRUE paired with the submitted tag marks a successful send.
            this.this$0.submitLive.setValue(new Pair<>(Boolean.TRUE, this.$player));
        }
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            // A cancelled submit is neither reported nor published, so submitLive keeps its
            // previous pair.
            if (!(error instanceof CancellationException)) {
                ErrorDispatcher.report("hnuinmo:G  eaetdllFaelsenruFuRa", new StringBuilder(), error, Logger.ErrorLogger, StringDecoder.decode("RsVloekaesdGcisSoMoiemcwr"));
                // Published after the report, pairing FALSE with the same tag.
                this.this$0.submitLive.setValue(new Pair<>(Boolean.FALSE, this.$player));
            }
        }
        return Unit.INSTANCE;
    }
}
