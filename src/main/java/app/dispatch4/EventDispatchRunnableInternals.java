package app.dispatch4;

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import app.live.game.GameRoomPanel;
import app.live.game.RankGuideShower;
import app.banner3.RankViewModel;
import app.ui12.KvStore;
import app.dispatch2.AppUtils;
import app.user3.UserManager;
import kotlin.Unit;
import androidx.fragment.app.Fragment;
import StringDecoder.StringDecoder;

/**
 * The branch of {@link EventDispatchRunnable#run()} for opcode 3, moved unchanged here:
 * the tree posts only opcodes 4 (ShareBridge), 6 (TaskDispatcher) and 7 (PacketDispatcher). Opcode 3
 * applies a GameRoomPanel's theme and offers the rank guide through the shrunk `fE` observe call on the rank view
 * model's request. This file stays out of the build.
 */
final class EventDispatchRunnableInternals {
    public final int opcode;
    public final Object target;
    public final Object argument;

    EventDispatchRunnableInternals(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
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
        }
    }
}
