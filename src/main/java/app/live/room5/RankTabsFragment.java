/*
 * Shows the fans ranking as two swipeable tabs. bindViews looks up the views and gives the
 * ViewPager2 an adapter that creates a FansRankFragment for each page. It links the tabs through a
 * TabLayoutMediator, sets the close button's height and fills the tip text from the rank update
 * config. loadData then adds the tip click listener and the page change callback, so it needs the
 * tipView and viewPager set by bindViews. hideTabs fades the tab container out, and onDestroyView
 * detaches the mediator that bindViews attached.
 */
package app.live.room5;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.transition.TransitionManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.dispatch2.AppUtils;
import app.dispatch4.CallbackAdapter;
import app.core4.ResourceHelper;
import StringDecoder.StringDecoder;
import display.DisplayInfo;
import roombase.BaseRoomFragment;
import app.settings4.AppFlags;
import app.ui12.ViewAndNetUtil;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.RankUpdateDateConfig;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class RankTabsFragment extends BaseRoomFragment {
    public static final int STABLE;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public ConstraintLayout tabContainer;
    public AppCompatImageView closeButton;
    public View tipView;
    public ImageView logoView;
    public TextView tipText;
    public TabLayoutMediator tabMediator;
    /**
     * Titles for the two pages in page order, resolved once when the fragment is constructed.
     */
    public final List<String> tabTitles = AppUtils.listOf(new String[]{ResourceHelper.getString(R.string.our_fans),
            ResourceHelper.getString(R.string.fans_rank)});

    static {
        STABLE = 0;
    }

    @Override
    public final void bindViews() {
        View root = this.rootView;
        String text = null;
        tabContainer = (ConstraintLayout) root.findViewById(R.id.fans_rank_tab_container);
        viewPager = (ViewPager2) root.findViewById(R.id.rank_tab_view_pager);
        tabLayout = (TabLayout) root.findViewById(R.id.rank_tab_layout);
        closeButton = (AppCompatImageView) root.findViewById(R.id.close_tab_button);
        tipText = (TextView) root.findViewById(R.id.tv_you_hold);
        tipView = root.findViewById(R.id.fl_tab_tip);
        logoView = (ImageView) root.findViewById(R.id.logo_you_hold);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        viewPager.setAdapter(new FragmentStateAdapter(childFragmentManager, lifecycle) {
            @Override
            public final Fragment createFragment(int position) {
                // Both pages pass whether this is the user's own room, false when roomParams is
                // null; they differ only in rankType, 0 for the first page and 1 for the second.
                BaseRoomFragment host = RankTabsFragment.this;
                FansRankFragment rankFragment;
                if (position == 0) {
                    int stable = FansRankFragment.MODE_DEFAULT;
                    BaseRoomParams params = host.roomParams;
                    boolean ownRoom = params != null ? params.isOwnRoom() : false;
                    rankFragment = new FansRankFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(StringDecoder.decode("ioomPhssRu"), ownRoom);
                    rankFragment.setArguments(bundle);
                    rankFragment.rankType = 0;
                } else {
                    int stable = FansRankFragment.MODE_DEFAULT;
                    BaseRoomParams params = host.roomParams;
                    boolean ownRoom = params != null ? params.isOwnRoom() : false;
                    rankFragment = new FansRankFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(StringDecoder.decode("ioomPhssRu"), ownRoom);
                    rankFragment.setArguments(bundle);
                    rankFragment.rankType = 1;
                }
                return rankFragment;
            }

            @Override
            public final int getItemCount() {
                // Fixed at two pages, matching the two entries in tabTitles.
                return 2;
            }
        });
        // With two pages and a limit of 1, the page not on screen keeps its fragment, so switching
        // tabs does not recreate it.
        viewPager.setOffscreenPageLimit(1);
        (tabMediator = new TabLayoutMediator(tabLayout, viewPager, new CallbackAdapter(this, 6))).attach();
        View image = closeButton;
        ((ConstraintLayout.LayoutParams) image.getLayoutParams()).height = DisplayInfo.screenHeight / 4 * 3;
        TextView textView = tipText;
        RankUpdateDateConfig rankUpdateDateConfig = AppFlags.rankUpdateDateConfig;
        if (rankUpdateDateConfig != null) {
            text = rankUpdateDateConfig.getContentText();
        }
        // An empty string is used when there is no config or its content text is null.
        textView.setText(text == null ? StringDecoder.decode("") : text);
    }

    @Override
    public final void loadData() {
        View view = tipView;
        view.setOnClickListener(new ClickDebounceListener(view, this));
        viewPager.registerOnPageChangeCallback(new TabPageChangeListener(this));
    }

    public final void hideTabs() {
        // The transition begins before the visibility change so that the change is animated as a
        // 200 ms fade of the container alone.
        androidx.transition.Transition transition = new androidx.transition.Fade();
        transition.setDuration(200L);
        transition.addTarget(tabContainer);
        TransitionManager.beginDelayedTransition(tabContainer, transition);
        ViewAndNetUtil.setVisibleOrGone(tabContainer, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        TabLayoutMediator mediator = this.tabMediator;
        // The mediator is null when bindViews never ran, and is detached only if it is still
        // attached.
        if (mediator != null && mediator.isAttached()) {
            mediator.detach();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_rank_tabs;
    }

    @Override
    public final void findViews() {
    }
}
