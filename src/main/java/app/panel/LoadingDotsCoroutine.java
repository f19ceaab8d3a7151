/*
 * Coroutine that animates a LoadingTextView by cycling through its dotFrames once per second. It
 * first waits one second. Then on each pass it shows the frame at dotIndex modulo the frame count,
 * advances dotIndex, and stops once the view's loading flag is false. State 1 marks a pending
 * delay, and cancellation during a delay ends the coroutine with Unit.
 */
package app.panel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

import app.util.ListJoiner;

import com.prirerex.lite.vibe.app.internal.widget.LoadingTextView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadingDotsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final LoadingTextView textView;

    public LoadingDotsCoroutine(LoadingTextView view, Continuation<? super LoadingDotsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.textView = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadingDotsCoroutine(textView, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadingDotsCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        try {
            int label = this.state;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);

                this.state = 1;
                if (DelayKt.delay(1000L, this) == suspended) {
                    return suspended;
                }
            }

            // Delay 返回后，更新文字
            while (true) {
                // dotFrames must hold at least one frame, because its size is the divisor. With
                // three frames, dotIndex 0, 1, 2, 3 shows frames 0, 1, 2, 0.
                List<String> list = textView.dotFrames;
                String newText = (String) ListJoiner.getOrNull(
                        textView.dotIndex % list.size(), list);
                if (newText != null) {
                    textView.setText(newText);
                }
                // dotIndex lives on the view, so a later run continues from the frame this one
                // reached.
                textView.dotIndex++;

                // loading is checked after a frame is drawn, so one more frame appears after it
                // turns false.
                if (!textView.loading) {
                    return Unit.INSTANCE;
                }
                this.state = 1;
                if (DelayKt.delay(1000L, this) != suspended) {
                    continue;
                }
                break;
            }
            return suspended;
        } catch (CancellationException cancel2) {
            // 协程被取消时文字停留在当前帧，无需清理
            return Unit.INSTANCE;
        }
    }
}
