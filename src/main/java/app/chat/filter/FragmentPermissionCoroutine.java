/*
 * Asks DeepLinkDialogFragment.Companion.showIntroduceIfEligible to show its introduce dialog in
 * the given activity's support fragment manager under a fixed tag. The coroutine completes with
 * Unit once that suspending call returns.
 */
package app.chat.filter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.popup2.DeepLinkDialogFragment;

public final class FragmentPermissionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before the dialog call and 1 after it resumes; other values throw.
     */
    public int label;

    /**
     * Captured at construction and passed on by create, so every copy made for a launch targets
     * the same activity.
     */
    public final FragmentActivity activity;

    public FragmentPermissionCoroutine(FragmentActivity activity, kotlin.coroutines.Continuation<? super FragmentPermissionCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new FragmentPermissionCoroutine(activity, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FragmentPermissionCoroutine) (Object) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // The activity's support fragment manager is used, so the dialog joins this
                // activity's fragment stack.
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                String tag = StringDecoder.decode("gmtat_t_fienycigi");
                // Advanced before the call so that a suspended call resumes in case 1 instead of
                // running again.
                label = 1;
                if (DeepLinkDialogFragment.Companion.showIntroduceIfEligible(fragmentManager, tag, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // A failure from the dialog call surfaces here and propagates to the caller.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        return Unit.INSTANCE;
    }

}
