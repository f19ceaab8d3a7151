/*
 * Forwards ViewPager2 page selections to LiveTabFragment2. It records the new position, notifies
 * the tab only once the fragment reports it is initialized, reports the current tab, and logs a
 * tab call event while the fragment is resumed.
 */
package app.live4;

import androidx.viewpager2.widget.ViewPager2;

import com.prirerex.lite.vibe.app.R;

import app.analytics2.CallEventLogger;
import analytics.TabEventName;
import app.analytics2.WallType;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final LiveTabFragment2 fragment;

    public PageChangeListener(LiveTabFragment2 wallTabFragment) {
        super();
        this.fragment = wallTabFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        LiveTabFragment2 tabFragment = fragment;
        tabFragment.setCurrentPosition(i);
        if (tabFragment.isInit()) {
            tabFragment.notifyTabSelected(i);
        }
        tabFragment.reportCurrentTab();
        if (tabFragment.isResumed()) {
            // getOrNull returns null for a position outside tabTitles, which skips the event
            // instead of throwing.
            Integer num = (Integer) kotlin.collections.CollectionsKt.getOrNull(tabFragment.tabTitles, i);
            if (num != null) {
                // Only the R.string.jbb title maps to the party-wall code; every other title maps
                // to the live-wall code. The chosen code is sent as both event arguments.
                String name = (num.intValue() == R.string.jbb ? WallType.PARTY_WALL : WallType.LIVE_WALL).getCode();
                CallEventLogger.logCallEvent(TabEventName.ANCHOR_LIVE_TAB.value(), name, name);
            }
        }
    }
}
