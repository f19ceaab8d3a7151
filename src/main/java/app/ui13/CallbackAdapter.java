package app.ui13;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.adapter.ContentAdapterBase;
import app.adapter.ContentAdapterBase.BannerClickListener;
import app.adapter.ContentAdapterBase.ItemClickListener;
import app.calltask.ListType;
import app.call.dialog.CallChatFragment;
import app.core4.ToastHelper;
import app.dispatch4.CameraController;
import app.follow2.FollowTabsFragment;
import app.game.AppUtils;
import app.interests.ui.InterestsActivity;
import app.key2.ItemListAdapter.OnItemClickListener2;
import app.serialize.AppHelper;
import app.tabs2.TabViews;
import StringDecoder.StringDecoder;
import app.util.ListJoiner;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopFansRankActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.netease.nimlib.abtest.c_2;
import com.netease.nimlib.net.http.b;

import java.util.ArrayList;

// Shared callback whose behaviour depends on the type of the wrapped target.
public final class CallbackAdapter implements OnItemClickListener2, CallbackToFutureAdapter.Resolver, BannerClickListener, TabLayoutMediator.TabConfigurationStrategy, ItemClickListener, ListenerSet.Event, FirebaseInstanceIdInternal.NewTokenListener, ObjectConstructor, b.a {

   /**
    * Each method casts this to a different type, so only the methods matching the wrapped object
    * work; the rest throw ClassCastException.
    */
   public final Object target;

   public CallbackAdapter(Object target) {
      this.target = target;
   }

   @Override
   public final Object construct() {
      return ConstructorConstructor.zY((String)this.target);
   }

   @Override
   public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
      CameraController camera = (CameraController)this.target;
      // A completer is expected to be absent here, so each camera gets only one release completer.
      AppUtils.checkState(camera.releaseCompleter == null, "Camera can only be released once, so release completer should be null on creation.");
      camera.releaseCompleter = completer;
      // The returned string is the future's debug label.
      return "Release[camera=" + camera + ']';
   }

   @Override
   public final void invoke(Object listener) {
      DefaultAnalyticsCollector.Q9((AnalyticsListener.EventTime)this.target, (AnalyticsListener)listener);
   }

   @Override
   public final void onBannerClick(ContentAdapterBase adapter, View view, int position) {
      ((CallChatFragment)this.target).resetCallUi();
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      FollowTabsFragment fragment = (FollowTabsFragment)this.target;
      // A position with no title leaves the tab without a bound view.
      Integer titleRes = (Integer)ListJoiner.getOrNull(position, fragment.tabTitles);
      if (titleRes != null) {
         int titleId = titleRes;
         int textColor = TabViews.tabTextColor(false);
         TabViews.bindTabView(fragment.getLayoutInflater(), tab, titleId, false, textColor, 0);
      }

   }

   @Override
   public final void onItemClick(ContentAdapterBase adapter, View view, int position) {
      UserTopFansRankActivity activity = (UserTopFansRankActivity)this.target;
      int defaultTab = UserTopFansRankActivity.DEFAULT_TAB;
      // A null uid is replaced by a decoded default before launching.
      String uid = ((RankItemInfo)adapter.items.get(position)).getUid();
      AppHelper.launchTask(activity, uid == null ? StringDecoder.decode("") : uid, ListType.GiftRank, null, null, null, 56);
   }

   @Override
   public final void onItemClick(int position) {
      InterestsActivity activity = (InterestsActivity)this.target;
      ArrayList selected = activity.selectedInterests;
      ArrayList<String> all = activity.allInterests;
      // Tapping an interest that is already selected does nothing, and there is no deselect here.
      if (!selected.contains(all.get(position))) {
         // At most five entries can be selected.
         if (selected.size() >= 5) {
            // The selection is full, so a message is shown and the list stays unchanged.
            ToastHelper.showTextRes(R.string.qc7);
         } else {
            ArrayList items = activity.allInterests;
            selected.add(items.get(position));
            // Both tab groups are rebound so the new selection shows in each.
            activity.bindAllInterestTabs();
            activity.bindSelectedTabs();
         }
      }

   }

   @Override
   public final void onNewToken(String token) {
      // Hands the new token to the wrapped messaging instance.
      FirebaseMessaging.h1((FirebaseMessaging)this.target, token);
   }

   @Override
   public final void onResponse(String response, int code, Throwable error) {
      // Passes the response, code and error straight to the wrapped object.
      c_2.fE((c_2)this.target, response, code, error);
   }
}
