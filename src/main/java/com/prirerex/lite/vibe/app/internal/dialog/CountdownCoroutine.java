/*
 * Runs the countdown shown in a DailyTaskDialog. Each tick decrements a seconds counter, shows it
 * in the dialog's countdown view and suspends for one second. The dialog is dismissed once the
 * counter goes below zero. The counter starts from the task's refresh seconds and is kept in a
 * field across suspensions.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import pay.net.MediaUtils;

public final class CountdownCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Remaining seconds, saved before each suspension and restored on resume.
     */
    public int secondsLeft;
    /**
     * 0 on first entry, 1 after a one-second delay; any other value throws.
     */
    public int state;
    public final DailyTaskDialog dialog;

    public CountdownCoroutine(DailyTaskDialog dialog, Continuation<? super CountdownCoroutine> completion) {
        super(2, (Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CountdownCoroutine(this.dialog, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CountdownCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        int secondsLeft;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            secondsLeft = this.secondsLeft;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // Example: refresh 3 shows 2, 1, 0 a second apart, then dismisses after the third
            // delay; refresh 0 dismisses at once without showing anything.
            secondsLeft = this.dialog.getTask().getRefreshSecond();
        }

        // Ticks once per second and closes the dialog when the countdown runs out.
        do {
            secondsLeft--;
            DailyTaskDialog dialog = this.dialog;
            if (secondsLeft < 0) {
                dialog.dismiss();
                return Unit.INSTANCE;
            }

            TextView countdownView = dialog.countdownView;
            countdownView.setText(MediaUtils.formatDurationClamped(secondsLeft));
            // Both are saved before the delay, since a suspended delay resumes here only through a
            // fresh invokeSuspend call.
            this.secondsLeft = secondsLeft;
            this.state = 1;
        } while (DelayKt.delay(1000L, this) != suspended);

        // Reached only when the delay suspended; if delay finished without suspending, the loop
        // runs again directly.
        return suspended;
    }
}
