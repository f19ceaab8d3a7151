package app.ui11;

import account.AccountService;
import app.adapter.ContentAdapterBase;
import app.account.settings.LanguageActivity;
import app.analytics3.PaymentLauncher;
import app.analytics4.EventBuilder;
import app.anchor.LiveRoomLauncher;
import app.banner.FutureUtils;
import app.call5.ListHelper;
import app.concurrent.ExecutorProvider;
import app.contacts.list.TagSelectAdapter;
import adapter.PartyTabAdapter;
import app.core4.AppLog;
import app.core4.Logger;
import app.dispatch2.AppUtils;
import app.dispatch3.ShutdownTask;
import app.dispatch3.TaskRunner2;
import app.dispatch4.ActionRunnable;
import app.dispatch4.FocusController;
import app.dispatch4.StateTask;
import app.greeting.TokenSource;
import app.key2.ItemListAdapter;
import app.live.model2.UserDetail;
import app.live.room5.FansRankFragment;
import app.live4.PartyWallFragment;
import app.nearby.NearbyFragment;
import app.support.CallbackDispatcher;
import app.support.SessionHandle;
import app.session.SessionRegistry;
import app.upload4.NearbyViewModel;
import app.upload4.SayHiSender;
import app.util8.CommonUtils;
import cache.PartyCacheStore;
import log.api.Analytics;
import runtime.CoroutineLauncher;
import StringDecoder.StringDecoder;
import app.service.ServiceLocator;
import tracking.EventTracker;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.GreetingDialog;
import com.prirerex.lite.vibe.app.internal.dialog.ImagePickerDialog;
import com.prirerex.lite.vibe.app.internal.fragment.game.IxbeNiaFragment;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;
import com.prirerex.lite.vibe.app.lib_commons.model.LiveThemeSubTab;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.DateTimePicker;
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.number_picker.NumberPicker;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;

/**
 * Each callback method casts target to its own type, so only the method that matches the
 * constructed target may be called. Kind matters only in attachCompleter (1 or other) and
 * onContentItemClick (3 or other).
 */
public final class MultiCallbackAdapter implements ItemListAdapter.OnItemClickListener2, CallbackToFutureAdapter.Resolver, ContentAdapterBase.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ContentAdapterBase.UserItemClickListener, ContentAdapterBase.ItemClickListener, NumberPicker.OnValueChangedListener, SynchronizationGuard.CriticalSection, CacheWriter.ProgressListener {
    public final int kind;
    public final Object target;

    public MultiCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onValueChanged() {
        DateTimePicker this$0 = (DateTimePicker) this.target;
        // The picked year is stored before the day and month ranges are recomputed. The change is
        // announced only after both updates.
        this$0.year = this$0.yearPicker.getValue();
        this$0.updateDayRange();
        this$0.updateMonthAndDayRanges();
        this$0.notifyDateChanged();
    }

    @Override
    public final Object execute() {
        return WorkInitializer.h1((WorkInitializer) this.target);
    }

    @Override
    public final void onItemClick(int i) {
        LanguageActivity this$0 = (LanguageActivity) this.target;
        TagSelectAdapter tagSelectAdapter = this$0.languageAdapter;
        if (tagSelectAdapter == null) {
            tagSelectAdapter = null;
        }
        // The clicked position is removed, the list redraws, and then the confirm state is checked
        // again.
        tagSelectAdapter.selectedTags.remove(i);
        tagSelectAdapter.notifyDataSetChanged();
        this$0.updateConfirmState();
    }

    @Override
    public final void onRefresh() {
        IxbeNiaFragment this$0 = (IxbeNiaFragment) this.target;
        IxbeNiaFragment.Companion companion = IxbeNiaFragment.Companion;
        EventTracker.reportEvent(StringDecoder.decode("fsehr"), null, null, null, null, null, null, null, null, null, null, null, null, 32766);
        // The refresh indicator is turned on before the reload starts.
        this$0.setRefreshState(true);
        this$0.reloadData();
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer l) {
        switch (this.kind) {
            case 1:
                FocusController this$0 = (FocusController) this.target;
                this$0.executor.execute(new StateTask(0, this$0, l));
                // The returned text serves only as the future's debug label.
                return "triggerAf";
            default:
                ShutdownTask this$02 = (ShutdownTask) this.target;
                SessionRegistry registry = this$02.registry;
                Object lock = registry.lock;
                ListenableFuture value = null;
                // All of this runs under the registry lock. With no open sessions it returns the
                // existing release future, or one that is already complete. Otherwise the release
                // future is created only once and reused by later calls. Every open session is
                // moved to releasing and its release is started.
                synchronized (lock) {
                    if (registry.openSessions.isEmpty()) {
                        value = registry.releaseFuture;
                        if (value == null) {
                            value = FutureUtils.immediateFuture(null);
                        }
                    } else {
                        value = registry.releaseFuture;
                        if (value == null) {
                            value = CallbackToFutureAdapter.getFuture(new CallbackDispatcher(registry));
                            registry.releaseFuture = value;
                        }
                        // Sessions join releasingSessions before their listeners are attached. A
                        // listener added to a future that is already done runs at once.
                        registry.releasingSessions.addAll(registry.openSessions.values());
                        for (SessionHandle sessionHandle : (Collection<SessionHandle>) registry.openSessions.values()) {
                            sessionHandle.release().addListener(new ActionRunnable(1, registry, sessionHandle), ExecutorProvider.defaultExecutor());
                        }
                        // Clearing the map makes a repeated shutdown take the empty branch and
                        // reuse releaseFuture.
                        registry.openSessions.clear();
                    }
                }
                // The completer is passed on only after the release future finishes. This is done
                // outside the lock.
                value.addListener(new TaskRunner2(0, this$02, l), this$02.executor);
                return "CameraX shutdownInternal";
        }
    }

    @Override
    public final void onContentItemClick(ContentAdapterBase contentAdapterBase, View view, int i) {
        switch (this.kind) {
            case 3:
                ImagePickerDialog this$0 = (ImagePickerDialog) this.target;
                int moreAccountConfig = ImagePickerDialog.DEFAULT_INDEX;
                // Only a footer ContentData opens the picker. Any other item is ignored.
                Object obj = contentAdapterBase.getItem(i);
                if (obj instanceof ContentData) {
                    ContentData contentData = (ContentData) obj;
                    if (contentData.isFooter()) {
                        this$0.openPicker();
                    }
                }
                return;
            default:
                FansRankFragment this$02 = (FansRankFragment) this.target;
                int moreAccountConfig2 = FansRankFragment.MODE_DEFAULT;
                FragmentActivity hostActivity = this$02.hostActivity;
                if (hostActivity == null) {
                    hostActivity = null;
                }
                AppUtils.hideSoftInput(hostActivity);
                // The keyboard is hidden before the uid check, so a null uid still hides it but
                // opens no dialog.
                String uid = ((UserDetail) contentAdapterBase.data.get(i)).getUid();
                if (uid != null) {
                    AccountService.Defaults.showDialogWithDefaults((AccountService) ServiceLocator.get(AccountService.class), this$02.requireActivity(), uid, false, 12);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        PartyWallFragment this$0 = (PartyWallFragment) this.target;
        PartyTabAdapter tabAdapter = this$0.tabAdapter;
        LiveThemeSubTab tab = tabAdapter != null ? tabAdapter.selectedTab() : null;
        if (tab != null) {
            PartyCacheStore cache = this$0.cacheStore;
            PartyCacheStore.Page l = (PartyCacheStore.Page) cache.getPages().get(PartyCacheStore.keyOf(tab));
            // A tab with no stored page state is treated as having more pages. The next page is
            // the stored page + 1, or 2 when nothing is stored, so page 1 counts as loaded.
            if (l == null || l.getHasMore()) {
                PartyCacheStore.Page l2 = (PartyCacheStore.Page) cache.getPages().get(PartyCacheStore.keyOf(tab));
                this$0.loadPartyList((l2 != null ? l2.getPage() : 1) + 1, this$0.followRoomMode, true, tab, this$0.pageNo, this$0.searchKeyword, this$0.sortKey);
                return;
            }
        }
        // With no selected tab or no further pages, loading is marked as ended.
        this$0.getAdapter().loadMoreEnd(true);
    }

    @Override
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.h1((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public final void onItemChildClick(ContentAdapterBase contentAdapterBase, View view, int i) {
        NearbyFragment this$0 = (NearbyFragment) this.target;
        ContentAdapterBase listAdapter = this$0.adapter;
        if (listAdapter == null) {
            listAdapter = null;
        }
        UserInfo item = (UserInfo) listAdapter.getItem(i);
        // A missing item or uid leaves source at the decoded fallback, never null.
        String uid = item != null ? item.getUid() : null;
        if (uid == null) {
            uid = StringDecoder.decode("");
        }
        this$0.source = uid;
        if (view.getId() == R.id.o40) {
            long currentTimeMillis = System.currentTimeMillis();
            // Clicks on R.id.o40 within 1500 ms of the last accepted one are only logged.
            // lastLoadTime moves only on accepted clicks. For example, clicks at 0, 1000 and 1600
            // ms: the one at 1000 is dropped, and the one at 1600 is taken because 1600 - 0 >=
            // 1500.
            if (currentTimeMillis - this$0.lastLoadTime < 1500L) {
                String message = StringDecoder.decode("icfklts c sia!");
                AppLog.LogTag tag = NearbyFragment.TAG;
                AppLog.LogTag logTag = AppLog.errorTag;
                Logger.INSTANCE.d(tag.value, message);
            } else {
                this$0.lastLoadTime = currentTimeMillis;
                if (item != null) {
                    // During first review the room opens directly. Otherwise hasGreeted decides: 0
                    // greets, 1 opens the room, and null or any other value opens the VIP or pay
                    // page.
                    if (CommonUtils.isFirstReview()) {
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            LiveRoomLauncher.launchRoom$default(activity, item.getUid(), this$0.trackPage, this$0.listType, null, null, 48);
                        }
                    } else {
                        Integer hasGreeted = item.getHasGreeted();
                        if (hasGreeted == null || hasGreeted.intValue() != 0) {
                            Integer hasGreeted2 = item.getHasGreeted();
                            if (hasGreeted2 == null || hasGreeted2.intValue() != 1) {
                                FragmentActivity activity4 = this$0.getActivity();
                                if (activity4 != null) {
                                    PaymentLauncher.openVipOrPay(activity4, StringDecoder.decode("2"), EventScene.NearbyGreeting, item.getUid());
                                    EventBuilder eventBuilder3 = new EventBuilder(StringDecoder.decode("niakserec_imaglblce_ssy_t"));
                                    eventBuilder3.putParam(StringDecoder.decode("aiudcron_h"), item.getUid());
                                    eventBuilder3.putParam(StringDecoder.decode("ditcnsea"), item.getDistance());
                                    Analytics.Companion.report(eventBuilder3, false, 3);
                                }
                            } else {
                                FragmentActivity activity3 = this$0.getActivity();
                                if (activity3 != null) {
                                    String uid3 = item.getUid();
                                    LiveRoomLauncher.launchRoom$default(activity3, uid3, this$0.trackPage, this$0.listType, null, null, 48);
                                    EventBuilder eventBuilder2 = new EventBuilder(StringDecoder.decode("niakserec_imaglblce_ssy_t"));
                                    eventBuilder2.putParam(ListHelper.reportKey("aiudcron_h", eventBuilder2, uid3, "ditcnsea"), item.getDistance());
                                    Analytics.Companion.report(eventBuilder2, false, 3);
                                }
                            }
                        } else {
                            String uid2 = item.getUid();
                            FragmentActivity activity2 = this$0.getActivity();
                            if (activity2 != null) {
                                GreetingDialog.Companion.show(activity2, uid2);
                            }
                            NearbyViewModel viewModel = this$0.viewModel;
                            if (viewModel == null) {
                                viewModel = null;
                            }
                            TokenSource tokenSource = TokenSource.FromNearby;
                            // The greeting is sent on the view model scope even when no activity
                            // is left to show the dialog. The clicked position is passed along
                            // with it.
                            CoroutineLauncher.launch(CommonUtils.getViewModelScope(viewModel), null, null, new SayHiSender(tokenSource, uid2, viewModel, i, null), 3);
                            EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("nihetcy_ryb_sklasicl_i_a"));
                            eventBuilder.putParam(ListHelper.reportKey("aiudcron_h", eventBuilder, uid2, "ditcnsea"), item.getDistance());
                            Analytics.Companion.report(eventBuilder, false, 3);
                        }
                    }
                }
            }
        }
    }
}
