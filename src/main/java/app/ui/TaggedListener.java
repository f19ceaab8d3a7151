/*
 * Routes content grid clicks, follow-list pull-to-refresh and home tab configuration to methods on
 * a single captured target. Only onItemClick reads kind. It handles either a profile content
 * click, which syncs the grid selection with the pager, or a game card click, which refreshes a
 * ranking model, logs an analytics event and opens the game web screen. onRefresh and
 * onConfigureTab cast target to their own host type regardless of kind. Each instance must
 * therefore be built with the target that matches the interface it is registered for.
 */
package app.ui;

import app.adapter.ContentAdapterBase;
import app.analytics4.EventBuilder;
import app.banner3.RankViewModel;
import app.game.web.GameWebActivity2;
import app.call.preview.UserProfileActivity;
import app.calendar.HomeTabsController;
import app.calendar.TabPopulateCoroutine;
import kotlinx.coroutines.channels.Channel;
import app.chat.message.ContextHolder;
import Collections2.ListJoiner;
import app.contacts.list.ContentImageAdapter;
import app.dispatch2.ImageCaptureUtils;
import app.follow2.FollowGirlFragment;
import app.game.model.GameCard;
import app.game.model.GameInfo2;
import app.core4.Logger;
import app.runtime.CoroutineLauncher;
import StringDecoder.StringDecoder;
import log.api.Analytics;

import com.prirerex.lite.vibe.app.internal.activity.GameCategoryDetailActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class TaggedListener implements ContentAdapterBase.BannerClickListener, TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener {
    /**
     * In onItemClick, 0 selects the profile content handler and any other value selects the game
     * category handler.
     */
    public final int kind;
    public final Object target;

    public TaggedListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.adapter.ContentAdapterBase.BannerClickListener
    public final void onItemClick(ContentAdapterBase contentAdapterBase, View view, int i) {
        RankViewModel currentViewModel = null;
        ViewPager2 viewPager2 = null;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                UserProfileActivity userProfileActivity = (UserProfileActivity) obj;
                UserProfileActivity.Companion companion = UserProfileActivity.COMPANION_INSTANCE;
                // getOrNull guards the index, so a click on a position past the adapter's items is
                // ignored.
                ContentData contentData = (ContentData) ListJoiner.getOrNull(i, userProfileActivity.getContentAdapter().getItems());
                if (contentData != null) {
                    ArrayList<ContentAttach> attachment = contentData.getAttachment();
                    // Only items whose first attachment is present move the selection; the
                    // attachment itself is not used any further.
                    ContentAttach contentAttach = attachment != null ? attachment.get(0) : null;
                    if (contentAttach != null) {
                        ContentImageAdapter contentAdapter = userProfileActivity.getContentAdapter();
                        // The selection is stored on the adapter and the whole list is rebound so
                        // the highlighted cell changes. The pager is then moved only if it has a
                        // page at the same index.
                        contentAdapter.selectedPosition = i;
                        contentAdapter.notifyDataSetChanged();
                        if (i < userProfileActivity.getPagerAdapter().items.size()) {
                            ViewPager2 viewPager22 = userProfileActivity.contentPager;
                            if (viewPager22 != null) {
                                viewPager2 = viewPager22;
                            }
                            // Passing false jumps straight to the page without a smooth-scroll
                            // animation.
                            viewPager2.setCurrentItem(i, false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                GameCategoryDetailActivity gameCategoryDetailActivity = (GameCategoryDetailActivity) obj;
                int defaultValue = GameCategoryDetailActivity.DEFAULT_VALUE;
                // Unlike the profile branch, this index is not range checked. Items that are not a
                // GameCard, and cards without a game, are ignored.
                Object obj2 = contentAdapterBase.getItems().get(i);
                GameCard gameCard = obj2 instanceof GameCard ? (GameCard) obj2 : null;
                if (gameCard != null) {
                    GameInfo2 game = gameCard.getGame();
                    if (game != null) {
                        RankViewModel rankViewModel = gameCategoryDetailActivity.viewModel;
                        if (rankViewModel != null) {
                            currentViewModel = rankViewModel;
                        }
                        // The view model is refreshed with the game id before the click event is
                        // logged and the game screen is opened.
                        currentViewModel.refresh(game.getId());
                        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("a_ltm_nolacagie"));
                        eventBuilder.putParam(ImageCaptureUtils.putAndGetLocalized("ccikl", eventBuilder, StringDecoder.decode("et_netcnoavi"), "game_id"), game.getId());
                        eventBuilder.putParam(ImageCaptureUtils.putAndGetLocalized("gbbyml_aoe", eventBuilder, StringDecoder.decode("frmo"), "su_orbmf"), StringDecoder.decode("c_ttreliaoedgay"));
                        Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
                        int defaultMode = GameWebActivity2.DEFAULT_MODE;
                        // Launch arguments are taken from the game (url, type value, name and id),
                        // followed by a decoded constant and the game's minify-icon flag.
                        GameWebActivity2.Launcher.start(gameCategoryDetailActivity, game.getUrl(), game.getType().getValue(), game.getName(), game.getId(), StringDecoder.decode("my_game"), game.getShowMinifyIcon());
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        FollowGirlFragment followGirlFragment = (FollowGirlFragment) this.target;
        int position = FollowGirlFragment.defaultPosition;
        // Reloads the follow list, passing true; kind is not consulted.
        followGirlFragment.loadFollowList(true);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        HomeTabsController homeTabsController = (HomeTabsController) this.target;
        boolean liveTabEnabled = HomeTabsController.liveTabEnabled;
        // Logs the position, the tab and the current pendingLoad channel before queuing.
        Logger.INSTANCE.d(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("ceif =anbnsrioiouopgtT") + i + StringDecoder.decode(",tb =a") + tab + StringDecoder.decode(" ilf=CbnhnognataCe") + homeTabsController.pendingLoad);
        // When no channel is pending yet, TabPopulateCoroutine is launched on the scope of the
        // host context.
        if (homeTabsController.pendingLoad == null) {
            CoroutineLauncher.launch(ContextHolder.getScope(homeTabsController.hostContext), null, null, new TabPopulateCoroutine(homeTabsController, null), 3);
        }
        // pendingLoad is read again after the launch; if it is still null here, the position and
        // tab are not queued. offer does not suspend, and a channel that cannot accept the pair
        // drops it.
        Channel channel = homeTabsController.pendingLoad;
        if (channel != null) {
            channel.offer(new kotlin.Pair<>(Integer.valueOf(i), tab));
        }
    }
}
