package app.chat.filter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.popup2.DeepLinkDialogFragment;

/**
 * Coroutine body that asks DeepLinkDialogFragment to show its intro on this activity's fragment
 * manager when eligible.
 */
public final class FragmentPermissionCoroutine extends JMr.mu implements Function2 {

    public int label;

    public final FragmentActivity activity;

    public FragmentPermissionCoroutine(FragmentActivity activity, JNK.jf_2<? super FragmentPermissionCoroutine> completion) {
        super(2, (JNK.jf_2) completion);
        this.activity = activity;
    }

    @Override
    public final JNK.jf_2<Unit> create(Object value, JNK.jf_2<?> completion) {
        return (JNK.jf_2<Unit>) (JNK.jf_2) new FragmentPermissionCoroutine(activity, (JNK.jf_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FragmentPermissionCoroutine) (Object) this.create((CoroutineScope) scope, (JNK.jf_2) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                String tag = StringDecoder2.WF("gmtat_t_fienycigi");
                // Set before the call, so a resumption after suspension enters case 1 and finishes
                // instead of showing the dialog again.
                label = 1;
                if (DeepLinkDialogFragment.Companion.showIntroduceIfEligible(fragmentManager, tag, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Only labels 0 and 1 are valid. Anything else means the body was resumed in an
                // unexpected state.
                throw new IllegalStateException(StringDecoder2.WF("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        return Unit.INSTANCE;
    }

}
