package app.live.tasks;

import java.util.LinkedHashSet;

import StringDecoder.StringDecoder;
import app.core4.AppResources;
import app.layout.ResourceMaintenance;
import app.message2.RequestSender;
import app.live.room3.PermissionDeniedHandler;
import app.live.room3.PermissionResultHandler;
import app.live.room3.ScreenSharePresenter;
import app.ui12.ActivityHelper;
import com.prirerex.lite.vibe.app.R;

import avG.aOy$L;
import app.dispatch4.bgc;
import androidx.compose.material.ripple.RippleHostView;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.apm.event.a_2;

/**
 * The branches of {@link SwitchRunnable#run()} for kinds 3, 4, 9, 13 and 14, moved unchanged here:
 * the tree builds app.live.tasks.SwitchRunnable only with kinds 1, 6, 8, 10, 11 and 15
 * (DateAdapter, PkMatchPanel, LiveWallPresenter, PipLiveController, FeatureBridge, CdnPoller), and these five
 * call shrunk library internals no public API gives: kind 3 {@code avG.aOy$L} / {@code bgc} sessions, kind 4
 * Compose's {@code RippleHostView.Dz}, kind 13 the NIM UI kit's {@code MessageListPanelEx.fE}, kind 9 {@code app.layout.ResourceMaintenance} (declared nowhere; the
 * tree's CacheIndex.showDialog takes a Context and seven arguments, not this Fragment-first eight), kind 14 nimlib's
 * {@code a_2.h1}. This file stays out of the build.
 */
final class SwitchRunnableInternals {

    static void run(int type, Object target) {
        switch (type) {
            case 3:
                aOy$L stateCallback = (aOy$L) target;
                LinkedHashSet<bgc> sessions = new LinkedHashSet<>();
                // Both collections are copied under the lock, and callbacks run after it is
                // released. A session found in both collections is notified only once, and
                // sessions from oN come first.
                synchronized (stateCallback.this$0.cv) {
                    sessions.addAll(new LinkedHashSet<>(stateCallback.this$0.oN));
                    sessions.addAll(new LinkedHashSet<>(stateCallback.this$0.fE));
                }
                for (bgc session : sessions) {
                    session.cv().tc(session);
                }
                return;
            case 4:
                RippleHostView.Dz((RippleHostView) target);
                return;
            case 9:
                ScreenSharePresenter screenSharePresenter = (ScreenSharePresenter) target;
                // When the fragment is invalid, nothing is sent and no dialog is shown.
                if (!ActivityHelper.isInvalid(screenSharePresenter.getFragment())) {
                    RequestSender.sendStatusThirtyOne(StringDecoder.decode("shwo"));
                    ResourceMaintenance.showDialog(screenSharePresenter.getFragment(), AppResources.getString5(R.string.qi8), null, AppResources.getString5(R.string.qi4), AppResources.getString5(R.string.qi_), PermissionDeniedHandler.INSTANCE, new PermissionResultHandler(screenSharePresenter), 20);
                }
                return;
            case 13:
                MessageListPanelEx.fE((MessageListPanelEx) target);
                return;
            case 14:
                a_2.h1((a_2) target);
                return;
        }
    }
}
