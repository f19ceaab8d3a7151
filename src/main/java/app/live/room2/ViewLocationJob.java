/*
 * Reports the screen position of a LiveRoomPanel's anchor view once, half a second after launch.
 * It posts a sticky ValueBox event that carries a Triple of a key and the x and y coordinates. It
 * runs as a two-state coroutine: label 0 starts the delay, and label 1 resumes after it.
 */
package app.live.room2;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.event2.EventBus;
import app.live.ctrl.ValueBox;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.DelayKt;

public final class ViewLocationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveRoomPanel this$0;

    public ViewLocationJob(LiveRoomPanel giftOverlay, Continuation<? super ViewLocationJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.this$0 = giftOverlay;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new ViewLocationJob(this.this$0, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewLocationJob) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = this.label;
        if (i2 != 0) {
            if (i2 == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // Cancelling the coroutine during this wait ends it before any position is read or
            // posted.
            if (DelayKt.delay(500L, this) == suspended) {
                return suspended;
            }
        }
        // The array stays {0, 0} when there is no anchor view.
        int[] iArr = {0, 0};
        View view = this.this$0.getAnchorView();
        if (view != null) {
            view.getLocationOnScreen(iArr);
        }
        // A position of (0, 0) is treated as unplaced and posts nothing. A view at x 0, y 120
        // still posts, because only one coordinate has to be positive.
        if (iArr[0] > 0 || iArr[1] > 0) {
            EventBus bus = EventBus.INSTANCE;
            String key = StringDecoder.decode("taks");
            Triple event = new Triple<>(key, new Integer(iArr[0]), new Integer(iArr[1]));
            EventBus.postSticky(new ValueBox(4186, event));
        }
        return Unit.INSTANCE;
    }
}
