package app.dispatch4;


import androidx.fragment.app.Fragment;

import app.dispatch2.AppUtils;
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.netease.nimlib.biz.dispatch.b_2;
import com.netease.nimlib.biz.response.a_2;
import app.ui12.KvStore;
import app.live.game.GameRoomPanel;
import app.live.game.RankGuideShower;
import kotlin.Unit;
import app.banner3.RankViewModel;
import StringDecoder.StringDecoder;
import app.dispatch.TaskDispatcher;
import app.user3.UserManager;
import app.core4.Logger;
import web.JsBridgeHost;
import web.JsPayload;


// Runs one of several deferred actions; the opcode picks the action, target and argument are its captured values.
public final class EventDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value other than 0 through 7 falls to the default branch.
     */
    public final int opcode;
    public final Object target;
    public final Object argument;

    public EventDispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each branch casts target and argument to the types it expects. A mismatched pairing
        // fails with ClassCastException only when run() executes.
        switch (opcode) {
            case 3: {
                GameRoomPanel panel = (GameRoomPanel) target;
                LiveRoomInfo roomInfo = (LiveRoomInfo) argument;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = panel.lifecycleOwner;
                Object hostFragment = lifecycleOwner;
                // Only a Fragment owner is passed to isHostGone. Any other lifecycle owner is
                // passed as null.
                if (!(lifecycleOwner instanceof Fragment)) {
                    hostFragment = null;
                }

                // Stops before any theme or panel change when the host is reported gone.
                if (panel.isHostGone((Fragment) hostFragment)) {
                    return;
                }

                if (roomInfo.isGameRoom()) {
                    GameInfo game = roomInfo.getGameInfo();
                    Unit result;
                    if (game != null) {
                        // A normal theme falls back to the room params' game info, which may be
                        // null when roomParams is unset.
                        if (game.isNormalTheme()) {
                            BaseRoomParams params = panel.roomParams;
                            panel.showDefaultTheme(params != null ? params.getGameInfo() : null);
                        } else {
                            panel.showGameTheme(game, false);
                        }

                        // Breaking out of l1 skips only the rank guide. The theme is already
                        // applied and result is still set.
                        l1:
                        {
                            long now = System.currentTimeMillis();
                            // The guide is offered only up to guideDeadline inclusive: a time
                            // equal to the deadline still qualifies.
                            boolean valid = now <= ((Number) panel.guideDeadline.getValue()).longValue();
                            if (valid) {
                                KvStore store = KvStore.INSTANCE;
                                String key = StringDecoder.decode("sa_wreed_okgeiuh_nadgm");
                                Boolean defaultValue = Boolean.FALSE;
                                // Skipped once the stored flag is true. A missing value reads as
                                // false.
                                if (!KvStore.getBoolean(key, defaultValue)) {
                                    // Interviewees get the guide regardless. Other users get it
                                    // only when private calls are enabled.
                                    if (!AppUtils.isCurrentUserInterviewee()) {
                                        boolean canPrivate = UserManager.isPrivateCallEnabled();
                                        if (!canPrivate) {
                                            break l1;
                                        }
                                    }

                                    RankViewModel viewModel = panel.rankViewModel;
                                    (viewModel == null ? null : viewModel).loadRankGuide().fE(lifecycleOwner, new RankGuideShower(panel));
                                }
                            }
                        }

                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }

                    // result is null only when the game room has no game info. In that case the
                    // default theme is shown instead.
                    if (result == null) {
                        BaseRoomParams params2 = panel.roomParams;
                        panel.showDefaultTheme(params2 != null ? params2.getGameInfo() : null);
                    }
                } else {
                    panel.hideGamePanel();
                }

                return;
            }
            case 4: {
                JsBridgeHost host = (JsBridgeHost) target;
                JsPayload content = (JsPayload) argument;
                // The payload is concatenated as-is between the two decoded pieces, so it must
                // already be valid script text at that position.
                String script = StringDecoder.decode("jpnga:GyrgTie:Cmoeneecv{(psahamt") + content.getPayload() + StringDecoder.decode("})");
                host.webView.loadUrl(script);
                Logger logger = Logger.INSTANCE;
                String message = StringDecoder.decode("smtpsGheyiwTce");
                logger.d(host.logTag, message);
                return;
            }
            case 6: {
                TaskDispatcher taskDispatcher = (TaskDispatcher) target;
                Runnable runnable = (Runnable) argument;

                // Any Throwable, Errors included, goes to onTaskError with the current thread
                // instead of escaping run().
                try {
                    runnable.run();
                    return;
                } catch (Throwable error) {
                    Thread thread = Thread.currentThread();
                    taskDispatcher.dispatchUncaught(thread, error);
                    return;
                }
            }
            case 7:
                b_2.h1((b_2) target, (a_2) argument);
                return;
        }
    }
}
