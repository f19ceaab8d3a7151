/*
 * Drives a fans-rank strip inside a live room: a clickable count label, a RankTabsFragment child
 * that holds the ranking tabs, and the label's visibility. bindView must run before the other
 * methods do useful work, because it creates the settings store, looks up the views, adds the
 * child fragment and starts the visibility coroutine. onRoomInfoUpdated requests the fans ranking
 * for the current room and live session and passes successful results to RoomInfoUpdater. Two
 * EventBus handlers run on the main thread: one writes the label text or saves a list config as
 * JSON, the other collapses the tabs when event code 8207 arrives.
 */
package app.live.room3;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics4.EventBuilder;
import app.banner3.GameBannerViewModel;
import app.banner3.LiveRoomViewModel;
import app.dialog.internal.ViewUtils;
import app.event2.EventBus;
import app.event2.Subscribe;
import app.json2.JsonHelper;
import app.lifecycle6.FlowViewModel;
import app.live.api.LiveApiService;
import app.live.base.RoomPresenter;
import app.live.listeners.SessionTracker;
import app.live.model2.DailyCoinConfig;
import app.live.room5.RankTabsFragment;
import app.liveroom.model.NotificationCmdSuccess;
import app.media5.AppUtils;
import app.chat.message.ContextHolder;
import app.model.data.SessionKey;
import app.settings6.SettingsStore;
import app.ui12.FeatureFlags;
import app.util.text.TextBuilders;
import api.gson.ServiceFactory;
import log.api.Analytics;
import prefs.PreferenceStore;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.greenrobot.eventbus.ThreadMode;

@Subscribe
public final class LiveRoomFragment extends RoomPresenter {

    public View contentView;
    public TextView statusText;
    /**
     * Second input to the visibility combine in bindView, created there with the value true; the
     * label shows only when this and the room-loaded flow are both true.
     */
    public MutableStateFlow<Boolean> visibleState;
    /**
     * Child fragment created in bindView; it stays null until then, so the click and event
     * handlers check it first.
     */
    public RankTabsFragment roomFragment;
    public GameBannerViewModel viewModel;
    /**
     * Created anew and cleared on every bindView; null before that, in which case
     * onRefreshFansRankEvent saves nothing.
     */
    public SettingsStore fansRankStore;

    @Override
    public void onRoomInfoUpdated(LiveRoomInfo info) {
        String roomId = info.getRoomId();
        String liveId = info.getLiveId();

        // The view model is fetched from the host once and reused, so later room updates reuse the
        // same scope for their requests.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this.host).get(GameBannerViewModel.class);
        }
        // A request is made only when both ids are present; if either is null, nothing is fetched
        // or observed.
        if (roomId != null && liveId != null) {
            GameBannerViewModel model = viewModel;
            if (model == null) {
                model = null;
            }
            model.getClass();
            FlowViewModel flowModel = AppUtils.wrapFlowWithBuffer(
                    ServiceFactory.getService(LiveApiService.class, true, true).roomFansRanking(roomId, liveId));
            // The load runs in the view model's scope, so it is cancelled when that view model is
            // cleared.
            flowModel.loadOn(ViewModelKt.getViewModelScope(model), kotlinx.coroutines.CoroutineStart.DEFAULT);
            RoomInfoUpdater m = new RoomInfoUpdater(this);
            // Each success result goes to a RoomInfoUpdater that holds this presenter.
            flowModel.successEvents.observe(null, m);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshFansRankEvent(SessionKey data) {
        // Code 1 rebuilds the saved list config, code 2 sets the label text, and any other code is
        // ignored.
        int code = data.getCode();
        if (code != 1) {
            if (code == 2) {
                // The label shows the number from getType in compact form; statusText must already
                // be bound by bindView.
                String text = app.game.AppUtils.formatCompactCount(data.getType());
                TextView statusView = this.statusText;
                (statusView == null ? null : statusView).setText(text);
            }
        } else {
            DailyCoinConfig config = new DailyCoinConfig();
            // The title carries the daily list and the url carries the weekly list; each is split
            // on a decoded delimiter with no limit on the number of parts.
            String dailyListString = data.getTitle();
            if (dailyListString != null) {
                Collection dailyList = kotlin.text.StringsKt.split(dailyListString,
                        new String[] { StringDecoder.StringDecoder.decode(",") }, false, 0);
                // A null source string leaves that list unset in the config, so it is serialized
                // at its default.
                config.setDailyList(new ArrayList(dailyList));
            }
            String weeklyListString = data.getUrl();
            if (weeklyListString != null) {
                Collection weeklyList = kotlin.text.StringsKt.split(weeklyListString,
                        new String[] { StringDecoder.StringDecoder.decode(",") }, false, 0);
                config.setWeeklyList(new ArrayList(weeklyList));
            }
            SettingsStore store = this.fansRankStore;
            if (store != null) {
                // The config is saved as JSON under a decoded key in the store's lazily created
                // preference map, replacing any earlier value.
                String jsonString = JsonHelper.toJson2(config);
                ((PreferenceStore) store.lazyMap.getValue()).put(StringDecoder.StringDecoder.decode("fksf_arnnnai_o"),
                        jsonString);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(NotificationCmdSuccess event) {
        // Only code 8207 collapses the tabs; if no child fragment has been created yet, nothing
        // happens.
        if (event.getCode() == 8207) {
            RankTabsFragment tabs = this.roomFragment;
            if (tabs != null) {
                tabs.hideTabs();
            }
        }
    }

    /**
     * No resources are released here; the coroutine stops with the owner's lifecycle scope.
     */
    @Override
    public void onRelease() {
    }

    @Override
    public void bindView(View view) {
        // Clearing the new store removes config saved by an earlier binding before new events
        // write to it.
        PreferenceStore store = (PreferenceStore) (this.fansRankStore = new SettingsStore()).lazyMap.getValue();
        store.clear();

        this.contentView = view.findViewById(R.id.o0k);
        this.statusText = view.findViewById(R.id.hl4);

        View content = this.contentView;
        ViewUtils.show(content == null ? null : content);
        TextView statusView = this.statusText;

        if (statusView == null) {
            statusView = null;
        }
        // Captured as final so the click listener and its delayed runnable can change the same
        // view.
        final View clickedView = statusView;
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = clickedView;
                // Taps stay disabled until the 600 ms runnable below sets the view clickable
                // again, so a rapid second tap does not repeat the fade or the analytics event.
                view.setClickable(false);
                LiveRoomFragment outer = LiveRoomFragment.this;
                RankTabsFragment tabs = outer.roomFragment;
                if (tabs != null) {
                    // A 200 ms fade aimed at the tab container.
                    androidx.transition.Transition transition = new androidx.transition.Fade();
                    transition.setDuration(200L);
                    ConstraintLayout container = tabs.tabContainer;
                    transition.addTarget(container == null ? null : container);

                    container = tabs.tabContainer;
                    ConstraintLayout targetView = container == null ? null : container;
                    // beginDelayedTransition must run before the visibility change so that the
                    // change is animated; calling it afterwards would show the tabs with no fade.
                    androidx.transition.TransitionManager.beginDelayedTransition(targetView, transition);

                    container = tabs.tabContainer;
                    View visibilityView = container == null ? null : container;
                    FeatureFlags.ViewAndNetUtil.setVisibleOrGone(visibilityView, true);
                    ViewPager2 tabPager = tabs.viewPager;
                    int currentItem = (tabPager == null ? null : tabPager).getCurrentItem();
                    // If the first page is already showing, code 8208 is posted on the bus;
                    // otherwise the pager is moved to page 0.
                    if (currentItem == 0) {
                        EventBus bus = EventBus.INSTANCE;
                        EventBus.post(new NotificationCmdSuccess(8208, 0));
                    } else {
                        tabPager = tabs.viewPager;
                        (tabPager == null ? null : tabPager).setCurrentItem(0);
                    }
                }

                String eventName = StringDecoder.StringDecoder.decode("ccikl");
                SessionTracker.INSTANCE.getClass();
                String ownerId = SessionTracker.ownerId;
                // A null owner id is sent as a decoded default string.
                String ownerIdStr = ownerId == null ? StringDecoder.StringDecoder.decode("") : ownerId;
                BaseRoomParams params = outer.roomParams;
                // With no room params the room type is sent as -1.
                String roomTypeStr = String.valueOf(params != null ? params.getRoomType() : -1);
                LiveRoomViewModel vm = outer.roomViewModel;
                String roomModeStr = String.valueOf((vm != null ? vm : null).getRoomMode());
                // The event holds four values, added in pairs by setTwoEncoded with encoded keys:
                // event name and owner id, then room type and room mode.
                EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("lres_sueivil_t"));
                TextBuilders.setTwoEncoded("et_netcnoavi", eventBuilder, eventName, "aiudcron_h", ownerIdStr);
                TextBuilders.setTwoEncoded("rompyoeT", eventBuilder, roomTypeStr, "meoeytdp_", roomModeStr);

                Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
                // The view becomes clickable again after a short delay to ignore repeated taps.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 600L);
            }
        });

        int containerId = RankTabsFragment.STABLE;
        BaseRoomParams params = this.roomParams;
        // The child receives the room params as a parcelable under a decoded key before it is
        // attached.
        RankTabsFragment tabs = new RankTabsFragment();
        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.StringDecoder.decode("raomadot_"), params);
        tabs.setArguments(args);
        this.roomFragment = tabs;

        LifecycleOwner owner = this.lifecycleOwner;
        // lifecycleOwner must be a Fragment; any other owner makes this cast throw
        // ClassCastException.
        FragmentManager childFm = ((Fragment) owner).getChildFragmentManager();
        FeatureFlags.FragmentUtil.addFragment(childFm, R.id.dvf, this.roomFragment);

        // The label starts with a decoded default text until a code 2 event replaces it.
        String defaultText = StringDecoder.StringDecoder.decode("0");
        TextView statusView2 = this.statusText;
        (statusView2 == null ? null : statusView2).setText(defaultText);
        MutableStateFlow<Boolean> visibleFlow = this.visibleState = StateFlowKt.MutableStateFlow(true);

        // Suspend body run by the launch below; label tracks progress, with 0 meaning first entry
        // and 1 meaning resumed after collect suspended, and any other value throws.
        final class VisibilityObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            int label;

            VisibilityObserver(kotlin.coroutines.Continuation completion) {
                super(2, (kotlin.coroutines.Continuation) completion);
            }

            @Override
            public kotlin.coroutines.Continuation<kotlin.Unit> create(Object data, kotlin.coroutines.Continuation<?> completion) {
                // A fresh instance is made for each start, so its label always begins at 0.
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new VisibilityObserver((kotlin.coroutines.Continuation) completion);
            }

            @Override
            public Object invoke(Object data, Object continuation) {
                return ((VisibilityObserver) (Object) create((kotlinx.coroutines.CoroutineScope) data,
                        (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                int count = this.label;
                if (count != 0) {
                    if (count != 1) {
                        throw new IllegalStateException(
                                StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // Resumed after collection finishes: a failed result is rethrown, otherwise
                    // the body completes.
                    kotlin.ResultKt.throwOnFailure(result);
                } else {
                    kotlin.ResultKt.throwOnFailure(result);

                    // Emits true only while both inputs are true.
                    final class BothTrueCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
                        boolean firstFlag;
                        boolean secondFlag;

                        @Override
                        public Object invoke(Object first, Object second, Object continuation) {
                            boolean flag1 = (Boolean) first;
                            boolean flag2 = (Boolean) second;
                            kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                            // A new instance is made for each pair of values. For example, loaded
                            // true and visible false give false, so the label is hidden.
                            BothTrueCombiner combiner = new BothTrueCombiner(3, completion);
                            combiner.firstFlag = flag1;
                            combiner.secondFlag = flag2;
                            return combiner.invokeSuspend(kotlin.Unit.INSTANCE);
                        }

                        @Override
                        public Object invokeSuspend(Object result) {
                            kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                            kotlin.ResultKt.throwOnFailure(result);
                            boolean flag1 = firstFlag;
                            boolean flag2 = secondFlag;
                            return flag1 && flag2;
                        }

                        BothTrueCombiner(int arity, kotlin.coroutines.Continuation c) {
                            super(arity, c);
                        }
                    }

                    LiveRoomFragment outer = LiveRoomFragment.this;
                    LiveRoomViewModel roomVm = outer.roomViewModel;
                    // The room view model must already be set, because its room switch supplies
                    // the loaded state.
                    StateFlow loadedFlow = (roomVm == null ? null : roomVm).roomSwitch.isLoaded();
                    BothTrueCombiner combiner = new BothTrueCombiner(3, null);
                    // The status text is shown only while the room is loaded and the visible flag is set.
                    Flow flow = FlowKt.combine(loadedFlow, visibleFlow, combiner);

                    final class VisibilityUpdater implements FlowCollector {
                        @Override
                        public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
                            boolean visible = (Boolean) value;
                            // statusText is read on every emission, so a later rebind updates the
                            // current label view.
                            TextView statusView = outer.statusText;
                            FeatureFlags.ViewAndNetUtil.setVisibleOrGone(statusView == null ? null : statusView,
                                    visible);
                            return kotlin.Unit.INSTANCE;
                        }
                    }

                    // label is set before collect, so a resumption after suspension takes the
                    // state 1 branch.
                    this.label = 1;
                    // Collect returns COROUTINE_SUSPENDED while it waits for values, and that
                    // result is passed up; the flow keeps updating the label until the scope is
                    // cancelled.
                    if (flow.collect(new VisibilityUpdater(), this) == state) {
                        return state;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }

        // The owner's lifecycle scope cancels the collection when the owner is destroyed.
        kotlinx.coroutines.CoroutineScope scope = ContextHolder.lifecycleScope(owner);
        app.core.CoroutineLauncher.launch(scope, null, null, new VisibilityObserver(null), 3);
    }

    /**
     * The root view and lifecycle owner are handed to RoomPresenter; bindView and the owner cast
     * rely on them.
     */
    public LiveRoomFragment(View view, LifecycleOwner owner) {
        super(view, owner);
    }
}
