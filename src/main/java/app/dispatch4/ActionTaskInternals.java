package app.dispatch4;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.netease.nimlib.notification.d;

/**
 * Branches of {@link ActionTask#run()} moved unchanged here: the tree posts
 * ActionTask as kinds 3 (NamedThreadFactory), 4 (HomeTabsController), 5 (SummonManager), 6 (JsBridgeHandler),
 * 7 (PipLiveController) and 8 (ShareBridge). Kind 0 refreshes a `GameRewardBulletChat` with no refresh(); kind 2 drives
 * ProcessLifecycleOwner's shrunk internals (tc, wN, zY, p3, Cl); the default branch calls the NIM SDK's shrunk
 * `notification.d.cv`. This file stays out of the build.
 */
final class ActionTaskInternals {
    public final int kind;
    public final Object target;

    ActionTaskInternals(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                ((GameRewardBulletChat)this.target).refresh();
                return;
            }
            case 2: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner)this.target;
                // ON_PAUSE is sent only when tc is zero, and that also sets wN.
                if (owner.tc == 0) {
                    owner.wN = true;
                    owner.zY.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }

                // ON_STOP needs both p3 at zero and wN set, whether wN was set just above or
                // earlier.
                if (owner.p3 == 0 && owner.wN) {
                    owner.zY.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.Cl = true;
                }

                return;
            }
            default:
                // Any other kind treats target as d and passes it to d.cv.
                d.cv((d)this.target);
        }
    }
}
