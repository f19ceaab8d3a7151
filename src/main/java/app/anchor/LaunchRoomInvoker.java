package app.anchor;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import JNK.jf_2;

import KoV.ahU;
import KoV.aoG;

import android.content.Context;

import app.calltask.ListType;
import app.chatpage.ChatPageType;

/**
 * Coroutine body started by launchRoom that runs showRoom with fixed arguments and passes itself
 * as the completion.
 */
public final class LaunchRoomInvoker extends mu implements Dz_2 {
    public int label;
    public final Context context;
    public final String targetUid;
    public final ChatPageType type;
    public final ListType source;
    public final AfterCallAction mode;
    public final String extra;

    public LaunchRoomInvoker(Context context, String targetUid, ChatPageType type, ListType source, AfterCallAction mode, String extra, jf_2<? super LaunchRoomInvoker> completion) {
        super(2, (jf_2) completion);
        this.context = context;
        this.targetUid = targetUid;
        this.type = type;
        this.source = source;
        this.mode = mode;
        this.extra = extra;
    }

    @Override
    public final jf_2<FA> create(Object o, jf_2<?> completion) {
        // Each start gets a fresh instance with the same arguments and its own label, set back to
        // 0.
        return (jf_2<FA>) (jf_2) new LaunchRoomInvoker(context, targetUid, type, source, mode, extra, (jf_2) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((LaunchRoomInvoker) (Object) create((ahU) o, (jf_2) o1)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        JQ3.L suspended = JQ3.L.COROUTINE_SUSPENDED;
        int label = this.label;
        // Label 1 means showRoom has already finished after suspending, so nothing is left to do.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(aoG.WF("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            tg.h1(o);
        } else {
            tg.h1(o);
            Context context = this.context;
            String targetUid = this.targetUid;
            ChatPageType type = this.type;
            ListType source = this.source;
            AfterCallAction mode = this.mode;
            String extra = this.extra;
            // Set before the call so that, if showRoom suspends, the resume skips a second launch.
            this.label = 1;
            if (LiveRoomLauncher.showRoom(context, targetUid, type, source, mode, extra, this) == suspended) {
                return suspended;
            }
        }
        return FA.h1;
    }
}
