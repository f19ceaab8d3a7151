/*
 * Coroutine body that takes a millisecond count and splits it into hour, minute, second and
 * millisecond parts for the four TextViews of a VipCardCountDownView. The hour, minute and second
 * parts go through formatTwoDigits, and the millisecond part is padded to three characters here. A
 * value of zero or less sets all four fields from fixed strings instead of computing them. It
 * never suspends.
 */
package app.panel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import StringDecoder.StringDecoder;

import android.widget.TextView;

import com.prirerex.lite.vibe.app.internal.widget.VipCardCountDownView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import text.TextBuilder;

/**
 * 接收剩余毫秒数，更新倒计时的 4 个 TextView。
 */
public final class CountDownTickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public long remainingMillis;
    public final VipCardCountDownView countDownView;

    public CountDownTickCoroutine(VipCardCountDownView view, Continuation<? super CountDownTickCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.countDownView = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        CountDownTickCoroutine coroutine = new CountDownTickCoroutine(countDownView, (Continuation) completion);
        // The value may be any Number and is narrowed to long. invokeSuspend later reads it back
        // from remainingMillis.
        coroutine.remainingMillis = (long) ((Number) value).longValue();
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        long ms = ((Number) p1).longValue();
        return ((CountDownTickCoroutine) (Object) create(Long.valueOf(ms), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        long ms = remainingMillis;
        VipCardCountDownView view = countDownView;

        TextView millisText = view.millisText;
        TextView secondText = view.secondText;
        TextView minuteText = view.minuteText;
        TextView hourText = view.hourText;

        if (ms > 0) {
            // Worked example: 3723456 ms gives 1 hour, then (3723456 % 3600000) / 60000 = 2
            // minutes, (3723456 % 60000) / 1000 = 3 seconds, and 456 ms. Hours are not wrapped at
            // 24.
            long hours = ms / 3600000L;
            hourText.setText(VipCardCountDownView.formatTwoDigits(view, hours));

            long minutes = (ms % 3600000L) / 60000L;
            minuteText.setText(VipCardCountDownView.formatTwoDigits(view, minutes));

            long seconds = (ms % 60000L) / 1000L;
            secondText.setText(VipCardCountDownView.formatTwoDigits(view, seconds));

            long millis = ms % 1000L;
            String milliStr;
            // Milliseconds under 10 are passed with "00" to TextBuilder.concat. Values from 10 to
            // 99 get one leading zero, so 45 shows as 045, and values from 100 to 999 are shown as
            // they are.
            if (millis < 10L) {
                milliStr = TextBuilder.concat("00", new StringBuilder(), millis);
            } else {
                milliStr = millis < 100L ? "0" + millis : String.valueOf(millis);
            }
            millisText.setText(milliStr);
        } else {
            hourText.setText(StringDecoder.decode("00"));
            minuteText.setText(StringDecoder.decode("00"));
            secondText.setText(StringDecoder.decode("00"));
            millisText.setText(StringDecoder.decode("000"));
        }

        return Unit.INSTANCE;
    }
}
