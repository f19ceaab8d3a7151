/*
 * A suspend block that asks the holder's giftPresenter to enter a room. It passes one of two
 * decoded room-kind arguments, chosen by whether video is enabled, plus true and null as the other
 * arguments. When giftPresenter is null the block ends at once without suspending. The result of
 * enterRoom is discarded; label 1 only marks the resume after that call.
 */
package app.live.gift2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import live.audit.LiveRoomActions;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RoomEnterCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public int label;
    public final LiveGiftViewHolder viewModel;
    
    public RoomEnterCoroutine(final LiveGiftViewHolder viewModel, final Continuation<? super RoomEnterCoroutine> p1) {
        super(2, (Continuation)p1);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation2) {
        return(Continuation<Unit>)(Continuation)new RoomEnterCoroutine(this.viewModel, (Continuation)continuation2);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return((RoomEnterCoroutine)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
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
            final LiveRoomActions giftPresenter = this.viewModel.giftPresenter;
            if (giftPresenter != null) {
                String arg;
                // With video on the first encoded argument is chosen, otherwise the second; only
                // the decoded form reaches enterRoom.
                if (this.viewModel.isVideoEnabled()) {
                    arg = "prtvia_moero";
                }
                else {
                    arg = "liev";
                }
                final String encode = StringDecoder.decode(arg);
                // The label is set before the call so that a suspended enterRoom resumes straight
                // to the end of the block.
                this.label = 1;
                if (giftPresenter.enterRoom(encode, true, null, this) == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
