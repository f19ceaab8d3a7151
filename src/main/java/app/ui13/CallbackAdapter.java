/*
 * Single adapter object that implements five listener roles, and each method casts the wrapped
 * target to the type its role expects. Banner clicks expect CallChatFragment, tab setup expects
 * FollowTabsFragment, and adapter item clicks expect UserTopFansRankActivity or CallChatFragment.
 * Position clicks expect InterestsActivity, and HTTP responses expect AbTestManager. Calling a
 * method whose role does not match the target's runtime type fails with a ClassCastException, so
 * an instance should only be registered for the roles that fit its target.
 */
package app.ui13;

import android.view.View;

import app.adapter.ContentAdapterBase;
import app.adapter.ContentAdapterBase.BannerClickListener;
import app.adapter.ContentAdapterBase.ItemClickListener;
import app.calltask.ListType;
import app.call.dialog.CallChatFragment;
import app.core4.ToastHelper;
import app.follow2.FollowTabsFragment;
import app.interests.ui.InterestsActivity;
import app.key2.ItemListAdapter.OnItemClickListener2;
import app.serialize.AppHelper;
import app.tabs2.TabViews;
import StringDecoder.StringDecoder;
import app.util.ListJoiner;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopFansRankActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.netease.nimlib.abtest.AbTestManager;
import com.netease.nimlib.net.http.AsyncHttpClient;

import java.util.ArrayList;

// Shared callback whose behaviour depends on the type of the wrapped target.
public final class CallbackAdapter implements OnItemClickListener2, BannerClickListener, TabLayoutMediator.TabConfigurationStrategy, ItemClickListener, AsyncHttpClient.ResponseCallback {

   public final Object target;

   public CallbackAdapter(Object target) {
      this.target = target;
   }

   @Override
   public final void onBannerClick(ContentAdapterBase adapter, View view, int position) {
      ((CallChatFragment)this.target).resetCallUi();
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      FollowTabsFragment fragment = (FollowTabsFragment)this.target;
      // When no title resource is found for the position, the tab is left as created rather than
      // failing.
      Integer titleRes = (Integer)ListJoiner.getOrNull(position, fragment.tabTitles);
      if (titleRes != null) {
         int titleId = titleRes;
         // The same false flag goes to both the color lookup and the bind call, so the text color
         // and the bound tab state agree.
         int textColor = TabViews.tabTextColor(false);
         TabViews.bindTabView(fragment.getLayoutInflater(), tab, titleId, false, textColor, 0);
      }

   }

   @Override
   public final void onItemClick(ContentAdapterBase adapter, View view, int position) {
      // CallChatFragment sets this as its chat rows' item listener: its taps are the banner-click role.
      if (this.target instanceof CallChatFragment) {
         onBannerClick(adapter, view, position);
         return;
      }
      UserTopFansRankActivity activity = (UserTopFansRankActivity)this.target;
      int defaultTab = UserTopFansRankActivity.DEFAULT_TAB;
      // Adapter items must be RankItemInfo. A null uid is replaced by a decoded fallback string
      // before the task is launched.
      String uid = ((RankItemInfo)adapter.getItems().get(position)).getUid();
      AppHelper.launchTask(activity, uid == null ? StringDecoder.decode("") : uid, ListType.GiftRank, null, null, null, 56);
   }

   @Override
   public final void onItemClick(int position) {
      InterestsActivity activity = (InterestsActivity)this.target;
      ArrayList selected = activity.selectedInterests;
      ArrayList<String> all = activity.allInterests;
      // Tapping an interest that is already selected does nothing, so the selected list never
      // holds duplicates.
      if (!selected.contains(all.get(position))) {
         // At most five entries can be selected.
         if (selected.size() >= 5) {
            // Example: with five entries selected, a sixth distinct tap only shows this toast and
            // leaves the list unchanged.
            ToastHelper.showTextRes(R.string.qc7);
         } else {
            ArrayList items = activity.allInterests;
            selected.add(items.get(position));
            // Both tab groups are rebound after the add, all interests first and then the selected
            // ones, so each reflects the updated list.
            activity.bindAllInterestTabs();
            activity.bindSelectedTabs();
         }
      }

   }

   @Override
   public final void onResponse(String response, int code, Throwable error) {
      // Forwards the raw response, status code and error unchanged to the manager's static
      // dispatcher.
      AbTestManager.dispatchResponse((AbTestManager)this.target, response, code, error);
   }
}
