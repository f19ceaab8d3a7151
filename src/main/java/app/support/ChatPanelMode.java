/*
 * Handles banner clicks for a game banner holder, pull-to-refresh for a photo wall fragment, and
 * list item clicks for a settings controller. Each handler reads and updates state on its target.
 * A banner click also logs analytics and then either opens a game configuration page or posts a
 * start-game event.
 */
package app.support;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lite.vibe.app.lib_commons.model.MeetMatchData;
import com.prirerex.lite.vibe.app.lib_commons.model.MeetMatchTipData;
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.Iterator;
import java.util.List;

import app.dispatch2.AppUtils;
import app.adapter.GameBannerAdapter;
import app.analytics4.EventBuilder;
import app.analytics4.EventLogger;
import app.contacts.list.MatchTipAdapter;
import app.dialog.internal.DialogPresenter;
import app.event2.EventBus;
import app.live.gift2.GameBannerHolder;
import app.live.gift2.GameConfigConsumer;
import gameevents.LiveStartGameEvent;
import app.lifecycle6.ViewModelBase;
import app.valdazo.SettingsController;
import app.photowall.PhotoWallFragment;
import app.adapter.ContentAdapterBase;
import app.banner3.LiveRoomViewModel;
import app.banner3.RankViewModel;
import log.api.Analytics;
import StringDecoder.StringDecoder;
import app.core4.ClickUtils;

/**
 * Shared callback adapter; the type of {@code target} depends on which callback is invoked.
 */
public final class ChatPanelMode
        implements SwipeRefreshLayout.OnRefreshListener,
        ContentAdapterBase.OnItemClickListener,
        OnBannerListener {
    public final Object target;

    public ChatPanelMode(Object target) {
        this.target = target;
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        GameBannerHolder holder = (GameBannerHolder) this.target;
        GameInfo info = (GameInfo) data;

        BannerAdapter bannerAdapter = holder.adapter;
        GameBannerAdapter.ItemHolder itemHolder = (GameBannerAdapter.ItemHolder) bannerAdapter.getViewHolder();
        // The banner's current item view is briefly disabled before any other work.
        ClickUtils.disableClickBriefly(itemHolder.itemView);

        String eventName = StringDecoder.decode("ccikl");
        LiveRoomViewModel roomViewModel = holder.roomViewModel;
        String rankCount = String.valueOf(roomViewModel.rankCount.getValue());
        String gameId = info.getGameId();
        // The event carries the room's rank count as text and the game id, with a decoded fallback
        // when the id is null.
        EventLogger.INSTANCE.logSimpleEvent(eventName, rankCount, gameId != null ? gameId : StringDecoder.decode(""));

        LiveRoomViewModel savedRoomViewModel = holder.roomViewModel;
        // The selected game id is stored on the room model before refreshing, even when it is
        // null.
        savedRoomViewModel.gameIdSaved.setValue(info.getGameId());

        RankViewModel rankViewModel = holder.gameViewModel;
        // The rank refresh is skipped when the holder has no game view model; the same null check
        // gates the config page below.
        if (rankViewModel != null) {
            String refreshGameId = info.getGameId();
            rankViewModel.refresh(refreshGameId != null ? refreshGameId : StringDecoder.decode(""));
        }
        // Game types needing config open a page whose data callbacks are observed with the
        // holder's lifecycle owner and a GameConfigConsumer, then shown as a dialog on the host
        // activity. Other types post a start-game event directly.
        if (info.getGameType().requiresConfig()) {
            RankViewModel pageViewModel = holder.gameViewModel;
            if (pageViewModel != null) {
                String pageGameId = info.getGameId();
                if (pageGameId == null) {
                    pageGameId = StringDecoder.decode("");
                }
                LiveRoomViewModel pageRoomViewModel = holder.roomViewModel;
                ViewModelBase page = RankViewModel.requestPage(pageViewModel, pageGameId, pageRoomViewModel.getRoomName(), null, 4);
                GameConfigConsumer consumer = new GameConfigConsumer(holder, info);
                page.dataCallbacks.observe(holder.lifecycleOwner, consumer);
                androidx.fragment.app.FragmentActivity host = holder.host;
                DialogPresenter.showDialogForActivity(page, host);
            }
        } else {
            EventBus bus = EventBus.INSTANCE;
            EventBus.post(new LiveStartGameEvent(info, null, StringDecoder.decode("bnearn")));
        }
    }

    @Override
    public final void onRefresh() {
        PhotoWallFragment fragment = (PhotoWallFragment) this.target;
        int screenId = PhotoWallFragment.DEFAULT_PAGE;
        EventBuilder event = new EventBuilder(StringDecoder.decode("p_elrlhlwif_s_upcla"));
        event.put(StringDecoder.decode("frmo"), fragment.listType.name());
        Analytics.Reporter.report(event, false, 3);
        // pageIndex is reset to 0 only for an interviewee; other users reload with their current
        // page index, and loadData(true) runs in both cases.
        if (AppUtils.isCurrentUserInterviewee()) {
            fragment.pageIndex = 0;
        }
        fragment.loadData(true);
    }

    @Override
    public final void onItemClick(ContentAdapterBase adapter, View view, int position) {
        SettingsController controller = (SettingsController) this.target;
        MeetMatchData matchData = controller.matchData;
        List<MeetMatchTipData> list;
        int size;
        // With no match data or list, size is -1, so the details update below is skipped for any
        // non-negative position.
        if (matchData != null && (list = matchData.getList()) != null) {
            size = list.size();
        } else {
            size = -1;
        }
        if (position <= size) {
            MeetMatchData currentData = controller.matchData;
            List<MeetMatchTipData> tips;
            MeetMatchTipData tip;
            if (currentData != null && (tips = currentData.getList()) != null) {
                tip = tips.get(position);
            } else {
                tip = null;
            }
            // Avatars, name and description come from the clicked tip; null tips or fields clear
            // avatars and fall back to the decoded default text.
            controller.setAvatars(tip != null ? tip.getAvatars() : null);
            String name;
            if (tip == null || (name = tip.getName()) == null) {
                name = StringDecoder.decode("");
            }
            controller.matchName = name;
            String desc;
            if (tip == null || (desc = tip.getDesc()) == null) {
                desc = StringDecoder.decode("");
            }
            controller.setDescription(desc);
        }
        MatchTipAdapter tipAdapter = (MatchTipAdapter) controller.tipAdapterLazy.getValue();
        // Marks only the item at position as checked; with three items and position 1, items 0 and
        // 2 become unchecked. This runs even when the details update was skipped.
        Iterator<MeetMatchTipData> iterator = tipAdapter.getItems().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            iterator.next().setCheck(index == position);
            index++;
        }
        // A full refresh redraws every item's check state.
        tipAdapter.notifyDataSetChanged();
    }
}
