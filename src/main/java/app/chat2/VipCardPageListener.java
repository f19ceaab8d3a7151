/*
 * Page-change listener for VipCardActivity that acts only on page selection; the scroll and
 * scroll-state callbacks do nothing. Selecting a page writes the activity's currentIndex, selects
 * the matching tab, and replaces the activity's setup job with a new VipCardSetup launch for that
 * page.
 */
package app.chat2;

import androidx.lifecycle.LifecycleKt;

import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.listener.OnPageChangeListener;

/**
 * ViewPager 翻页监听：同步 tab 选中态，取消上一轮任务并按新页重新启动 {@link VipCardSetup}。
 */
public final class VipCardPageListener implements OnPageChangeListener {

    public VipCardPageListener(VipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        /* intentionally empty */
    }

    @Override
    public final void onPageSelected(int position) {
        VipCardActivity activity = this.activity;
        // Written first, so the newIndex read a few lines below equals position.
        activity.currentIndex = position;
        TabLayout.Tab tab = (activity.tabLayout == null
                ? null
                : activity.tabLayout).getTabAt(position);
        // getTabAt returns null for a position with no tab, and selection is then skipped.
        if (tab != null) {
            tab.select();
        }
        /* 取消上一轮任务，按新 currentIndex 重新启动 */
        int newIndex = activity.currentIndex;
        kotlinx.coroutines.Job job = activity.getSetupJob();
        if (job != null) {
            // Requests cancellation of the setup started for the previous page before a new one
            // replaces it in the activity.
            job.cancel(null);
        }
        // Launched in the activity's lifecycle scope, so the job is also cancelled when that
        // lifecycle is destroyed.
        kotlinx.coroutines.Job launch = app.core.CoroutineLauncher.launch(
                LifecycleKt.getCoroutineScope(activity.getLifecycle()), null, null,
                new VipCardSetup(activity, newIndex, false), 3);
        // Stored so the next page selection can cancel it.
        activity.setSetupJob(launch);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        /* intentionally empty */
    }

    public final VipCardActivity activity;
}
