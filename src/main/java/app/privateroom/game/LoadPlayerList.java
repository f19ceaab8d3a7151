/*
 * Runs one coroutine that queries room statuses for a room id and the players currently in the
 * GameViewModel's selectedPlayers set, then rebuilds that selection from the reply. On success
 * with a non-null list, the whole list is kept in playerList, the selection is cleared and, when
 * the list has entries, only its first RoomTagList supplies both playersLive and the new
 * selection. Failures other than cancellation go to ErrorDispatcher and change no state.
 */
package app.privateroom.game;

import kotlin.collections.CollectionsKt;

import StringDecoder.StringDecoder;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;

import app.entry.AudioServiceHolder;
import app.entry.PrivateRoomService;

import app.core4.Logger;

import report.ErrorDispatcher;

import app.privateroom.RoomTagList;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadPlayerList extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only appears in the success log line; it does not change which request is made or how the
     * reply is applied.
     */
    public final boolean $forceRefresh;
    public final String $roomId;
    /**
     * Resume point of the coroutine: 0 before the query, 1 after it returns; any other value
     * throws.
     */
    public int label;
    public final GameViewModel this$0;

    public LoadPlayerList(String str, GameViewModel gameViewModel, boolean z, Continuation<? super LoadPlayerList> continuation) {
        super(2, (Continuation) continuation);
        this.$roomId = str;
        this.this$0 = gameViewModel;
        this.$forceRefresh = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadPlayerList(this.$roomId, this.this$0, this.$forceRefresh, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPlayerList) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            PrivateRoomService audioService = AudioServiceHolder.getAudioService();
            String str = this.$roomId;
            // toList copies the set into a list, so the request carries the selection as it stood
            // before the reply rewrites it below.
            List list = CollectionsKt.toList(this.this$0.selectedPlayers);
            this.label = 1;
            obj = audioService.queryRoomStatuses(str, list, this);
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
            List list2 = (List) ((Success) result2).value;
            Logger.ErrorLogger.d(StringDecoder.decode("RsVloekaesdGcisSoMoiemcwr"), StringDecoder.decode("leoosennSets rWiccunaecsolGpriuQi s=rpunet") + this.$forceRefresh + " " + list2);
            // A null value on success changes nothing: playerList, the selection and playersLive
            // all keep their previous values.
            if (list2 != null) {
                gameViewModel.playerList = list2;
                Set selectedPlayers = gameViewModel.selectedPlayers;
                // Cleared before the empty check, so an empty reply leaves no player selected
                // while playersLive keeps its old value.
                selectedPlayers.clear();
                if (!list2.isEmpty()) {
                    gameViewModel.playersLive.setValue(((RoomTagList) list2.get(0)).items);
                    // Example: a first group with names a, b, a refills the set as a then b, since
                    // the set drops the repeat and keeps order; later groups are kept only in
                    // playerList.
                    selectedPlayers.addAll(((RoomTagList) list2.get(0)).getNames());
                }
            }
        }
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            // A cancelled call is not reported and, like every failure here, leaves the view-model
            // state as it was.
            if (!(error instanceof CancellationException)) {
                ErrorDispatcher.report("leooenin Qounrru tGinsprlFtsuiiWae:", new StringBuilder(), error, Logger.ErrorLogger, StringDecoder.decode("RsVloekaesdGcisSoMoiemcwr"));
            }
        }
        return Unit.INSTANCE;
    }
}
