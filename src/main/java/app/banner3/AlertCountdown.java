/*
 * Runs a per-second countdown as a suspendable body: it reads the view model's seconds once as the
 * number of ticks, then on each tick waits one second, decrements seconds, formats the remaining
 * time and publishes the count and a message. When seconds reaches zero, it also publishes the
 * alert flag. The label field records where to resume after a delay, and the view model, limit,
 * counter and flag are saved to fields before each suspension and restored in case 1. After the
 * last tick, a countdown without alert logs a PK_GOING room event for the owner flag.
 */
package app.banner3;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.core4.AppResources;
import app.core4.CountdownFlows;
import app.core4.Logger;
import app.live.listeners.EventLogger;
import app.live.listeners.PkEventType;
import com.prirerex.lite.vibe.app.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import logging.LogHelper;

public final class AlertCountdown extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Hold the view model, loop limit (I$0), loop counter (I$1) and alert flag (Z$0) across
     * suspensions.
     */
    public CountdownViewModel L$0;
    public int I$0;
    public int I$1;
    public boolean Z$0;
    /**
     * Resume point: 0 on the first run, 1 after a delay.
     */
    public int label;

    /**
     * Captured once and copied into every new instance by create.
     */
    public final CountdownViewModel this$0;
    public final boolean $alert;
    public final boolean $isOwner;

    public AlertCountdown(CountdownViewModel countdownViewModel, boolean z, boolean z2,
                          Continuation<? super AlertCountdown> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = countdownViewModel;
        this.$alert = z;
        this.$isOwner = z2;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                           Continuation<?> continuation) {
        // The new instance has zeroed state fields, so it starts at label 0.
        return (Continuation<Unit>) (Continuation) new AlertCountdown(this.this$0, this.$alert, this.$isOwner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {
        return ((AlertCountdown) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i;
        boolean bl;
        int i2;
        CountdownViewModel countdownViewModel;
        countdown:
        {
            switch (this.label) {

                case 0:
                    ResultKt.throwOnFailure(obj);
                    countdownViewModel = this.this$0;
                    // The limit is fixed here; for example, seconds 3 gives three ticks that
                    // publish 2, 1 and 0.
                    i2 = countdownViewModel.seconds;
                    bl = this.$alert;
                    i = 0;
                    // With zero or negative seconds, no tick runs and control goes straight to the
                    // closing event check.
                    if (i >= i2)
                        break countdown;
                    this.L$0 = countdownViewModel;
                    this.I$0 = i2;
                    this.Z$0 = bl;
                    this.I$1 = i;
                    this.label = 1;
                    // On suspension the marker is returned, and the resumed call enters case 1
                    // with the saved values.
                    if (DelayKt.delay(1000L, this) == suspended)
                        return suspended;
                    break;

                case 1:
                    i = this.I$1;
                    bl = this.Z$0;
                    i2 = this.I$0;
                    countdownViewModel = this.L$0;
                    // Rethrows a failure from the delay, such as cancellation, before any tick
                    // runs.
                    ResultKt.throwOnFailure(obj);
                    break;

                default:
                    throw new IllegalStateException(StringDecoder.StringDecoder.decode(
                            "c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"
                    ));
            }

            String string;
            // One tick per second: wait, then count down and publish count, text and end state.
            do {
                int n = countdownViewModel.seconds - 1;
                countdownViewModel.seconds = n;
                // Remaining time in milliseconds; for example, 2 seconds left gives 2000.
                long millis = n * 1000L;
                String formatDuration = CountdownFlows.formatDuration(millis);
                Logger logger = Logger.ErrorLogger;
                logger.d(StringDecoder.StringDecoder.decode("PoeomgMSslPwreeeroKiVdoorRsc"),
                        StringDecoder.StringDecoder.decode("oiTS i=rnkemctt") + formatDuration + StringDecoder.StringDecoder.decode(" mTdi=Eseni") + bl);

                final Integer seconds = countdownViewModel.seconds;
                countdownViewModel.resultData.setValue(seconds);

                // The alert flag selects which of two message templates receives the formatted
                // time.
                if (bl) {
                    Object[] args = {formatDuration};
                    string = AppResources.getFormattedString(R.string.qyz, args);
                } else {
                    string = AppResources.getFormattedString(R.string.qz_, formatDuration);
                }
                countdownViewModel.messageData.setValue(string);

                // Only the tick that lands on zero publishes the alert flag to errorData.
                if (countdownViewModel.seconds == 0) {
                    String tag = StringDecoder.StringDecoder.decode("PoeomgMSslPwreeeroKiVdoorRsc");
                    LogHelper.logWithFlag("o msih=EnnTdeisiFni", new StringBuilder(), bl, logger, tag);
                    final Boolean value = bl;
                    countdownViewModel.errorData.setValue(value);
                }
                // The counter, not seconds, ends the loop after the fixed number of ticks.
                if (++i >= i2)
                    break countdown;
                this.L$0 = countdownViewModel;
                this.I$0 = i2;
                this.Z$0 = bl;
                this.I$1 = i;
                this.label = 1;
            } while (DelayKt.delay(1000L, this) != suspended);
            return suspended;
        }
        if (!this.$alert) {
            PkEventType pkEventType = PkEventType.PK_GOING;
            EventLogger.logRoomEventWithDefaults(
                    this.$isOwner, pkEventType, 1, null, null, null, 56);
        }

        return Unit.INSTANCE;
    }
}
