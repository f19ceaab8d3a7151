/*
 * Coroutine started by IntroEndListener. It sets the fragment's subtitle text, waits 2000 ms, then
 * calls switchTab(2) followed by animateProgress(12L). State 0 sets the text and starts the delay,
 * state 1 resumes after the delay, and any other state throws.
 */
package app.match;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.widget.TextView;

public final class StartIntroJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final MatchFragment fragment;

    public StartIntroJob(MatchFragment matchFragment, kotlin.coroutines.Continuation<? super StartIntroJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = matchFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StartIntroJob(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartIntroJob) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        // The fragment is read before the state check so that both branches and the closing calls
        // share it.
        MatchFragment matchFragment = this.fragment;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            TextView subtitleText = matchFragment.subtitleText;
            subtitleText.setText(StringDecoder.decode("Yawhnonh rib c'raeleetsori ol ii.eul1 agnDw s m t np e lei2ry s ddd\uff01dl"));
            // State 1 is recorded before the delay, so a resumption skips the text update and goes
            // straight to the tab switch.
            this.state = 1;
            if (DelayKt.delay(2000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // These calls run only after the full wait. If the lifecycle scope is cancelled during the
        // delay, neither of them happens.
        matchFragment.switchTab(2);
        matchFragment.animateProgress(12L);
        return kotlin.Unit.INSTANCE;
    }
}
