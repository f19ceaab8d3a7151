/*
 * A suspend block that sends the room name from the holder's view model, together with the
 * holder's lastShowTime, through LiveRpcService.sendLiveGift. It then inspects the returned
 * Result2. A Failure whose error is not a cancellation is logged with its message. A success is
 * not acted on. There is one suspension point, marked by label 1.
 */
package app.live.gift2;

import android.util.Log;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import app.live.rpc.LiveRpcService;
import app.live.rpc.MediaServiceHolder;
import app.core3.Failure;
import app.core3.Result2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.banner3.LiveRoomViewModel;

public final class FetchStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public int label;
    public final LiveLikeHolder viewState;
    
    public FetchStatusCoroutine(final LiveLikeHolder viewState, final Continuation<? super FetchStatusCoroutine> p1) {
        super(2, (Continuation)p1);
        this.viewState = viewState;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation2) {
        return(Continuation<Unit>)(Continuation)new FetchStatusCoroutine(this.viewState, (Continuation)continuation2);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return((FetchStatusCoroutine)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(o);
        }
        else {
            ResultKt.throwOnFailure(o);
            final LiveRpcService service = MediaServiceHolder.getService();
            LiveRoomViewModel roomViewModel = this.viewState.roomViewModel;
            if (roomViewModel == null) {
                roomViewModel = null;
            }
            final String roomName = roomViewModel.getRoomName();
            final long lastShowTime = this.viewState.lastShowTime;
            // The label is set before the call, so a suspended call resumes at the result handling
            // below with the result in o.
            this.label = 1;
            // If sendLiveGift returns without suspending, its result is assigned to o here and
            // goes through the same handling as a resumed call.
            if ((o = service.sendLiveGift(roomName, lastShowTime, this)) == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        final Result2 result = (Result2) o;
        if (result instanceof Failure) {
            final Throwable error = ((Failure)result).error;
            // Cancellation errors are skipped, so cancelling the running scope produces no log
            // line.
            if (!(error instanceof CancellationException)) {
                Log.i(StringDecoder.decode("RRnleoeenmiotoorltpeCosUrcr"), StringDecoder.decode("ise nr o nrug or et:devtfrts iie") + error.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
