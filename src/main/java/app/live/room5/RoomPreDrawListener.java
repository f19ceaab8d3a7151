/*
 * Waits for the room fragment's root view to get a position on screen, then acts once and removes
 * itself. For fast-start rooms it posts a tagged event, guarded by the host's enabled flag. If the
 * space below the view is too small, it switches the host's mic list to a compact form and posts a
 * GameStatusEvent based on the room's game info. It reads and changes several LiveRoomFragment2
 * fields directly.
 */
package app.live.room5;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import app.adapter.TabAdapterBase;
import display.DisplayInfo;
import app.event2.AppEventBus;
import app.upload.model.GameStatusEvent;
import app.live.invite.LiveMicListHolder;
import app.model7.TaggedValueB;
import app.ui12.ViewAndNetUtil;
import app.banner3.LiveRoomViewModel;

public final class RoomPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ConstraintLayout rootView;
    /**
     * Fragment whose flags, mic list holder and room view model are read and changed once the view
     * is placed.
     */
    public final LiveRoomFragment2 host;

    public RoomPreDrawListener(ConstraintLayout rootView, LiveRoomFragment2 host) {
        this.rootView = rootView;
        this.host = host;
    }

    @Override
    public final boolean onPreDraw() {
        int[] location = {0, 0};
        View view = this.rootView;
        view.getLocationOnScreen(location);
        // Act only once the view has a position on screen
        if (location[0] > 0 || location[1] > 0) {
            // Removing the listener here means the block below runs at most once. While both
            // coordinates are still zero or less, the listener stays and checks again on the next
            // pre-draw.
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            int mode = LiveRoomFragment2.DEFAULT_FLAG;
            LiveRoomFragment2 host = this.host;
            BaseRoomParams params = host.roomParams;
            boolean gameStatusPosted = false;
            // Clearing host.enabled before posting means a fast-start room posts this event only
            // the first time the view is placed.
            if (params != null && params.isFastStart() && host.enabled) {
                host.enabled = false;
                AppEventBus eventBus = AppEventBus.INSTANCE;
                AppEventBus.post(new TaggedValueB(77844, null));
            }
            // Too little space left below the view: switch the mic list to its compact form
            if (DisplayInfo.screenHeight - location[1] - ((Number) DisplayInfo.INSTANCE.getNavigationBarHeight().getValue()).intValue() - ViewAndNetUtil.dpToPx(60) < ViewAndNetUtil.dpToPx(170)) {
                host.micEnabled = true;
                LiveMicListHolder liveMicListHolder = host.videoModeHandler;
                // Only a mic list in chat room mode is changed. Its adapter is put in compact
                // mode, set on the list again and then refreshed, so existing rows are rebuilt.
                if (liveMicListHolder != null && liveMicListHolder.isChatRoomMode()) {
                    liveMicListHolder.gameActive = true;
                    TabAdapterBase micAdapter = liveMicListHolder.micAdapter;
                    if (micAdapter != null) {
                        micAdapter.compactMode = true;
                    }
                    RecyclerView micList = liveMicListHolder.micList;
                    if (micList != null) {
                        micList.setAdapter(micAdapter);
                    }
                    RecyclerView.Adapter<?> adapter = liveMicListHolder.micAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                LiveRoomViewModel roomViewModel = host.roomViewModel;
                LiveRoomInfo liveRoomInfo = roomViewModel.roomInfo.getValue();
                if (liveRoomInfo != null) {
                    GameInfo gameInfo = liveRoomInfo.getGameInfo();
                    if (gameInfo != null) {
                        AppEventBus eventBus = AppEventBus.INSTANCE;
                        // The first flag is true when the game info does not use the normal theme;
                        // the other two arguments are fixed.
                        AppEventBus.post(new GameStatusEvent(!gameInfo.isNormalTheme(), false, 6));
                        gameStatusPosted = true;
                    }
                }
                // With no room info or no game info, a default event with false is posted, so
                // compact mode always leads to exactly one GameStatusEvent.
                if (!gameStatusPosted) {
                    AppEventBus eventBus = AppEventBus.INSTANCE;
                    AppEventBus.post(new GameStatusEvent(false, false, 6));
                }
            }
        }
        // Returning true lets the current drawing pass proceed.
        return true;
    }
}
