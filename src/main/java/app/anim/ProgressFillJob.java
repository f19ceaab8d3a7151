/*
 * Coroutine body that fills a CircularProgressView linearly toward its maxProgress over
 * durationMs, timed by wall clock from the first run. It loops while the scope is active, setting
 * progress and then suspending through Delays.delay. Before each suspension it saves scope,
 * startTime and state, so the next invokeSuspend call resumes in the loop with state 1. When time
 * runs out or the scope goes inactive, it calls AppUtils.ensureJobActive and sets progress to the
 * maximum.
 */
package app.anim;

import kotlinx.coroutines.CoroutineScope;
import runtime.FunGamePlayType;
import StringDecoder.StringDecoder;

import timing.Delays;

import ranges.FloatRanges;

import app.util8.AppUtils;

import com.prirerex.lite.vibe.app.widget.CircularProgressView;

public final class ProgressFillJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    
    /**
     * The CoroutineScope handed to create, kept in a field because it must survive each
     * suspension.
     */
    private Object scope;
    public long startTime;
    public int state;
    public final long durationMs;
    public final CircularProgressView progressView;

    public ProgressFillJob(long durationMs, CircularProgressView progressView, kotlin.coroutines.Continuation<? super ProgressFillJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.durationMs = durationMs;
        this.progressView = progressView;
    }

    // 创建协程 Continuation 并同步初始化字段
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each launch gets a new instance with its own state and startTime; scope comes from
        // value, not from this instance.
        ProgressFillJob job = new ProgressFillJob(this.durationMs, this.progressView, (kotlin.coroutines.Continuation) completion);
        job.scope = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
    }

    // 协程启动入口
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProgressFillJob) (kotlin.coroutines.Continuation) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // 0 means first entry and 1 means resumed after a delay; any other value throws.
        int i = this.state;
        long startTime;
        CoroutineScope scope;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            scope = (CoroutineScope) this.scope;
            // The start time is taken only on first entry; resumes reuse the saved value, so the
            // fill keeps its pace.
            startTime = System.currentTimeMillis();
        } else if (i == 1) {
            startTime = this.startTime;
            scope = (CoroutineScope) this.scope;
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        CircularProgressView progressView = this.progressView;
        while (FunGamePlayType.isActive(scope)) {
            long elapsed = System.currentTimeMillis() - startTime;
            long j = this.durationMs;
            // A durationMs of zero or less ends the loop before the division is reached.
            if (elapsed >= j) {
                break;
            }
            float maxProgress = progressView.maxProgress;
            // The value is elapsed / duration scaled to the maximum, then passed through
            // FloatRanges.clamp. For example, durationMs 2000, maxProgress 100 and 500 ms elapsed
            // give 25.
            progressView.setCurrentProgress(FloatRanges.clamp(elapsed * maxProgress / j, maxProgress));
            this.scope = scope;
            this.startTime = startTime;
            this.state = 1;
            // When delay suspends, the marker is returned and the coroutine machinery later calls
            // invokeSuspend again with state 1.
            if (Delays.delay(this) == suspended) {
                return suspended;
            }
        }
        AppUtils.ensureJobActive(scope.getCoroutineContext());
        // The loop's last step is below the maximum, so this final set makes the view end full.
        progressView.setCurrentProgress(progressView.maxProgress);
        return kotlin.Unit.INSTANCE;
    }
}
