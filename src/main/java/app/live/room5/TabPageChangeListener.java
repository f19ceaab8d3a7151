/*
 * Reacts to rank tab changes by broadcasting the selected index and re-theming the owner's header.
 * Each selection posts NotificationCmdSuccess with code 8208 and the position as payload. Page 0
 * then gets one set of close icon, logo, tab background and text colors, and every other page gets
 * a second set.
 */
package app.live.room5;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.prirerex.lite.vibe.app.R;
import com.google.android.material.tabs.TabLayout;

import app.event2.AppEventBus;
import app.liveroom.model.NotificationCmdSuccess;
import app.core4.AppResources;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RankTabsFragment owner;

    public TabPageChangeListener(RankTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        AppEventBus eventBus = AppEventBus.INSTANCE;
        // Posted on every selection before any view is touched, with the position boxed as the
        // payload.
        AppEventBus.post(new NotificationCmdSuccess(8208, Integer.valueOf(position)));
        RankTabsFragment owner = this.owner;
        if (position != 0) {
            if (position == 1) {
                owner.closeButton.setImageResource(R.mipmap.sr5);
            }
        } else {
            owner.closeButton.setImageResource(R.mipmap.sr2);
        }
        // Any nonzero position takes the else branch; for example position 2 still gets the sr5
        // icon, l2q logo and bx3 background.
        if (position == 0) {
            owner.closeButton.setImageResource(R.mipmap.sr2);
            owner.logoView.setImageResource(R.mipmap.l2p);
            owner.tabLayout.setBackgroundResource(R.drawable.bx8);

            TabLayout tabLayout = owner.tabLayout;
            int resourceValue = AppResources.getResourceValue(R.color.cma);
            int resourceValue2 = AppResources.getResourceValue(R.color.cm9);
            // setTabTextColors takes the normal color first and the selected color second.
            tabLayout.setTabTextColors(resourceValue, resourceValue2);

            TextView tabTitle = owner.tipText;
            int resourceValue3 = AppResources.getResourceValue(R.color.cmh);
            tabTitle.setTextColor(resourceValue3);

        } else {
            owner.closeButton.setImageResource(R.mipmap.sr5);
            owner.logoView.setImageResource(R.mipmap.l2q);
            owner.tabLayout.setBackgroundResource(R.drawable.bx3);

            TabLayout tabLayout3 = owner.tabLayout;
            int resourceValue4 = AppResources.getResourceValue(R.color.cvn);
            int selectedTextColor = AppResources.getResourceValue(R.color.cvi);
            // On this theme the selected tab color and the tip text color come from the same cvi
            // resource.
            tabLayout3.setTabTextColors(resourceValue4, selectedTextColor);

            TextView tabTitle2 = owner.tipText;
            int resourceValue5 = AppResources.getResourceValue(R.color.cvi);
            tabTitle2.setTextColor(resourceValue5);

        }
    }
}
