/*
 * Makes the number in the host's title view drift, as a coroutine state machine. While the host's
 * pageState is 0 it waits 2 seconds, adds a random step from -21 to 21 and repeats. label is 0 for
 * a fresh start and 1 after any wait. The loop ends when pageState leaves 0 or on the first
 * exception. Cancellation is one such exception: it comes back through throwOnFailure and is
 * printed like the others.
 */
package app.match;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;

import android.widget.TextView;

import StringDecoder.StringDecoder;

/**
 * 计数器循环协程。
 *
 * 页面状态为 0 时，每 2 秒随机调整标题数字；出现异常时结束循环。
 */
public final class CounterLoop extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before the first run and 1 after suspending in delay. Any other value makes invokeSuspend
     * throw IllegalStateException.
     */
    public int label;
    public final ValdaZoFragment host;

    public CounterLoop(ValdaZoFragment host, kotlin.coroutines.Continuation<? super CounterLoop> cont) {
        super(2, (kotlin.coroutines.Continuation) cont);
        this.host = host;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> cont) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation)
            new CounterLoop(host, (kotlin.coroutines.Continuation) cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CounterLoop) (Object) create((CoroutineScope) p1,
                (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;

        switch (state) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                break;

            case 1:
                // 恢复结果在下方 try 中检查
                break;

            default:
                throw new IllegalStateException(StringDecoder.decode(
                    "c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        try {
            // A resume only checks the result of the delay and then drops straight into the loop
            // body, skipping the first pageState test.
            if (state == 1) {
                kotlin.ResultKt.throwOnFailure(result);
            } else {
                // 页面状态非 0 时不计数
                int pageMode = host.pageState;
                // Checked once before the first wait, so a host that is not on page 0 never starts
                // counting.
                if (pageMode != 0) {
                    return kotlin.Unit.INSTANCE;
                }

                // 延迟 2 秒后进入循环
                this.label = 1;
                // Returning SUSPENDED hands control back. When the wait ends, invokeSuspend runs
                // again with label 1 and enters the loop body.
                if (DelayKt.delay(2000L, this) == SUSPENDED) {
                    return SUSPENDED;
                }
            }

            // 循环体
            do {
                // 获取标题视图
                TextView wallTitle = host.wallTitleView;
                TextView titleTarget = (wallTitle != null) ? wallTitle : null;

                // 获取并解析当前数字
                TextView dataTv = (wallTitle != null) ? wallTitle : null;
                String currentStr = dataTv.getText().toString();
                // The title must hold a plain integer. Text such as "1.5k" makes parseInt throw
                // NumberFormatException, which ends the loop through the catch below.
                int oldVal = Integer.parseInt(currentStr);

                // 生成随机增量 [-21, 21] 并更新
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(-21, 21);
                int delta = kotlin.ranges.RangesKt.random(range, kotlin.random.Random.Default);
                // For example, 100 with a step of -7 becomes 93. Enough negative steps take the
                // number below zero.
                int newVal = oldVal + delta;
                titleTarget.setText(String.valueOf(newVal));

                // 再次检查页面状态并延迟
                int otherMode = host.pageState;
                // Checked after each update and before the wait. Because a resume goes straight to
                // the update, a page change during a wait still lets one more update happen.
                if (otherMode != 0) {
                    return kotlin.Unit.INSTANCE;
                }

                // The loop repeats in place while delay completes without suspending. Otherwise
                // SUSPENDED is returned and the next resume enters the body again.
                this.label = 1;
            } while (DelayKt.delay(2000L, this) != SUSPENDED);
            return SUSPENDED;
        } catch (Exception e) {
            // Catches everything the body throws, including a missing title view and rethrown
            // cancellation, and the coroutine then finishes with Unit.
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
