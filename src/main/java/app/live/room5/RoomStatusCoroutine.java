/*
 * Runs as a Kotlin suspend lambda compiled to a state machine. invoke builds a fresh copy through
 * create and runs its invokeSuspend, and the label field records how far the work has got. With
 * label 0 it asks the media RPC service for the sidebar, using type NONE and this roomId, and
 * returns COROUTINE_SUSPENDED if the call suspends. The coroutine machinery then resumes it with
 * label 1 and the call's result, and a Success value is posted to the fragment's view-model field
 * modeLive.
 */
package app.live.room5;

import app.banner3.LiveRoomViewModel;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspending.SuspendBlock;
import app.live.rpc.LiveRpcService;
import app.live.rpc.MediaServiceHolder;
import app.model5.StateBundle;
import app.live2.LiveSidebarUseType;
import app.call5.LogHelper;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import java.util.concurrent.CancellationException;

/**
 * Fetches the sidebar data for a room and stores it in the room's view model.
 * Failures other than cancellation are logged.
 */
public final class RoomStatusCoroutine extends SuspendBlock implements Function2<Object, Object, Object> {
    /**
     * 0 before the request and 1 while waiting for it; any other value throws
     * IllegalStateException.
     */
    public int label;
    public final String roomId;
    public final LiveRoomFragment3 roomFragment;

    public RoomStatusCoroutine(String roomId, LiveRoomFragment3 roomFragment, Continuation<? super RoomStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.roomId = roomId;
        this.roomFragment = roomFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance with the same room id and fragment, so its label starts
        // at 0.
        return (Continuation<Unit>) (Continuation) new RoomStatusCoroutine(this.roomId, this.roomFragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomStatusCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // Rethrows if the value passed in carries a failure; on the first run the value is
                // Unit.
                ResultKt.throwOnFailure(p0);
                LiveRpcService b10 = MediaServiceHolder.getService();
                // Set before the call so that a resumption lands in case 1.
                this.label = 1;
                p0 = b10.requestSidebar(LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE.getValue(), this.roomId, this);
                if (p0 == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(p0);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        Result2 result = (Result2) p0;
        // A result that is neither Success nor Failure is ignored, and Unit is returned in every
        // case.
        if (result instanceof Success) {
            StateBundle h1 = (StateBundle) ((Success) result).value;
            LiveRoomViewModel o1 = this.roomFragment.roomViewModel;
            (o1 == null ? null : o1).modeLive.postValue(h1);
        }

        if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            // Cancellation is not logged, so a cancelled scope leaves no error entry.
            if (!(error instanceof CancellationException)) {
                Logger u1 = Logger.INSTANCE;
                String tag = StringDecoder.decode("RtmiaRghtFBmognnetor");
                LogHelper.logError("gSesRB eemi gdsiartrrthao=erge", new StringBuilder(), error, u1, tag);
            }
        }
        return Unit.INSTANCE;
    }

}
