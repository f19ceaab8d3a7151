package app.ui11;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.adapter.ContentAdapterBase;
import StringDecoder.StringDecoder;
import app.analytics3.PaymentLauncher;
import app.analytics4.EventBuilder;
import app.anchor.LiveRoomLauncher;
import app.banner.FutureUtils;
import app.call5.ListHelper;
import app.concurrent.ExecutorProvider;
import app.core4.AppLog;
import app.core4.Logger;
import app.dispatch3.ShutdownTask;
import app.dispatch3.TaskRunner2;
import app.dispatch4.ActionRunnable;
import app.dispatch4.FocusController;
import app.dispatch4.StateTask;
import app.greeting.TokenSource;
import app.nearby.NearbyFragment;
import app.support.CallbackDispatcher;
import app.support.SessionHandle;
import app.session.SessionRegistry;
import app.upload4.NearbyViewModel;
import app.upload4.SayHiSender;
import app.util8.CommonUtils;
import log.api.Analytics;
import runtime.CoroutineLauncher;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.GreetingDialog;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Collection;

/**
 * MultiCallbackAdapter's roles for kinds nothing builds, moved unchanged here.
 * The ui11 adapter is built only as kind 0 (LanguageActivity's tab list), 3 (ImagePickerDialog's content
 * click), 7 (DateTimePicker's year picker) and 8 (FansRankFragment's row click). Nothing builds it with a
 * WorkInitializer (the transport runtime's shrunk h1 critical section), a camera FocusController / ShutdownTask
 * (CallbackToFutureAdapter resolver; FocusController, ShutdownTask, SessionHandle, CallbackDispatcher, FutureUtils,
 * ExecutorProvider declared nowhere), a ProgressiveDownloader (ExoPlayer's shrunk h1 progress hand-off) or a
 * NearbyFragment (child click; app.util8.CommonUtils declared nowhere; NearbyFragment sets its own listeners).
 * This file stays out of the build.
 */
final class MultiCallbackAdapterInternals implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection,
        CacheWriter.ProgressListener, ContentAdapterBase.UserItemClickListener {
    public final int kind;
    public final Object target;

    MultiCallbackAdapterInternals(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object execute() {
        return WorkInitializer.h1((WorkInitializer) this.target);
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
