/*
 * Bottom-anchored, undimmed dialog that shows ranking pages in a ViewPager2 linked to a TabLayout.
 * Interviewees get a single page under a plain title instead of tabs. initViews builds the tab
 * titles, the pager adapter and the mediator that connects them. RankPagerAdapter repeats the
 * interviewee check to decide the page count, so titles and pages line up only while that check
 * keeps returning the same answer. onContentReady logs a show event.
 */
package app.promote.gift;

import StringDecoder.StringDecoder;

import app.message2.AnalyticsTracker;
import app.dispatch2.AppUtils;
import app.settings4.AppFlags;
import app.ui14.BaseDialogFragment;
import app.util7.UiHelper;
import app.ui12.ViewAndNetUtil;
import app.dialog.internal.ViewUtils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.prirerex.lite.vibe.app.lib_commons.model.RankUpdateDateConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public final class RankTabDialog extends BaseDialogFragment {

    /** The constant the gift panel's rank button reads before opening the dialog (always 0; it ignores it). */
    public static final int DEFAULT_TAB_INDEX = 0;

    @Override
    public final int getLayoutResId() {
        return com.prirerex.lite.vibe.app.R.layout.s_w;
    }

    @Override
    public final void initViews() {
        // Without a root view nothing is set up.
        View rootView = getRootView();
        if (rootView == null) {
            return;
        }

        TextView title = (TextView) rootView.findViewById(com.prirerex.lite.vibe.app.R.id.hgx);
        ViewPager2 viewPager = (ViewPager2) rootView.findViewById(com.prirerex.lite.vibe.app.R.id.os8);
        TabLayout tabLayout = (TabLayout) rootView.findViewById(com.prirerex.lite.vibe.app.R.id.os4);
        TextView subtitle = (TextView) rootView.findViewById(com.prirerex.lite.vibe.app.R.id.hgq);

        ArrayList<String> titles = new ArrayList<>();
        // The first title is always added; the second is added only together with the tab strip.
        titles.add(UiHelper.getString(com.prirerex.lite.vibe.app.R.string.qn5));

        // A single page shows a plain title instead of tabs
        if (AppUtils.isCurrentUserInterviewee()) {
            ViewUtils.hide(tabLayout);
            ViewUtils.show(title);
        } else {
            ViewUtils.show(tabLayout);
            ViewUtils.hide(title);
            titles.add(UiHelper.getString(com.prirerex.lite.vibe.app.R.string.qiz));
        }

        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(new RankTabSelectedListener());
        }

        // Pages use the child fragment manager and this dialog's lifecycle, so they are owned by
        // the dialog rather than by its host.
        viewPager.setAdapter(new RankPagerAdapter(getChildFragmentManager(), getLifecycle()));
        viewPager.setUserInputEnabled(true);

        // TabLayoutMediator requires the pager adapter to be set before attach. autoRefresh true
        // reruns TabTitleConfigurator when the adapter's data changes. smoothScroll false makes a
        // tab tap jump straight to its page.
        new TabLayoutMediator(tabLayout, viewPager, true, false, new TabTitleConfigurator(titles, 0))
                .attach();

        viewPager.setCurrentItem(0);

        // An absent config or content text leaves the subtitle showing a decoded fallback string.
        RankUpdateDateConfig updateConfig = AppFlags.rankUpdateDateConfig;
        String text = updateConfig != null ? updateConfig.getContentText() : null;
        subtitle.setText(text != null ? text : StringDecoder.decode(""));
    }



    @Override
    public final int getWidth() {
        // 428 dp in pixels, truncated to an int.
        return (int) ViewAndNetUtil.dpToPxFloat(428);
    }

    @Override
    public final int getHeight() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final float getDimAmount() {
        // An amount of 0 leaves the window behind the dialog undimmed.
        float amount = 0.0f;
        return amount;
    }

    @Override
    public final void onContentReady() {
        String event = StringDecoder.decode("shwo");
        AnalyticsTracker.logEvent(event);
    }

    public final class RankPagerAdapter extends FragmentStateAdapter {
        public RankPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        @Override
        public final int getItemCount() {
            // Interviewees get one page and everyone else two, matching the titles built in
            // initViews.
            return AppUtils.isCurrentUserInterviewee() ? 1 : 2;
        }

        @Override
        public final Fragment createFragment(int position) {
            // Position 0 gets PromoteListFragment; every other position gets
            // PromoteHeaderListFragment.
            return position == 0
                    ? new PromoteListFragment()
                    : new PromoteHeaderListFragment();
        }
    }
}
