/*
 * Binds tab views for the profile screen and the live screen, and handles game card clicks in a
 * list. onConfigureTab switches on kind between the profile activity and the live tab fragment,
 * looking up each tab's title resource in the host's tabTitles. onItemClick ignores kind and
 * always treats target as IxbeNiaFragment2.
 */
package app.ui;

import app.adapter.ContentAdapterBase;
import app.banner3.RankViewModel;
import app.game.web.GameWebActivity2;
import app.call.preview.UserProfileActivity;
import Collections2.ListJoiner;
import app.game.model.GameCard;
import app.game.model.GameInfo2;
import app.ixbenia.IxbeNiaFragment2;
import app.live4.LiveTabFragment2;
import app.core4.CodeMatcher;
import StringDecoder.StringDecoder;
import app.tabs2.TabViews;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TaggedTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy, ContentAdapterBase.BannerClickListener {
    public final int kind;
    public final Object target;

    public TaggedTabConfigurator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.adapter.ContentAdapterBase.BannerClickListener
    public final void onItemClick(ContentAdapterBase contentAdapterBase, View view, int i) {
        GameCard gameCard;
        IxbeNiaFragment2 ixbeNiaFragment2 = (IxbeNiaFragment2) this.target;
        int noFlag = IxbeNiaFragment2.NO_FLAG;
        // The item index is not range checked; only a GameCard that carries a game goes any
        // further.
        Object obj = contentAdapterBase.getItems().get(i);
        GameInfo2 gameInfo2 = (gameCard = obj instanceof GameCard ? (GameCard) obj : null) != null ? gameCard.getGame() : null;
        if (gameInfo2 != null) {
            RankViewModel rankViewModel = ixbeNiaFragment2.settingsVm;
            if (rankViewModel == null) {
                rankViewModel = null;
            }
            // Refreshes settingsVm with the game id, reports the click, then opens the game web
            // screen from the fragment's activity. requireActivity throws if the fragment is not
            // attached.
            rankViewModel.refresh(gameInfo2.getId());
            IxbeNiaFragment2.reportGameClick(gameInfo2.getId(), StringDecoder.decode("rdeoemcnm"));
            int defaultMode = GameWebActivity2.DEFAULT_MODE;
            GameWebActivity2.Launcher.start(ixbeNiaFragment2.requireActivity(), gameInfo2.getUrl(), gameInfo2.getType().getValue(), gameInfo2.getName(), gameInfo2.getId(), StringDecoder.decode("my_game"), gameInfo2.getShowMinifyIcon());
        }
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        switch (this.kind) {
            case 0:
                UserProfileActivity userProfileActivity = (UserProfileActivity) this.target;
                // A position past the end of tabTitles yields null and leaves the tab unbound.
                Integer num = (Integer) ListJoiner.getOrNull(i, userProfileActivity.tabTitles);
                if (num != null) {
                    int intValue = num.intValue();
                    // Profile tabs take their text color from the dark-tab setting and pass 5 as
                    // the last argument, while live tabs always use the non-dark color and pass 0.
                    int textColor = TabViews.tabTextColor(CodeMatcher.INSTANCE.useDarkTabs());
                    TabViews.bindTabView(userProfileActivity.getLayoutInflater(), tab, intValue, false, textColor, 5);
                    return;
                }
                return;
            default:
                LiveTabFragment2 liveTabFragment2 = (LiveTabFragment2) this.target;
                Integer num2 = (Integer) ListJoiner.getOrNull(i, liveTabFragment2.tabTitles);
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    int textColor2 = TabViews.tabTextColor(false);
                    TabViews.bindTabView(liveTabFragment2.getLayoutInflater(), tab, intValue2, false, textColor2, 0);
                    return;
                }
                return;
        }
    }

}
