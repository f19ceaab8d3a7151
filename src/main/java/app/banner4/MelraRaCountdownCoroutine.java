/*
 * Runs the countdown as a suspend state machine with two states. State 0 reads getCountDownTime();
 * a value of zero or less ends the run at once. Otherwise the view, the starting value as total
 * and index 0 are kept in fields, because locals are lost each time the coroutine suspends on the
 * one-second delay. Every tick lowers the view's value by one, refreshes timeText through
 * MediaUtils.formatDuration and, at exactly zero with dismissOnZero set, calls
 * onCountdownFinished. A resume after a delay enters case 1, which runs one tick and then the same
 * loop.
 */
package app.banner4;

import kotlinx.coroutines.DelayKt;

import android.widget.TextView;

import com.prirerex.lite.vibe.app.live.view.MelraRaCountdownView;

import pay.net.MediaUtils;

/**
 * Suspendable countdown for a MelraRaCountdownView. Once a second it lowers the view's time by one
 * and updates its time label.
 */
public final class MelraRaCountdownCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MelraRaCountdownView countdownView;
    public int state;
    /**
     * index counts ticks already run; total is the value read at the start and caps the number of
     * ticks.
     */
    public int index;
    public int total;
    public MelraRaCountdownView view;
    public MelraRaCountdownCoroutine(MelraRaCountdownView countdownView, kotlin.coroutines.Continuation<? super MelraRaCountdownCoroutine> cont) { super(2, (kotlin.coroutines.Continuation) cont); this.countdownView = countdownView; }
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> cont) { return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MelraRaCountdownCoroutine(countdownView, (kotlin.coroutines.Continuation) cont); }
    @Override
    public final Object invoke(Object a, Object b) { return ((MelraRaCountdownCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) a, (kotlin.coroutines.Continuation) b)).invokeSuspend(kotlin.Unit.INSTANCE); }
    // Counts the view's countdown down by one every second
    @Override
    public final Object invokeSuspend(Object suspendResult) {
        kotlin.coroutines.intrinsics.CoroutineSingletons si = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(suspendResult);
                MelraRaCountdownView pmView = this.countdownView;
                int countDown = pmView.getCountDownTime();
                if (0 >= countDown) {
                    return kotlin.Unit.INSTANCE;
                }
                this.view = pmView;
                this.total = countDown;
                this.index = 0;
                this.state = 1;
                // The first tick comes only after a full second, so the starting value stays shown
                // for one second.
                if (DelayKt.delay(1000L, this) == si) {
                    return si;
                }
                for (;;) {
                    pmView = this.view;
                    MelraRaCountdownView pmForDelay = pmView;
                    int newIndex = this.index;
                    int previousTotal = this.total;
                    MelraRaCountdownView pmFinal = pmView;
                    // The tick lowers the view's current value, but the stop test uses index and
                    // total, so if the value is changed elsewhere the loop still runs total ticks.
                    pmFinal.setCountDownTime(pmFinal.getCountDownTime() - 1);
                    TextView tvTime = this.view.timeText;
                    tvTime.setText(MediaUtils.formatDuration(pmFinal.getCountDownTime()));
                    // Fires only on an exact zero; with dismissOnZero off the view is left showing
                    // the zero label.
                    if (pmFinal.getCountDownTime() == 0 && pmFinal.dismissOnZero) {
                        pmFinal.onCountdownFinished();
                    }
                    // Example: a start value of 3 gives total 3; ticks at 1, 2 and 3 seconds show
                    // 2, 1 and 0, and on the third tick newIndex is 2, so 2 + 1 >= 3 ends the run.
                    if (newIndex + 1 >= previousTotal) {
                        return kotlin.Unit.INSTANCE;
                    }
                    // Kept in fields before suspending so case 1 can read them back on resume.
                    this.view = pmForDelay;
                    this.total = previousTotal;
                    this.index = newIndex + 1;
                    this.state = 1;
                    if (DelayKt.delay(1000L, this) == si) {
                        return si;
                    }
                }
            }
            // Resume point after each delay: the saved fields are read back first, then one tick
            // runs.
            case 1: {
                MelraRaCountdownView pmView = this.view;
                int newIndex = this.index;
                int previousTotal = this.total;
                // A failed delay, such as one cancelled with its job, rethrows here before any
                // tick.
                kotlin.ResultKt.throwOnFailure(suspendResult);
                MelraRaCountdownView pmFinal = this.view;
                pmFinal.setCountDownTime(pmFinal.getCountDownTime() - 1);
                TextView tvTime = this.view.timeText;
                tvTime.setText(MediaUtils.formatDuration(pmFinal.getCountDownTime()));
                if (pmFinal.getCountDownTime() == 0 && pmFinal.dismissOnZero) {
                    pmFinal.onCountdownFinished();
                }
                if (newIndex + 1 >= previousTotal) {
                    return kotlin.Unit.INSTANCE;
                }
                this.view = pmView;
                this.total = previousTotal;
                this.index = newIndex + 1;
                this.state = 1;
                if (DelayKt.delay(1000L, this) == si) {
                    return si;
                }
                // Reached only while delays return without suspending; it keeps ticking in place
                // until the count is reached or a delay suspends.
                for (;;) {
                    pmView = this.view;
                    MelraRaCountdownView pmForDelay = pmView;
                    int newIndex2 = this.index;
                    int previousTotal2 = this.total;
                    MelraRaCountdownView pmFinal2 = pmView;
                    pmFinal2.setCountDownTime(pmFinal2.getCountDownTime() - 1);
                    TextView tvTime2 = this.view.timeText;
                    tvTime2.setText(MediaUtils.formatDuration(pmFinal2.getCountDownTime()));
                    if (pmFinal2.getCountDownTime() == 0 && pmFinal2.dismissOnZero) {
                        pmFinal2.onCountdownFinished();
                    }
                    if (newIndex2 + 1 >= previousTotal2) {
                        return kotlin.Unit.INSTANCE;
                    }
                    this.view = pmForDelay;
                    this.total = previousTotal2;
                    this.index = newIndex2 + 1;
                    this.state = 1;
                    if (DelayKt.delay(1000L, this) == si) {
                        return si;
                    }
                }
            }
            // No other state is valid; a stray resume throws IllegalStateException.
            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
