/*
 * Suspendable task that asks the shared PlayerService to load the state for a stored
 * ItemStateFlow. On success it turns the state into ItemSnapshot JSON, logs it and passes it to
 * the dialog's onStatus with code 2015. On failure it logs the error unless it is a cancellation,
 * and nothing reaches the dialog. Label 0 starts the load and may suspend; label 1 resumes with
 * its result.
 */
package app.game;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;

import app.core4.Logger;

import app.json2.JsonHelper;

import app.playback.state.ItemState;
import app.playback.state.ItemStateFlow;

import app.locator.player.PlayerService;
import app.locator.player.PlayerServiceHolder;

import snapshot.ItemSnapshot;

import java.util.concurrent.CancellationException;

/**
 * Loads the current item state and reports it to the dialog as JSON.
 */
public final class StatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before loadState is called, 1 afterward; any other value reaching invokeSuspend throws
     * IllegalStateException.
     */
    public int label;
    public final ItemStateFlow state;
    public final GemDialogHelper dialog;

    public StatusCollector(ItemStateFlow itemStateFlow, GemDialogHelper gemDialog, Continuation<? super StatusCollector> continuation) {
        super(2, (Continuation) continuation);
        this.state = itemStateFlow;
        this.dialog = gemDialog;
    }

    /**
     * Each launch gets a new instance with label 0 that carries only the flow and the dialog.
     */
    @Override
    public final Continuation<Unit> create(Object aObject, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StatusCollector(this.state, this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object aObject, Object continuation) {
        return ((StatusCollector) (Object) create((CoroutineScope) aObject, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // On resume a failed continuation result is rethrown before it is read as a Result2.
            ResultKt.throwOnFailure(res);
        } else {
            ResultKt.throwOnFailure(res);
            // The service is read through a lazy holder, so the first read may create it.
            PlayerService playerService2 = (PlayerService) PlayerServiceHolder.serviceLazy.getValue();
            // Set before the suspending call so that a resume lands in the label 1 branch.
            this.label = 1;
            res = playerService2.loadState(this.state, this);
            // When suspended, the marker is returned. An immediate result falls through to the
            // same handling as a resumed call.
            if (res == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // A Result2 that is neither Success nor Failure passes both checks and produces no output.
        Result2 result = (Result2) res;
        if (result instanceof Success) {
            ItemState itemState = (ItemState) ((Success) result).value;
            // The booleans become 1 or 0, and the subtitle passes through unchanged. For example,
            // visible true and pinned false give 1 and 0.
            String json = JsonHelper.toJson2(new ItemSnapshot(itemState.getVisible() ? 1 : 0, itemState.getPinned() ? 1 : 0, itemState.getSubtitle()));
            StringBuilder origin = new StringBuilder();
            origin.append(StringDecoder.decode("gneoap IlfsMtrl "));
            origin.append(itemState);
            origin.append(StringDecoder.decode(" snj o"));
            origin.append(json);
            Logger.ErrorLogger.d(StringDecoder.decode("WornboeGelemrtalC"), origin.toString());
            // The dialog receives the same JSON that was just logged.
            this.dialog.onStatus(2015, json);
        }
        if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            // Cancellation errors are skipped, so a cancelled load leaves no log entry; other
            // failures are logged only.
            if (!(error instanceof CancellationException)) {
                Logger.ErrorLogger.d(StringDecoder.decode("WornboeGelemrtalC"),StringDecoder.decode("gnulialI ffMtl eroea") + error);
            }
        }
        return Unit.INSTANCE;
    }
}
