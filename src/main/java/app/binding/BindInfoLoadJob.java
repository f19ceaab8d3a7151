/*
 * Loads the relation bind info for one user and feeds it into the owning live-room presenter. The
 * body asks the RelationApi from StoreServiceHolder for that user's bind info. On Success it
 * writes the value into the presenter's bindInfo holder. On a Failure that is not a cancellation
 * it emits UiEvent.Dismiss on the presenter's events flow. The label field records where to resume
 * after each suspending call.
 */
package app.binding;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.locator.store.RelationApi;
import app.locator.store.StoreServiceHolder;
import app.state4.UiEvent;

import com.prirerex.lite.vibe.app.data.model.relation.BindInfo;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class BindInfoLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $userId;
    /**
     * Value 0 means not started, 1 means waiting on getBindInfo and 2 means waiting on the Dismiss
     * emit; any other value makes invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final BaseLiveRoomPresenter this$0;

    public BindInfoLoadJob(long j, BaseLiveRoomPresenter baseLiveRoomPresenter, Continuation<? super BindInfoLoadJob> continuation) {
        super(2, (Continuation) continuation);
        this.$userId = j;
        this.this$0 = baseLiveRoomPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create returns a fresh instance with its own label, so the progress of one launch
        // never carries into another.
        return (Continuation<Unit>) (Continuation) new BindInfoLoadJob(this.$userId, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindInfoLoadJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                if (i != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            RelationApi service = StoreServiceHolder.getService();
            long j = this.$userId;
            // The label is set before the call so that, if the call suspends, the resumed
            // invokeSuspend skips straight to the result handling with the fetched value in obj.
            this.label = 1;
            obj = service.getBindInfo(j, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        Result2 result2 = (Result2) obj;
        BaseLiveRoomPresenter baseLiveRoomPresenter = this.this$0;
        if (result2 instanceof Success) {
            BindInfo bindInfo = (BindInfo) ((Success) result2).value;
            Logger.INSTANCE.d(StringDecoder.decode("RstVlhDwtviaiMnllieaoeniediIgopoe"), StringDecoder.decode("fdch tocunscfnssiBeIe"));
            baseLiveRoomPresenter.bindInfo.setValue(bindInfo);
        }
        if (result2 instanceof Failure) {
            Failure failure = (Failure) result2;
            // Cancellation failures are ignored, so a cancelled load neither logs nor dismisses.
            if (!(failure.error instanceof CancellationException)) {
                Logger.INSTANCE.d(StringDecoder.decode("RstVlhDwtviaiMnllieaoeniediIgopoe"), StringDecoder.decode("fdih tocanelfnfriBuIe"));
                MutableSharedFlow<UiEvent> mutableSharedFlow = baseLiveRoomPresenter.events;
                UiEvent.Dismiss dismiss = UiEvent.Dismiss.INSTANCE;
                this.label = 2;
                if (mutableSharedFlow.emit(dismiss, this) == suspended) {
                    return suspended;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
