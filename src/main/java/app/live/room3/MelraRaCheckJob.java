/*
 * Runs as a two-step coroutine. On first entry it reads the room name from the owner panel's view
 * model and asks the repository from the service locator for info under the before-start-check
 * action, returning early if that fetch suspends. On resume it takes the fetch result instead. A
 * success launches MelraRaDialogJob on the UI launcher and then logs the info; a NetException
 * failure is logged; every outcome is passed to the network error reporter.
 */
package app.live.room3;

import StringDecoder.StringDecoder;

import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaInfo;

import app.banner3.LiveRoomViewModel;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.events9.ServiceLocator;
import app.async.UiLauncher;
import app.model3.MelraRaAction;
import app.renmenix.MelraRaRepository;
import app.util8.NetErrorReporter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fetches pick-me info for the current room using the before-start-check action; on success it
 * hands the result to MelraRaDialogJob.
 */
@SuppressWarnings("all")
public final class MelraRaCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Keeps the room name across the suspension so the resumed step can hand the same name to the
     * dialog job.
     */
    public String roomName;
    /**
     * Resume state: 0 means start and 1 means the fetch has finished; any other value makes
     * invokeSuspend throw.
     */
    public int label;
    public final LiveMenuPanel owner;

    public MelraRaCheckJob(LiveMenuPanel liveMenuPanel, Continuation<? super MelraRaCheckJob> completion) {
        super(2, (Continuation) completion);
        this.owner = liveMenuPanel;
    }

    @Override
    public final Continuation<Unit> create(Object objectValue, Continuation<?> completion) {
        // Builds a fresh instance bound to the same panel; the scope argument is ignored.
        return (Continuation<Unit>) (Continuation) new MelraRaCheckJob(this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MelraRaCheckJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fetchMelraRa;
        String str;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                str = this.roomName;
                // Rethrows if the fetch resumed this coroutine with an exception, so no result
                // handling runs.
                ResultKt.throwOnFailure(obj);
                fetchMelraRa = obj;
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            LiveRoomViewModel liveRoomViewModel = this.owner.roomViewModel;
            str = liveRoomViewModel.getRoomName();
            MelraRaRepository melraRaRepository = ServiceLocator.LocatorCompanion.getLocator().getCache();
            MelraRaAction action = MelraRaAction.PICK_ME_ACTION_BEFORE_START_CHECK;
            // Saved before the call because the fetch may suspend, and the resumed step reads the
            // name from this field, not from the local.
            this.roomName = str;
            this.label = 1;
            Object fetchTalvoVo = melraRaRepository.fetchMelraRa(str, action, this);
            // The suspended marker is returned as is; the fetch later re-enters invokeSuspend with
            // label 1 and its result.
            if (fetchTalvoVo == obj2) {
                return obj2;
            }
            fetchMelraRa = fetchTalvoVo;
        }
        Result2 result2 = (Result2) fetchMelraRa;
        if (result2 instanceof Success) {
            MelraRaInfo melraRaInfo = (MelraRaInfo) ((Success) result2).value;
            UiLauncher.launch(new MelraRaDialogJob(this.owner, str, melraRaInfo, null));
            Logger.log("wN", StringDecoder.decode("ptuioeeSknMci so c:cAsnc") + melraRaInfo);
        }
        // Only NetException failures are logged here; other errors reach the reporter alone.
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            if (error instanceof NetException) {
                NetException netException = (NetException) error;
                Logger.log("wN", StringDecoder.decode("ptoerMrc  ikcAn:roie") + netException);
            }
        }
        NetErrorReporter.reportNetError(result2);
        return Unit.INSTANCE;
    }
}
