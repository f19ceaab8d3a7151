package app.chat.filter;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import KoV.ahU;

import StringDecoder.StringDecoder2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.popup2.DeepLinkDialogFragment;

/**
 * Coroutine body that asks DeepLinkDialogFragment to show its intro on this activity's fragment
 * manager when eligible.
 */
public final class FragmentPermissionCoroutine extends JMr.mu implements Dz_2 {

    public int label;

    public final FragmentActivity activity;

    public FragmentPermissionCoroutine(FragmentActivity activity, JNK.jf_2<? super FragmentPermissionCoroutine> completion) {
        super(2, (JNK.jf_2) completion);
        this.activity = activity;
    }

    @Override
    public final JNK.jf_2<FA> create(Object value, JNK.jf_2<?> completion) {
        return (JNK.jf_2<FA>) (JNK.jf_2) new FragmentPermissionCoroutine(activity, (JNK.jf_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FragmentPermissionCoroutine) (Object) this.create((ahU) scope, (JNK.jf_2) completion))
                .invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = JQ3.L.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                tg.h1($result);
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
                tg.h1($result);
                break;
            default:
                // Only labels 0 and 1 are valid. Anything else means the body was resumed in an
                // unexpected state.
                throw new IllegalStateException(StringDecoder2.WF("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        return FA.h1;
    }

}
