/*
 * Runs in two steps after the intro animation. The first call writes a decoded message into the
 * host's status view and suspends for 2 seconds. On resume it moves the host to page 2 and calls
 * the companion's updateProgress with both flags false. label, 0 before the wait and 1 after it,
 * decides which step runs.
 */
package app.match;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;

import android.view.View;
import android.widget.TextView;

import StringDecoder.StringDecoder;

/**
 * 动画完成后的处理协程。
 *
 * 更新状态文本，延迟 2 秒后切换页面。
 */
public final class IntroCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 runs the text-and-wait step and 1 the step after the wait. Any other value throws
     * IllegalStateException.
     */
    public int label;
    public final ValdaZoFragment host;

    public IntroCoroutine(ValdaZoFragment host, kotlin.coroutines.Continuation<? super IntroCoroutine> cont) {
        super(2, (kotlin.coroutines.Continuation) cont);
        this.host = host;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> cont) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation)
            new IntroCoroutine(host, (kotlin.coroutines.Continuation) cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((IntroCoroutine) (Object) create((CoroutineScope) p1,
                (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        ValdaZoFragment wall = host;

        switch (state) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);

                // 更新状态文本
                TextView statusTv = wall.statusView;
                // The status view must be bound by the time the animation ends, since setText is
                // reached without a null check.
                View statusTarget = (statusTv != null) ? statusTv : null;

                String text = StringDecoder.decode("Yawhnonh rib c'raeleetsori ol ii.eul1 agnDw s m t np e lei2ry s ddd\uff01dl");
                ((TextView) statusTarget).setText(text);

                // 延迟 2 秒
                this.label = 1;
                // If delay suspends, the method returns here and is entered again with label 1. If
                // delay finishes at once, break falls through to the page switch in the same call.
                if (DelayKt.delay(2000L, this) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            }

            case 1:
                // A cancelled wait is rethrown here, so cancellation skips the page switch.
                kotlin.ResultKt.throwOnFailure(result);
                break;

            default:
                throw new IllegalStateException(StringDecoder.decode(
                    "c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // 切换到下一阶段页面
        int defaultState = ValdaZoFragment.DEFAULT_STATE;
        int page = 2;
        // The page is switched before the progress update is requested.
        wall.setPage(page);
        ValdaZoFragment.Companion.updateProgress(wall, false, false);
        return kotlin.Unit.INSTANCE;
    }
}
