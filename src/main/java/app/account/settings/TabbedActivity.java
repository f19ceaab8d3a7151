/*
 * Shows two FollowListFragment pages in a ViewPager2 tied to a TabLayout by a TabLayoutMediator.
 * initComponents reads the starting tab index from the intent. onAfterContent then finds the
 * views, wires the adapter and the mediator, and moves the pager to that index. The tab titles
 * come from one of two string pairs, picked by a flag read when the activity is built. Swiping is
 * turned off, so pages change through the tabs rather than by dragging.
 */
package app.account.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.ui14.BaseActivity;

import kotlin.collections.CollectionsKt;

import com.prirerex.lite.vibe.app.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.util8.AppUtils;

import StringDecoder.StringDecoder;

import app.me.FollowListFragment;

import java.util.ArrayList;

import listeners.ClickHandler;
import app.ui11.MultiListener;

import app.util7.UiHelper;

import app.core4.CodeMatcher;

public final class TabbedActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ImageView backButton;
    public int initialTab;
    /**
     * Read once when the activity is built, so a change to the setting takes effect only in a new
     * instance.
     */
    public final boolean showAltTitles = AppUtils.isVideoPicReviewerEnabled();

    /**
     * Page position is an index into items, and the value stored there is what each page's
     * fragment gets in its arguments.
     */
    public static final class TabPagerAdapter extends FragmentStateAdapter {
        public final ArrayList<Integer> items;

        public TabPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            // Position 0 maps to 1 and position 1 maps to 2, so getItemCount is 2.
            this.items = CollectionsKt.arrayListOf(new Integer[]{1, 2});
        }

        @Override
        public final Fragment createFragment(int position) {
            // For example, createFragment(1) reads items.get(1) = 2 and puts 2 in the new
            // fragment's bundle.
            int intValue = ((Number) this.items.get(position)).intValue();
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode("fy_wtellpoo"), intValue);
            bundle.putBoolean(StringDecoder.decode("imof_r_nimsa"), false);
            Fragment fragment = new FollowListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }
    }

    @Override
    public final void onAfterContent() {
        View view = this.rootView;
        ViewPager2 viewPager2 = null;
        if (view == null) {
            view = null;
        }
        // These three fields stay unset until this method runs; onBeforeContent also uses
        // backButton.
        this.tabLayout = (TabLayout) view.findViewById(R.id.hdz);
        this.viewPager = (ViewPager2) view.findViewById(R.id.m11);
        this.backButton = (ImageView) view.findViewById(R.id.o1k);
        // The title order matches the page order: the first string labels page 0, the second page
        // 1.
        ArrayList newArrayList = CollectionsKt.arrayListOf(UiHelper.getString4(this.showAltTitles ? R.string.j7x : R.string.q9b), UiHelper.getString4(this.showAltTitles ? R.string.j7k : R.string.q97));
        // Without access from CodeMatcher, the selected-tab indicator is removed; the tabs still
        // switch pages.
        if (!CodeMatcher.hasAccess()) {
            TabLayout tabLayout = this.tabLayout;
            if (tabLayout == null) {
                tabLayout = null;
            }
            tabLayout.setSelectedTabIndicator(null);
        }
        TabLayout tabLayout2 = this.tabLayout;
        if (tabLayout2 == null) {
            tabLayout2 = null;
        }
        tabLayout2.addOnTabSelectedListener(new TabSelectionListener());
        ViewPager2 viewPager22 = this.viewPager;
        if (viewPager22 == null) {
            viewPager22 = null;
        }
        viewPager22.setAdapter(new TabPagerAdapter(this));
        ViewPager2 viewPager23 = this.viewPager;
        if (viewPager23 == null) {
            viewPager23 = null;
        }
        // This turns off swipe gestures only; setCurrentItem below and tab taps still change the
        // page.
        viewPager23.setUserInputEnabled(false);
        TabLayout tabLayout3 = this.tabLayout;
        if (tabLayout3 == null) {
            tabLayout3 = null;
        }
        TabLayout tabLayout4 = tabLayout3;
        ViewPager2 viewPager24 = this.viewPager;
        if (viewPager24 == null) {
            viewPager24 = null;
        }
        ViewPager2 viewPager25 = viewPager24;
        // TabLayoutMediator arguments: autoRefresh true rebuilds the tabs when the adapter data
        // changes, and smoothScroll false jumps between pages without animating. MultiListener
        // receives the title list.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout4, viewPager25, true, false, new MultiListener(newArrayList, 0));
        tabLayoutMediator.attach();
        ViewPager2 viewPager26 = this.viewPager;
        if (viewPager26 != null) {
            viewPager2 = viewPager26;
        }
        // This runs after attach so the TabLayout selection follows the pager to the starting tab.
        viewPager2.setCurrentItem(this.initialTab);
    }

    @Override
    public final void onBeforeContent() {
        ImageView imageView = this.backButton;
        if (imageView == null) {
            imageView = null;
        }
        // Uses the backButton found in onAfterContent.
        imageView.setOnClickListener(new ClickHandler(this, 0));
    }

    @Override
    public final void initComponents() {
        // When the extra is missing, the start is tab 0.
        this.initialTab = getIntent().getIntExtra(StringDecoder.decode("iedxn"), 0);
    }

    @Override
    public final boolean isSpecialScreen() {
        return true;
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.m75;
    }
}
