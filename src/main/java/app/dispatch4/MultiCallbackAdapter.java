/*
 * Lets one object serve as several kinds of callback by wrapping a single value that each callback
 * method casts to the type it needs. An instance therefore only works for the callbacks that match
 * what it wraps, and a mismatch throws ClassCastException when that callback fires. The callbacks
 * reach into their fragment or scheduler directly, reading and writing its fields and calling its
 * methods, so they must run where those objects may be touched.
 */
package app.dispatch4;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.ContentAdapterBase;
import app.event2.EventBus;
import collectionutils.ListUtils;
import com.prirerex.lite.vibe.app.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import app.dialog.internal.ViewUtils;
import app.bag.coupon.CouponTabFragment;
import emoji.EmojiAdapter;
import app.live.ctrl.ValueBox;
import app.task2.Executable;
import app.live.gift2.LiveTabsFragment;
import job.task.RequestSource;
import app.live.model2.EmojiInfo;
import app.live4.PrivateRoomListFragment;
import app.tasks.JobScheduler;
import app.core4.AppResources;


// Adapts a single wrapped object to many callback interfaces; each callback casts it to the type it expects.
public final class MultiCallbackAdapter implements
        TabLayoutMediator.TabConfigurationStrategy, ContentAdapterBase.UserItemClickListener,
        ContentAdapterBase.BannerClickListener, Executable {
    public final Object wrapped;

    public MultiCallbackAdapter(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final void run() {
        ((JobScheduler) (RequestSource) wrapped).restart();
    }

    @Override
    public final void onItemClick(ContentAdapterBase adapter, View view, int position) {
        LiveTabsFragment liveTabsFragment = (LiveTabsFragment) wrapped;
        // The adapter passed in must be an EmojiAdapter, though only the shared data list from the
        // base type is then read.
        ContentAdapterBase emojiAdapter = (EmojiAdapter) adapter;
        RelativeLayout contentLayout = liveTabsFragment.contentLayout;
        // A missing content layout is skipped, and the click is still handled.
        if (contentLayout != null) {
            ViewUtils.setVisible(contentLayout, false);
        }

        // The empty check only rules out an empty list, so for a non-empty list the position must
        // lie within it.
        if (!emojiAdapter.data.isEmpty()) {
            EmojiInfo item = (EmojiInfo) emojiAdapter.data.get(position);
            EventBus bus = EventBus.INSTANCE;
            // Subscribers on the shared bus receive the clicked emoji boxed in a ValueBox under
            // code 4150.
            EventBus.post(new ValueBox(4150, item));
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Fragment fragment = (CouponTabFragment) wrapped;
        // getOrNull returns null for a position beyond TAB_TITLES, so such a tab is left
        // untouched; for example, a third tab with only two titles keeps its default look.
        Integer titleId = (Integer) ListUtils.getOrNull(position, CouponTabFragment.TAB_TITLES);
        if (titleId != null) {
            String title = AppResources.getString(titleId);
            Activity activity = fragment.getActivity();
            // A custom view is inflated only when the fragment has an activity with an inflater;
            // otherwise the tab stays as it is.
            View tabView = null;
            if (activity != null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                if (inflater != null) {
                    // A null parent inflates the layout without attaching it, leaving it free for
                    // setCustomView to take.
                    tabView = inflater.inflate(R.layout.sl4, null);
                }
            }

            if (tabView != null) {
                TextView titleView = (TextView) tabView.findViewById(R.id.hkw);
                if (titleView != null) {
                    titleView.setText(title);
                }

                tab.setCustomView(tabView);
            }
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        PrivateRoomListFragment fragment = (PrivateRoomListFragment) wrapped;
        // The loading flag is raised before loadRooms(false) is called, so it is already set when
        // loading begins.
        fragment.loading = true;
        fragment.loadRooms(false);
    }

}
