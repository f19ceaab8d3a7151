/*
 * Coroutine body that drives the wish-gift widget's progress timer. Every 50 ms it adds 50 to the
 * widget's giftProgress, turns that into a percentage of the model's interval, and runs a
 * ProgressUpdater on the main dispatcher to show it. The loop ends once the shown value reaches
 * 100. The counter is then reset, followPending is set and any pending job of the widget is
 * cancelled. giftProgress is state on the widget that this task both reads and writes.
 */
package app.live.gift2;

import com.prirerex.lite.vibe.app.lib_commons.model.WishGiftModel;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import StringDecoder.StringDecoder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.ResultKt;
import kotlin.Unit;

public final class WishGiftProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the widget only across the main-thread update, so the finish step can use it after
     * resuming in state 1; it is cleared before each delay.
     */
    public WishGiftWidget host;
    public float progress;
    /**
     * Resume label: 0 at start, 1 after the progress update, 2 after a 50 ms delay.
     */
    public int state;
    public final WishGiftWidget owner;

    public WishGiftProgressTask(WishGiftWidget owner, Continuation<? super WishGiftProgressTask> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WishGiftProgressTask(owner, (Continuation<? super WishGiftProgressTask>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((WishGiftProgressTask) (Object) create((CoroutineScope) value, (Continuation<?>) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendCoroutineUninterceptedOrReturn) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        WishGiftWidget wishGiftWidget2;
        finish:
        {
            switch (this.state) {
                case 0:
                    ResultKt.throwOnFailure(suspendCoroutineUninterceptedOrReturn);
                    break;
                case 1:
                    float f = this.progress;
                    wishGiftWidget2 = this.host;
                    ResultKt.throwOnFailure(suspendCoroutineUninterceptedOrReturn);
                    // The value saved before suspending decides whether to stop, so the check uses
                    // the value that was shown rather than a recomputed one.
                    if (f >= 100.0f) {
                        break finish;
                    }
                    this.host = null;
                    this.state = 2;
                    if (DelayKt.delay(50L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                case 2:
                    ResultKt.throwOnFailure(suspendCoroutineUninterceptedOrReturn);
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // Advance the progress every 50 ms until it reaches 100%
            while (true) {
                wishGiftWidget2 = this.owner;
                wishGiftWidget2.giftProgress += 50;
                WishGiftModel model = wishGiftWidget2.wishGiftModel;
                if (model != null) {
                    // giftProgress counts milliseconds against intervalSecond seconds: with a 10 s
                    // interval, the first tick gives 50*100/10000 = 0.5, four ticks give
                    // 200*100/10000 = 2, and 100 is reached after 200 ticks.
                    float computedProgress = (wishGiftWidget2.giftProgress * 100) / (model.getIntervalSecond() * 1000);
                    CoroutineDispatcher coroutineDispatcher = Dispatchers.getMain();
                    ProgressUpdater progressUpdater = new ProgressUpdater(wishGiftWidget2, computedProgress, null);
                    this.host = wishGiftWidget2;
                    this.progress = computedProgress;
                    this.state = 1;
                    if (CoroutineLauncher.withContext(coroutineDispatcher, progressUpdater, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    if (computedProgress >= 100.0f) {
                        break;
                    }
                }
                // With no model yet, the counter still advances but nothing is shown, and the loop
                // keeps waiting until a model is present.
                this.host = null;
                this.state = 2;
                if (DelayKt.delay(50L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        // Reset to 0 so that a later run of this task starts counting from zero.
        wishGiftWidget2.giftProgress = 0.0f;
        wishGiftWidget2.followPending = true;
        Job job2 = wishGiftWidget2.pendingJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
