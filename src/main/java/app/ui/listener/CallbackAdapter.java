/*
 * Adapts one target object to several UI callback interfaces, and the int kind decides which class
 * each callback casts target to and which branch runs. onCommitContent treats the target as a View
 * and passes content committed by an input method to that view's receive-content handling.
 * onRefresh and onLoadMoreRequested reload the room, vibe or article list fragments.
 * onConfigureTab builds custom tab views for the tabs fragment or the tabbed dialog. The two
 * item-click callbacks route list taps to a recent-list selection, a photo-wall call or an
 * hour-rank avatar handler. A target that does not match its kind makes the cast throw
 * ClassCastException.
 */
package app.ui.listener;

import app.util.ListJoiner;

import StringDecoder.StringDecoder;

import app.ui.tabs.TabsFragment;
import app.account.settings.ArticleListFragment;

import app.adapter.ContentAdapterBase;
import app.photowall.PhotoWallFragment2;
import app.selnorel.RecentListView;
import app.upload4.BlockListViewModel;
import app.util7.UiHelper;
import app.calltask.SessionConfig;
import app.calltask.TextViewStyler;
import app.core4.ClickUtils;
import app.call4.CallFlowKt;
import app.message2.AnalyticsTracker;
import app.live.room5.HourRankFragment;
import app.liveroom.dialogs.TabbedDialogFragment;
import app.ui12.ViewAndNetUtil;
import app.config14.AppConstants;
import app.live4.PrivateRoomListFragment;
import app.vibe.wall.VibeListFragment;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagTabItem;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;

import java.util.WeakHashMap;

/**
 * Each instance serves only the branches its kind selects, so one object can stand behind
 * different listener slots as long as target matches kind.
 */
public final class CallbackAdapter implements TabLayoutMediator.TabConfigurationStrategy, ContentAdapterBase.UserItemClickListener, OnCommitContentListener, ContentAdapterBase.ItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    // Selects which kind of target this callback was created for.
    public final int kind;
    /**
     * Owner the callbacks act on, cast per branch to the class that kind implies.
     */
    public final Object target;
    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override
    public final boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle bundle) {
        // The commit path only works when target is a View, whatever kind was given.
        View v = (View) this.target;
        Parcelable parcelable;
        boolean attached = false;
        // Flag 1 asks for a read permission on the content before it is handed on.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                // A content URI from another app needs this grant before it can be read; if the
                // grant fails, the commit is refused with false.
                info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The platform InputContentInfo is placed in the extras so the receiver can keep the
            // permission grant alive.
            parcelable = (Parcelable) info.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied rather than mutated, so adding the extra does not
                // leak back into it.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData data = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        // Source 2 is the input-method source in ContentInfoCompat, which tells receivers where
        // the content came from.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(data, 2);
        Uri uri = info.getLinkUri();
        ContentInfoCompat.Builder builderCompat = builder;
        builderCompat.setLinkUri(uri);
        builderCompat.setExtras(bundle);
        // performReceiveContent returns whatever part the view did not consume, so null means
        // everything was taken and the commit reports true; a non-null remainder reports false.
        if (ViewCompat.performReceiveContent(v, builderCompat.build()) == null) {
            attached = true;
        }
        return attached;
    }
    @Override
    public final void onRefresh() {
        // Kind 7 refreshes the private room list and every other kind refreshes the vibe list.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 7:
                PrivateRoomListFragment roomList = (PrivateRoomListFragment) obj;
                SwipeRefreshLayout swipeRefreshLayout = roomList.swipeRefreshLayout;
                // The spinner is turned on first so it shows while rooms reload; the null check
                // covers a layout that has not been bound yet.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                roomList.loadRooms(true);
                return;
            default:
                VibeListFragment vibeList = (VibeListFragment) obj;
                int i2 = VibeListFragment.INITIAL_PAGE;
                vibeList.fetchPage(true);
                return;
        }
    }
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Kind 0 builds icon-and-label tabs for the tabs fragment; every other kind builds tabs
        // for the tabbed dialog.
        switch (this.kind) {
            case 0:
                TabsFragment bagActivity = (TabsFragment) this.target;
                // Position i indexes the fragment's tab item list, so that list must hold at least
                // as many items as the mediator has pages.
                BagTabItem item = (BagTabItem) bagActivity.getTabItems().get(i);
                View view = LayoutInflaterProvider.from(bagActivity).inflate(R.layout.sf1, null);
                ((ImageView) view.findViewById(R.id.o5t)).setImageResource(item.getTabIconId());
                TextView textView = (TextView) view.findViewById(R.id.h6l);
                textView.setText(UiHelper.getString4(item.getTabStrId()));
                // Position 0 starts in the selected style (true, c0j) and the rest in the
                // unselected one (false, cxw), matching what TabColorListener applies later, so
                // the first frame agrees with later tab switches.
                if (i != 0) {
                    TextViewStyler.applyStyle(textView, false, R.color.cxw, null);
                } else {
                    TextViewStyler.applyStyle(textView, true, R.color.c0j, null);
                }
                tab.setCustomView(view);
                View customview = tab.view;
                // 6dp of bottom padding goes on the tab's own view, not on the inflated custom
                // view.
                int pad = (int) ViewAndNetUtil.dpToPxFloat(6);
                customview.setPaddingRelative(0, 0, 0, pad);
                return;
            default:
                Fragment tabbeddialogfragment = (TabbedDialogFragment) this.target;
                String leftLabel = TabbedDialogFragment.Companion.getRoomId();
                View view2 = LayoutInflaterProvider.from(tabbeddialogfragment.getContext()).inflate(R.layout.sfk, null);
                // Only the tab at position 1 gets a 25dp start margin on its avatar; the cast
                // assumes the avatar's parent is a LinearLayout.
                if (i == 1) {
                    ImageView imageView = (ImageView) view2.findViewById(R.id.ivAvatar);
                    ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.setMarginStart((int) ViewAndNetUtil.dpToPxFloat(25));
                    imageView.setLayoutParams(layoutParams);
                }
                tab.setCustomView(view2);
                return;
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        ArticleListFragment articleList = (ArticleListFragment) this.target;
        BlockListViewModel blocklistviewmodel = articleList.viewModel;
        if (blocklistviewmodel == null) {
            blocklistviewmodel = null;
        }
        // Asks the block list view model to refresh, passing false for both flags.
        blocklistviewmodel.refreshBlocks(false, false);
    }

    /**
     * A child tap goes to the same branches as a tap: kind 6 (the second photo wall's call button,
     * which PhotoWallFragment2 sets as its child listener) checks the tapped view itself.
     */
    @Override
    public final void onItemChildClick(ContentAdapterBase adapter, View view, int i) {
        onItemClick(adapter, view, i);
    }

    @Override
    public final void onItemClick(ContentAdapterBase adapter, View view, int i) {
        // Kind 5 handles recent-list picks, kind 6 photo-wall call taps, and every other kind
        // hour-rank avatar taps.
        switch (this.kind) {
            case 5: {
                RecentListView recentList = (RecentListView) this.target;
                // Briefly disabling the tapped view keeps a quick double tap from firing the
                // selection twice.
                ClickUtils.disableClickBriefly(view);
                // Items in this adapter are Strings, and the chosen one is handed to the list's
                // onSelect callback.
                String str = (String) adapter.getItem(i);
                recentList.onSelect.invoke(str);
                return;
            }
            case 6: {
                PhotoWallFragment2 photowallfragment2 = (PhotoWallFragment2) this.target;
                int i2 = PhotoWallFragment2.initialPage;
                Object obj = photowallfragment2.getAdapter().getItem(i);
                UserInfo userinfo = (UserInfo) obj;
                // Taps on anything other than view o6i are ignored, as are positions with no user,
                // so a plain row tap never starts a call.
                if (userinfo != null && view.getId() == R.id.o6i) {
                    FragmentActivity activity = photowallfragment2.getActivity();
                    if (activity != null) {
                        EventScene scene = EventScene.PhotoWallVideo;
                        // The shared AppConstants.BASE_URL is overwritten according to whether the
                        // user is live, and the new value stays in effect for any later reader.
                        if (userinfo.isLivingStatus()) {
                            String callSource = AppConstants.BASE_URL;
                            AppConstants.BASE_URL = StringDecoder.decode("PlhtaWolo");
                        } else {
                            String callSource = AppConstants.BASE_URL;
                            AppConstants.BASE_URL = StringDecoder.decode("");
                        }
                        // Stored on the fragment so it knows whether this call used the
                        // experience-call option.
                        photowallfragment2.refreshOnCallEnd = userinfo.getCanExperienceCall();
                        String currentKey = SessionConfig.defaultValue;
                        SessionConfig.update(null, StringDecoder.decode("csitu_hrls"), 1);
                        String uid2 = userinfo.getUid();
                        boolean canExperienceCall = userinfo.getCanExperienceCall();
                        String argUid = photowallfragment2.getUidArgument();
                        String uidArg = argUid == null ? StringDecoder.decode("") : argUid;
                        int callRebateMinute = userinfo.getCallRebateMinute();
                        // Any rebate turns into a flag: 3 rebate minutes gives 1, 0 minutes gives
                        // 0.
                        int hasRebate = callRebateMinute > 0 ? 1 : 0;
                        // The host activity is cast to BaseActivity, so this path requires the
                        // photo wall to be hosted by one.
                        CallFlowKt.placeCall((app.ui14.BaseActivity) activity, uid2, null, scene, null, null, 0L, null, canExperienceCall, null, uidArg, hasRebate, null, null, 52712);
                        String call = StringDecoder.decode("call");
                        String id = userinfo.getUid();
                        String str2 = photowallfragment2.getUidArgument();
                        if (str2 == null) {
                            str2 = StringDecoder.decode("");
                        }
                        // The analytics event is sent only after placeCall, using the same uid
                        // fallback as the call.
                        AnalyticsTracker.sendTripleThree(call, id, str2);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                HourRankFragment hourRank = (HourRankFragment) this.target;
                int i3 = HourRankFragment.DEFAULT_INDEX;
                // Only avatar taps count; getOrNull yields null for an out-of-range position, and
                // items that are not RankItemInfo are skipped.
                if (view.getId() == R.id.ivAvatar) {
                    Object obj = ListJoiner.getOrNull(i, adapter.data);
                    RankItemInfo info = obj instanceof RankItemInfo ? (RankItemInfo) obj : null;
                    if (info != null) {
                        hourRank.handleHeaderClick(info);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
