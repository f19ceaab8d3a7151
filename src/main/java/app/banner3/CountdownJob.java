/*
 * Runs a once-a-second countdown on a BannerViewModel as a coroutine state machine. It reads
 * progress as the number of ticks to run and the round index as the divisor for the percentage.
 * Each tick lowers progress by one and publishes a percentage and a time string; at zero it also
 * publishes the finished and page states. Between one-second delays, the locals live in the I$
 * fields and currentState, and label tells invokeSuspend where to resume. Other code reading
 * progress sees it fall by one per tick.
 */
package app.banner3;

import app.call5.LogHelper;
import app.core4.AppResources;
import app.core4.Logger;
import app.live.model2.RoundStatus;
import StringDecoder.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class CountdownJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public BannerViewModel currentState;
    public final int $roundIndex;
    public int I$0;
    public int I$1;
    public int I$2;
    /**
     * label 0 means the job has not started and 1 means it is resuming after a delay; any other
     * value reaches the IllegalStateException branch.
     */
    public int label;
    public final BannerViewModel this$0;

    public CountdownJob(BannerViewModel bannerViewModel, int i, Continuation<? super CountdownJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = bannerViewModel;
        this.$roundIndex = i;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new CountdownJob(this.this$0, this.$roundIndex, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CountdownJob) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int index;
        int total;
        int limit;
        BannerViewModel bannerViewModel;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                bannerViewModel = this.this$0;
                limit = bannerViewModel.progress;
                total = this.$roundIndex;
                index = 0;
                // With progress at zero or below, the job ends at once without publishing
                // anything.
                if (index >= limit) {
                    return Unit.INSTANCE;
                }
                this.currentState = bannerViewModel;
                this.I$2 = limit;
                this.I$1 = total;
                this.I$0 = index;
                this.label = 1;
                if (DelayKt.delay(1000L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                index = this.I$0;
                total = this.I$1;
                limit = this.I$2;
                bannerViewModel = this.currentState;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // one tick per second: count down, publish progress and remaining time
        do {
            // Example: total 60 and progress 30, which drops to 29; 29*100/60 is 48 in integer
            // math, giving 52 percent. The cap at 99 leaves 100 to the zero branch below.
            int percent = Math.min(99, 100 - --bannerViewModel.progress * 100 / total);
            Integer numValueOf = new Integer(percent);
            androidx.lifecycle.aeF_2 progressState = bannerViewModel.progressState;
            progressState.p3(numValueOf);
            int sec = bannerViewModel.progress;
            String timeStr;
            if (sec <= 0) {
                timeStr = StringDecoder.decode("0s");
            } else {
                // Example: 75 seconds gives 75000 ms, m 1 and s 15, so 1m15s; 45 seconds gives
                // 45s.
                int ms = sec * 1000;
                int m = ms / 60000;
                int s = (ms % 60000) / 1000;
                timeStr = m > 0 ? m + "m" + s + "s" : s + "s";
            }
            RoundStatus value = bannerViewModel.bannerState.getValue();
            if (value != null && value.isRoundActive()) {
                timeStr = AppResources.getFormattedString(com.prirerex.lite.vibe.app.R.string.qps, timeStr);
            }
            bannerViewModel.errorEvent.p3(timeStr);
            int remaining = bannerViewModel.progress;
            // At zero the bar is forced to 100 and finished and page state 2 are posted.
            // Otherwise, every fifth second from 5 upward, such as 15, 10 or 5, writes a log line
            // and refreshes the banners.
            if (remaining == 0) {
                bannerViewModel.getFinished().p3(Boolean.TRUE);
                bannerViewModel.pageState.p3(new Integer(2));
                progressState.p3(new Integer(100));
            } else if (remaining >= 3 && remaining % 5 == 0) {
                LogHelper.logValue("htenoTttociewoorRwnUCtbdDpD=rmaetanneauuae dw", new StringBuilder(), remaining, Logger.ErrorLogger, StringDecoder.decode("GemoVBleexMwodi"));
                bannerViewModel.refreshBanners();
            }
            if (++index >= limit) {
                return Unit.INSTANCE;
            }
            this.currentState = bannerViewModel;
            this.I$2 = limit;
            this.I$1 = total;
            this.I$0 = index;
            this.label = 1;
        } while (DelayKt.delay(1000L, this) != coroutine_suspended);
        return coroutine_suspended;
    }
}
