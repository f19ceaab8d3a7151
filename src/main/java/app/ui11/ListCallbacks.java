/*
 * Routes list-item clicks and pull-to-refresh for several screens through one listener object
 * whose owner type is fixed at construction. onItemClick switches on kind: 0 treats the owner as a
 * LanguageActivity and toggles a tag, 3 treats it as a MeFragment and dispatches on the clicked
 * item's picture resource id, and every other value treats it as a NearbyFragment and opens a user
 * profile. onRefresh ignores kind and always treats the owner as a PartyWallFragment: it saves the
 * selected tab, reports analytics, shows the spinner and reloads the tab content. Branches read
 * and write the owner's fields directly, such as its adapters, pending-item flags and view model.
 * The caller must pair each kind with the matching owner type, because every branch casts owner
 * without checking it.
 */
package app.ui11;

import app.account.settings.AccountSettingsFragment;
import app.account.settings.LogReportActivity;
import app.game.web.SplashActivity;
import app.account.settings.LanguageActivity;
import app.analytics4.EventBuilder;
import app.call.host.HostActivity;
import adapter.PartyTabAdapter;
import app.contacts.list.TagSelectAdapter;
import app.core.AppDispatchers;
import app.flow.AppScope;
import app.core.CoroutineLauncher;
import StringDecoder.StringDecoder;
import app.debug.LogZipper;
import app.debug.ZipLogsCoroutine;
import app.event2.EventBus;
import api.gson.ServiceFactory;
import app.api3.UserApi;
import kotlinx.coroutines.flow.FlowKt;
import app.game.web.SuperWinActivity;
import app.ui.tabs.TabsFragment;
import app.live.ui.PrivateRoomEditSheet;
import app.live4.PartyWallFragment;
import log.api.Analytics;
import app.me.MeFragment;
import app.me.MeItemSubtitleReset;
import flowext.FlowUtils;
import app.message2.AnalyticsTracker;
import app.model.data.LabelHolder;
import app.ui12.ActivityHelper;
import app.nearby.NearbyFragment;
import app.profile.ProfileLauncher;
import app.resources.StatusSource;
import app.util7.ReviewPrompter;
import params.EventParams;
import app.adapter.ContentAdapterBase;
import app.ui12.FeatureFlags;
import app.update.UpdateDialog;
import app.user.MeViewModel;
import app.user3.UserRepository2;
import app.core4.ToastHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lib.appjoint.AppJoint;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.LiveThemeSubTab;
import com.prirerex.lite.vibe.app.lib_commons.model.MeItem;
import com.prirerex.lite.vibe.app.lib_commons.model.QualityReviewType;
import com.prirerex.lite.vibe.app.lib_commons.model.RecoCover;
import com.prirerex.lite.vibe.app.lib_commons.model.TransParams;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

// Shared callback: kind selects the owner of an item click; onRefresh always belongs to a PartyWallFragment.
public final class ListCallbacks implements ContentAdapterBase.BannerClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only 0 and 3 have their own branches, so 1, 2 or any other value takes the NearbyFragment
     * path.
     */
    public final int kind;
    /**
     * This field is kept as Object and cast inside each path, so an owner that does not match kind
     * throws ClassCastException the first time a callback fires.
     */
    public final Object owner;

    /**
     * Both values are final and cannot change after construction, so one instance serves a single
     * owner and path for its whole life.
     */
    public ListCallbacks(Object owner, int kind) { this.kind = kind; this.owner = owner; }

    /**
     * Handles a pull-to-refresh on the party wall in a fixed order: cache the tab, report, turn on
     * the indicator, then reload.
     */
    @Override
    public final void onRefresh() {
        // This cast happens whatever kind holds, so an instance built for another owner fails here
        // if it is ever registered as a refresh listener.
        PartyWallFragment fragment = (PartyWallFragment) owner;

        // The current tab is saved to the cache store before reloading; nothing is saved when
        // there is no adapter or no selected tab.
        PartyTabAdapter tabAdapter = fragment.tabAdapter;
        if (tabAdapter != null) {
            LiveThemeSubTab currentTab = tabAdapter.selectedTab();
            if (currentTab != null) {
                fragment.cacheStore.save(currentTab);
            }
        }
        // Analytics
        String tabAdapter2 = fragment.partyType.name();
        PartyTabAdapter tabAdapter3 = fragment.tabAdapter;
        // The mode type comes from the selected tab's TransParams, and it stays null if the
        // adapter or those params are missing.
        String modeType = null;
        if (tabAdapter3 != null) {
            TransParams transParams = tabAdapter3.selectedTransParams();
            if (transParams != null) {
                modeType = transParams.getModeType();
            }
        }
        // When no mode type was found, it falls back to the decoder's result for an empty literal,
        // so the report never receives a null here.
        if (modeType == null) {
            modeType = StringDecoder.decode("");
        }
        // The report is positional: only the event name, the party type name and the mode type are
        // set, every other slot is passed as null, and the trailing int goes through unchanged.
        AnalyticsTracker.report(StringDecoder.decode("fsehr"), null, null, null, null, tabAdapter2, null, null, null, null, modeType, null, null, 28638);
        // Show refresh indicator and reload tab content
        SwipeRefreshLayout swipeRefreshLayout = fragment.refreshLayout;
        (swipeRefreshLayout == null ? null : swipeRefreshLayout).setRefreshing(true);
        // The reload starts only after the indicator is on, so the spinner shows for the whole
        // load.
        fragment.loadTabContent();
    }

    /**
     * Dispatches on kind; i is the clicked position in the adapter. Every path returns without
     * effect when its data or host activity is unavailable.
     */
    @Override
    public final void onItemClick(ContentAdapterBase contentAdapterBase, View view, int i) {
        // This is set only in the l8v branch, where it is assigned inside the if condition and
        // holds the entry URL.
        String str2;
        switch (kind) {
            // Language screen path: the item at the position is read from the activity's own
            // language adapter, not from the adapter passed in.
            case 0:
                LanguageActivity tagSelectActivity = (LanguageActivity) owner;
                TagSelectAdapter tagSelectAdapter = tagSelectActivity.languageAdapter;
                if (tagSelectAdapter == null) {
                    tagSelectAdapter = null;
                }
                // The item is cast to String; a null item skips the toggle, but the confirm state
                // is still recomputed below.
                String str4 = (String) tagSelectAdapter.getItem(i);
                if (str4 != null) {
                    tagSelectAdapter.toggleTag(str4);
                }
                // This runs after every click on this path, so the confirm control always reflects
                // the selection just changed.
                tagSelectActivity.updateConfirmState();
                return;
            // Me screen path: the item comes from the clicked adapter and is used only when it is
            // a MeItem; anything else does nothing.
            case 3:
                MeFragment meFragment = (MeFragment) owner;
                Object item = contentAdapterBase.getItem(i);
                if (item != null && (item instanceof MeItem)) {
                    MeItem item2 = (MeItem) item;
                    // Unknown resource ids fall to default and do nothing. Most branches check
                    // getActivity() first, because a detached fragment has no activity to launch
                    // from.
                    switch (item2.getPicResId()) {
                        // Sets a persistent flag to true and refreshes this row through
                        // updateItemById before opening the page, so the row is updated even
                        // though navigation follows.
                        case R.mipmap.l31:
                            FragmentActivity activity = meFragment.getActivity();
                            if (activity != null) {
                                FeatureFlags.putBoolean(StringDecoder.decode("m_wh__cpohyrsaise"), true);
                                meFragment.updateItemById(false, R.mipmap.l31, null);
                                SuperWinActivity.Launcher.start(activity, SuperWinActivity.PAGE_ME_L31, false, null, null, null, 56);
                                return;
                            }
                            return;
                        // AccountSettingsFragment is started by an explicit Intent built from the
                        // activity context.
                        case R.mipmap.l33:
                            Context activity2 = meFragment.getActivity();
                            if (activity2 == null) {
                                return;
                            }
                            activity2.startActivity(new Intent(activity2, AccountSettingsFragment.class));
                            return;
                        case R.mipmap.l34:
                            FragmentActivity activity3 = meFragment.getActivity();
                            if (activity3 != null) {
                                SuperWinActivity.Launcher.start(activity3, SuperWinActivity.PAGE_ME_L34, false, null, null, null, 56);
                                return;
                            }
                            return;
                        // Opens TabsFragment. The pending flag is cleared before the delete
                        // request, so the request and the row reset run only on the first click
                        // while it is pending.
                        case R.mipmap.l35:
                            FragmentActivity activity4 = meFragment.getActivity();
                            if (activity4 != null) {
                                ActivityHelper.start(activity4, TabsFragment.class, null);
                                if (meFragment.tabsItemPending) {
                                    meFragment.tabsItemPending = false;
                                    meFragment.updateItemById(false, R.mipmap.l35, new MeItemSubtitleReset(meFragment));
                                    MeViewModel meViewModel = meFragment.meViewModel;
                                    String flagKey = StringDecoder.decode("m_aegb");
                                    // deleteRedDot's flow is wrapped by FlowUtils.catchErrors and
                                    // collected by launchIn in the view model's scope, so the
                                    // request is cancelled when that view model is cleared rather
                                    // than tied to this click.
                                    FlowKt.launchIn(FlowUtils.catchErrors(ServiceFactory.getService(UserApi.class, true, true).deleteRedDot(flagKey)), androidx.lifecycle.ViewModelKt.getViewModelScope(meViewModel));
                                }
                                // The tabs entry is reported on every click that has an activity,
                                // whether or not the pending state was cleared.
                                AnalyticsTracker.reportTabsEntry(StringDecoder.decode("ccikl"));
                                return;
                            }
                            return;
                        // The analytics event is sent before the activity check, so it is recorded
                        // even when the fragment is detached and nothing else happens.
                        case R.mipmap.l37:
                            Analytics.Shared.send(new EventBuilder(StringDecoder.decode("uncekealr_etcdp_ti")), false, 3);
                            FragmentActivity activity5 = meFragment.getActivity();
                            if (activity5 == null) {
                                return;
                            }
                            // The update dialog appears only when canShowUpdate() allows it;
                            // otherwise the user sees the R.string.jms toast instead.
                            if (UpdateDialog.UpdateLauncher.canShowUpdate()) {
                                UpdateDialog.UpdateLauncher.showUpdateDialog(activity5);
                                return;
                            } else {
                                ToastHelper.show(R.string.jms);
                                return;
                            }
                        // Needs no activity: it only posts a LabelHolder on the EventBus for
                        // whichever subscribers are registered.
                        case R.mipmap.l3_:
                            EventBus.post(new LabelHolder(StringDecoder.decode("MnetFgaemr")));
                            return;
                        case R.mipmap.l3b:
                            FragmentActivity activity6 = meFragment.getActivity();
                            if (activity6 != null) {
                                SuperWinActivity.Launcher.start(activity6, SuperWinActivity.PAGE_ME_L3B, false, null, null, null, 56);
                                return;
                            }
                            return;
                        // The page-entry report is sent only after the page launch has been
                        // issued.
                        case R.mipmap.l3d:
                            FragmentActivity activity7 = meFragment.getActivity();
                            if (activity7 != null) {
                                SuperWinActivity.Launcher.start(activity7, SuperWinActivity.PAGE_ME_L3D, false, null, null, null, 56);
                                AnalyticsTracker.reportPageEntry(StringDecoder.decode("ccikl"));
                                return;
                            }
                            return;
                        // Sends an event, starts log zipping, clears the pending state the same
                        // way as the l35 branch, and then opens the log report screen.
                        case R.mipmap.l80:
                            FragmentActivity activity8 = meFragment.getActivity();
                            if (activity8 != null) {
                                Analytics.Shared.send(new EventBuilder(StringDecoder.decode("f_dcccakieelbk")), false, 3);
                                LogZipper logZipper = new LogZipper();
                                // Zipping is launched in AppScope on the background dispatcher
                                // rather than in the fragment's scope, so it is not cancelled when
                                // the fragment goes away.
                                CoroutineLauncher.launch(AppScope.scope, AppDispatchers.background, null, new ZipLogsCoroutine(logZipper, null), 2);
                                if (meFragment.logItemPending) {
                                    meFragment.logItemPending = false;
                                    meFragment.updateItemById(false, R.mipmap.l80, null);
                                    MeViewModel meViewModel = meFragment.meViewModel;
                                    String flagKey = StringDecoder.decode("madebkf_cee");
                                    FlowKt.launchIn(FlowUtils.catchErrors(ServiceFactory.getService(UserApi.class, true, true).deleteRedDot(flagKey)), androidx.lifecycle.ViewModelKt.getViewModelScope(meViewModel));
                                }
                                // LogReportActivity is opened right away and does not wait for the
                                // zip coroutine launched above.
                                LogReportActivity.Launcher.start(activity8, StringDecoder.decode("me"));
                                return;
                            }
                            return;
                        // requireActivity() throws IllegalStateException when the fragment is
                        // detached, and the getActivity() check above guards against that.
                        case R.mipmap.l8k:
                            if (meFragment.getActivity() != null) {
                                SuperWinActivity.Launcher.start(meFragment.requireActivity(), SuperWinActivity.PAGE_ME_L8K, false, null, null, null, 60);
                                return;
                            }
                            return;
                        case R.mipmap.l8m:
                            FragmentActivity activity9 = meFragment.getActivity();
                            if (activity9 != null) {
                                SuperWinActivity.Launcher.start(activity9, SuperWinActivity.PAGE_ME_L8M, false, null, null, null, 56);
                                return;
                            }
                            return;
                        case R.mipmap.l8q:
                            if (meFragment.getActivity() != null) {
                                SuperWinActivity.Launcher.start(meFragment.requireActivity(), SuperWinActivity.PAGE_ME_L8Q, false, null, null, null, 60);
                                return;
                            }
                            return;
                        // Unlike its neighbours, this branch has no activity check and passes
                        // getContext(), which is null when the fragment is detached.
                        case R.mipmap.l8r:
                            SuperWinActivity.Launcher.start(meFragment.getContext(), SuperWinActivity.PAGE_ME_L8R, false, null, null, null, 60);
                            return;
                        // StatusSource is looked up through AppJoint; when no implementation is
                        // registered, the click does nothing.
                        case R.mipmap.l8s:
                            if (meFragment.getActivity() != null) {
                                StatusSource statusSource = AppJoint.get().get(StatusSource.class);
                                if (statusSource != null) {
                                    statusSource.openEntry();
                                    return;
                                }
                                return;
                            }
                            return;
                        // Opens whatever entry URL the StatusSource returns; nothing happens when
                        // the service or its URL is null.
                        case R.mipmap.l8v:
                            if (meFragment.getActivity() != null) {
                                StatusSource statusSource2 = AppJoint.get().get(StatusSource.class);
                                if (statusSource2 != null && (str2 = statusSource2.getEntryUrl()) != null) {
                                    SuperWinActivity.Launcher.start(meFragment.getContext(), str2, false, null, null, null, 60);
                                    return;
                                }
                                return;
                            }
                            return;
                        case R.mipmap.l8w:
                            FragmentActivity activity10 = meFragment.getActivity();
                            if (activity10 != null) {
                                SuperWinActivity.Launcher.start(activity10, SuperWinActivity.PAGE_ME_L8W, false, null, null, null, 56);
                                return;
                            }
                            return;
                        // Builds one event carrying two key/value pairs through
                        // EventParams.putPair, and sends it after the page launch.
                        case R.mipmap.lf_:
                            FragmentActivity activityLf = meFragment.getActivity();
                            if (activityLf != null) {
                                SuperWinActivity.Launcher.start(activityLf, SuperWinActivity.PAGE_ME_LF, false, null, null, null, 56);
                                String typeValue = StringDecoder.decode("ccikl");
                                String secondValue = StringDecoder.decode("tcernutdcaao_");
                                EventBuilder lfEvent = new EventBuilder(StringDecoder.decode("r_cedtrnasarluoee_elct"));
                                EventParams.putPair("tyep", lfEvent, typeValue, "et_netcnoavi", secondValue);
                                Analytics.Shared.send(lfEvent, false, 3);
                                return;
                            }
                            return;
                        // Passes true as the third launcher argument, where most branches pass
                        // false.
                        case R.mipmap.lf4:
                            FragmentActivity activity11 = meFragment.getActivity();
                            if (activity11 != null) {
                                SuperWinActivity.Launcher.start(activity11, SuperWinActivity.PAGE_ME_LF4, true, null, null, null, 56);
                                return;
                            }
                            return;
                        // Starts SplashActivity, then stores a persistent flag as true and
                        // refreshes this row.
                        case R.mipmap.lhd:
                            Context context2 = meFragment.getActivity();
                            if (context2 != null) {
                                context2.startActivity(new Intent(context2, SplashActivity.class));
                                FeatureFlags.putBoolean(StringDecoder.decode("h_ssaiwtotea_uhsbygnt_e"), true);
                                meFragment.updateItemById(false, R.mipmap.lhd, null);
                                return;
                            }
                            return;
                        // addIncomeItem runs before the activity check, so it takes effect even
                        // when no page can be opened.
                        case R.mipmap.lib:
                            MeFragment.addIncomeItem(meFragment, 12);
                            FragmentActivity activity12 = meFragment.getActivity();
                            if (activity12 != null) {
                                SuperWinActivity.Launcher.start(activity12, SuperWinActivity.PAGE_ME_LIB, false, StringDecoder.decode("HetdGasgisouUe"), null, null, 52);
                                return;
                            }
                            return;
                        case R.mipmap.lih:
                            FragmentActivity activity13 = meFragment.getActivity();
                            if (activity13 != null) {
                                SuperWinActivity.Launcher.start(activity13, SuperWinActivity.PAGE_ME_LIH, false, null, null, null, 56);
                                FeatureFlags.putBoolean(StringDecoder.decode("kmteo_erwchno_drei_eor_pys"), true);
                                meFragment.updateItemById(false, R.mipmap.lih, null);
                                return;
                            }
                            return;
                        // Like lf4, this branch passes true as the third launcher argument.
                        case R.mipmap.liy:
                            FragmentActivity activity14 = meFragment.getActivity();
                            if (activity14 != null) {
                                SuperWinActivity.Launcher.start(activity14, SuperWinActivity.PAGE_ME_LIY, true, null, null, null, 56);
                                return;
                            }
                            return;
                        // Starts HostActivity with a one-entry Bundle; the pending cleanup below
                        // runs only while hostItemPending is set.
                        case R.mipmap.lk0:
                            FragmentActivity activity15 = meFragment.getActivity();
                            if (activity15 != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString(StringDecoder.decode("tmakrfso_"), StringDecoder.decode("p_rnasreenecotl"));
                                ActivityHelper.start(activity15, HostActivity.class, bundle);
                                if (meFragment.hostItemPending) {
                                    meFragment.hostItemPending = false;
                                    meFragment.updateItemById(false, R.mipmap.lk0, null);
                                    // This branch writes its flag as false, while the l31, lhd and
                                    // lih branches write theirs as true.
                                    FeatureFlags.putBoolean(StringDecoder.decode("mie_isf_nnrs_igt"), false);
                                    return;
                                }
                                return;
                            }
                            return;
                        case R.mipmap.lnz:
                            FragmentActivity activity16 = meFragment.getActivity();
                            if (activity16 != null) {
                                SuperWinActivity.Launcher.start(activity16, SuperWinActivity.PAGE_ME_LNZ, false, null, null, null, 56);
                                return;
                            }
                            return;
                        // The review type is mapped to ordinal + 1, or -1 when customData is null.
                        // For example, the first constant (ordinal 0) gives 1 and shows the review
                        // prompt, the second (ordinal 1) gives 2 and opens the quality review
                        // page, and null or any later constant shows the prompt.
                        case R.mipmap.lt_:
                            QualityReviewType qualityReviewType = (QualityReviewType) item2.getCustomData();
                            int i3 = qualityReviewType == null ? -1 : qualityReviewType.ordinal() + 1;
                            if (i3 == 1) {
                                // Neither prompt path checks the activity first, so
                                // requireActivity() throws if the fragment is detached.
                                new ReviewPrompter(meFragment.requireActivity()).prompt();
                                return;
                            } else if (i3 == 2) {
                                FragmentActivity activity17 = meFragment.getActivity();
                                if (activity17 != null) {
                                    SuperWinActivity.Launcher.start(activity17, SuperWinActivity.PAGE_QUALITY_REVIEW, false, null, null, null, 60);
                                    return;
                                }
                                return;
                            } else {
                                new ReviewPrompter(meFragment.requireActivity()).prompt();
                                return;
                            }
                        // getActivity() is passed straight to the sheet launcher without a null
                        // check.
                        case R.mipmap.sw8:
                            PrivateRoomEditSheet.Launcher.show(meFragment.getActivity(), StringDecoder.decode("from_me"));
                            return;
                        // Opens the page and then sends a single-parameter event; both are skipped
                        // when the fragment is detached.
                        case R.mipmap.l5r:
                            FragmentActivity activity19 = meFragment.getActivity();
                            if (activity19 != null) {
                                SuperWinActivity.Launcher.start(activity19, SuperWinActivity.PAGE_ME_L5R, false, null, null, null, 56);
                                String str10 = StringDecoder.decode("ccikl");
                                EventBuilder i4 = new EventBuilder(StringDecoder.decode("Gtecnrsme_e"));
                                i4.putParam(StringDecoder.decode("tyep"), str10);
                                Analytics.Shared.send(i4, false, 3);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            // Nearby path, used for every kind other than 0 and 3: it opens the tapped user's
            // profile unless the cached profile is marked deleted.
            default:
                NearbyFragment nearbyFragment = (NearbyFragment) owner;
                Context activity20 = nearbyFragment.getActivity();
                // Without an activity there is nothing to launch from, so a detached fragment
                // ignores the click.
                if (activity20 != null) {
                    ContentAdapterBase nearbyAdapter = nearbyFragment.userAdapter;
                    if (nearbyAdapter == null) {
                        nearbyAdapter = null;
                    }
                    // The item is cast to UserInfo, and a null item ends the click.
                    UserInfo userInfo = (UserInfo) nearbyAdapter.getItem(i);
                    if (userInfo != null) {
                        String uid = userInfo.getUid();
                        // A null uid is replaced by the decoder's empty-literal result so the
                        // cache lookup always gets a non-null key.
                        if (uid == null) {
                            uid = StringDecoder.decode("");
                        }
                        // Only a cached user marked deleted blocks the profile and shows a toast;
                        // a cache miss returns null and the profile still opens.
                        UserProperties face = UserRepository2.getCachedUser(uid);
                        if (face != null && face.isDeleted()) {
                            ToastHelper.show(activity20.getString(R.string.q7q));
                            return;
                        }
                        // The uid is read again with the same fallback, which gives the same value
                        // as above.
                        String uid2 = userInfo.getUid();
                        if (uid2 == null) {
                            uid2 = StringDecoder.decode("");
                        }
                        // Both cover URLs come from the same RecoCover, and each stays null when
                        // the user has no cover.
                        RecoCover recoCover = userInfo.getRecoCover();
                        String url = null;
                        String url2 = recoCover == null ? null : recoCover.getUrl();
                        RecoCover recoCover2 = userInfo.getRecoCover();
                        if (recoCover2 != null) {
                            url = recoCover2.getUrlLow();
                        }
                        // The fragment's listType goes along with the uid and both cover URLs.
                        ProfileLauncher.open(activity20, uid2, nearbyFragment.listType, url2, url, null, 32);
                        // The click event takes the raw uid, which may be null here unlike the
                        // value used for the lookup, along with the user's distance.
                        EventBuilder event = new EventBuilder(StringDecoder.decode("ni_riktc_amlbile_etycs"));
                        event.putParam(StringDecoder.decode("tiudrtea_g"), userInfo.getUid());
                        event.putParam(StringDecoder.decode("ditcnsea"), userInfo.getDistance());
                        Analytics.Shared.send(event, false, 3);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
