/*
 * View controller marked with BindEventBus whose event subscribers run on the main thread.
 * onViewBound decides once whether the mic entry is shown and wires the mic button. liveRoomEvent
 * then dispatches on the event code to start a call, open a task, launch payment, refresh gifts or
 * close a pay screen, using the activity that ActivityTracker reports as current.
 * onMainTabSelectedEvent hides or shows the mic button when the main tab changes, reading the
 * showEntry and micButton values that onViewBound wrote.
 */
package app.selnorel;

import app.game.web.GameWebActivity2;
import app.game.web.PayActivity;
import app.ui14.BaseActivity;
import app.event2.BindEventBus;
import app.call4.CallFlowKt;
import app.settings4.CallScene;
import app.calendar.BooleanFlags;
import app.calendar.HomeTabsController;
import app.config14.AppConstants;
import app.dispatch2.AppUtils;
import app.call.message.GiftLoader;
import app.serialize.AppHelper;
import app.calltask.ListType;
import app.live.ctrl.PkPlaceholderState;
import app.live.ctrl.ValueBox;
import app.live.room.LiveRoomActivity;
import app.banner3.NetworkMonitor;
import app.analytics3.PaymentLauncher;
import app.live.model2.EventSceneRef;
import StringDecoder.StringDecoder;
import model.pair.TabSelectedEvent;
import app.ui14.ViewController;
import app.user3.UserManager;
import app.util.ViewUtil;
import app.dialog.internal.ViewUtils;
import app.core4.ActivityTracker;
import app.core4.CodeMatcher;
import app.core4.Logger;
import app.core4.GiftViewModel;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public final class LiveRoomFragment extends ViewController {
    /**
     * Mic view, looked up only when showEntry is true and otherwise left null; the tab handler
     * passes it on as it is.
     */
    public View micButton;
    /**
     * Whether the entry and mic button are shown; set in onViewBound and read again on each tab
     * change.
     */
    public boolean showEntry;
    /**
     * Log tag made of a decoded prefix followed by this class's simple name.
     */
    public static final String TAG = StringDecoder.decode("d-q").concat(LiveRoomFragment.class.getSimpleName());

    public LiveRoomFragment(View view, LifecycleOwner lifecycleOwner, boolean z) {
        super(view, lifecycleOwner, z);
    }

    @Override
    public final void onAttached() {
        FragmentActivity activity = this.activity;
        if (activity == null) {
            activity = null;
        }
        // The result is discarded: get creates the activity-scoped NetworkMonitor if none exists
        // yet, so later lookups from the same activity share that instance.
        new ViewModelProvider(activity).get(NetworkMonitor.class);
    }

    @Override
    public final void onViewBound(View view) {
        LiveRoomFragment liveRoomFragment = this;
        View findViewById = view.findViewById(R.id.dzo);
        boolean z = BooleanFlags.FALSE;
        boolean z2 = false;
        // The entry can show only when BooleanFlags.FALSE is false and the current user is an
        // interviewee. In that case a match on any of the codes 6, 7, 8, 44 or 40 is enough.
        if (!z && AppUtils.isCurrentUserInterviewee()) {
            if (!CodeMatcher.matches(6) && !CodeMatcher.matches(7) && !CodeMatcher.matches(8) && !CodeMatcher.matches(44) && !CodeMatcher.matches(40)) {
                // Otherwise code 0 must match and a current user must exist with named status 1.
                // For example, with only code 0 matching and status 1, showEntry becomes true;
                // with status 2 it stays false.
                if (CodeMatcher.matches(0)) {
                    UserInfo currentUser = UserManager.getCurrentUser();
                    if (currentUser != null && currentUser.getNamedStatus() == 1) {
                        z2 = true;
                    }
                }
            } else {
                z2 = true;
            }
        }
        liveRoomFragment.showEntry = z2;
        // Listener wiring happens only when the entry is shown, so a hidden entry never gets a
        // click handler.
        if (liveRoomFragment.showEntry) {
            liveRoomFragment.micButton = view.findViewById(R.id.df5);
            Logger logger = Logger.INSTANCE;
            Logger.log(TAG, StringDecoder.decode("caLevn=i") + liveRoomFragment.showEntry);
            View view2 = liveRoomFragment.micButton;
            if (view2 != null) {
                view2.setOnClickListener(new ThrottledClickListener(view2, liveRoomFragment));
            }
        }
        if (findViewById != null) {
            // The container's visibility follows showEntry even when the mic view lookup returned
            // null.
            ViewUtil.setVisibleOrGone(findViewById, liveRoomFragment.showEntry);
        }
    }

    @Override
    public final void onDetached() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void liveRoomEvent(ValueBox event) {
        FragmentActivity activity = null;
        Object value = event.getValue();
        switch (event.getCode()) {
            // Code 4102 starts a live video call, but only from a LiveRoomActivity or
            // PrivateRoomActivity. Any other current activity is only logged, and a null value or
            // no current activity does nothing.
            case 4102:
                if (value != null) {
                    PkPlaceholderState state = (PkPlaceholderState) value;
                    Logger logger = Logger.INSTANCE;
                    Logger.log(TAG, StringDecoder.decode("sCivtvtriiteabtlei a=yNlcAlts") + ActivityTracker.currentActivity + StringDecoder.decode(" aad=t") + state);
                    Activity currentActivity = ActivityTracker.currentActivity;
                    if (currentActivity != null) {
                        if ((currentActivity instanceof LiveRoomActivity) || (currentActivity instanceof PrivateRoomActivity)) {
                            String previousUrl = AppConstants.BASE_URL;
                            // The global BASE_URL is replaced before placeCall runs, and it keeps
                            // the new value after this handler returns.
                            AppConstants.BASE_URL = StringDecoder.decode("LieoovmR");
                            CallFlowKt.placeCall((BaseActivity) currentActivity, null, null, EventScene.LiveRoomVideo, CallScene.LiveCall, null, 0L, null, false, null, null, 0, null, null, 62920);
                            break;
                        }
                        Logger.log(TAG, StringDecoder.decode("sClr =ltlaittcateafN a") + currentActivity);
                        break;
                    }
                }
                break;
            case 4110:
                if (value != null) {
                    FragmentActivity currentActivity1 = this.activity;
                    if (currentActivity1 != null) {
                        activity = currentActivity1;
                    }
                    // When no activity is attached, launchTask receives null for it.
                    AppHelper.launchTask(activity, (String) value, ListType.LiveRoomAvatar, null, null, null, 48);
                    break;
                }
                break;
            case 4116:
                // Any value that is not an EventSceneRef, including null, makes this case do
                // nothing.
                if (!(value instanceof EventSceneRef)) {
                    value = null;
                }
                EventSceneRef eventSceneRef = (EventSceneRef) value;
                if (eventSceneRef != null) {
                    Activity currentActivity2 = ActivityTracker.currentActivity;
                    if (currentActivity2 != null) {
                        // Payment opens only over a LiveRoomActivity or GameWebActivity2, using a
                        // default PayExtraInfo and the scene and key taken from the event.
                        if ((currentActivity2 instanceof LiveRoomActivity) || (currentActivity2 instanceof GameWebActivity2)) {
                            PaymentLauncher.launchPayment(currentActivity2, new PayExtraInfo(false, null, 0, 0, false, false, null, false, false, false, false, null, null, false, null, null, false, null, 262143, null), eventSceneRef.scene, eventSceneRef.sceneKey);
                            break;
                        }
                    }
                }
                break;
            case 4117:
                Activity currentActivity3 = ActivityTracker.currentActivity;
                if (currentActivity3 != null) {
                    // The current activity is cast to FragmentActivity, so this code requires it
                    // to be one.
                    GiftLoader.refreshFragment((FragmentActivity) currentActivity3, StringDecoder.decode("ggitrffa_"));
                    break;
                }
                break;
            case 4132:
                // Only a Boolean true closes the screen, and only when the current activity is a
                // PayActivity.
                if (value != null && ((Boolean) value).booleanValue()) {
                    Activity currentActivity4 = ActivityTracker.currentActivity;
                    if (currentActivity4 != null && (currentActivity4 instanceof PayActivity)) {
                        currentActivity4.finish();
                        break;
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMainTabSelectedEvent(TabSelectedEvent event) {
        // Position of the Me tab in the registry, which is compared against the selected position
        // below.
        HomeTabsController.TabRegistry registry = HomeTabsController.TabRegistryAccess.INSTANCE.registry();
        int indexOf = registry.indexOf(GiftViewModel.Me.INSTANCE);
        // For example, when an interviewee selects the Me tab the mic is hidden; selecting any
        // other tab shows it again, but only if showEntry was set at bind time.
        if (event.getPosition() == indexOf && AppUtils.isCurrentUserInterviewee()) {
            ViewUtils.hide(this.micButton);
        } else if (this.showEntry) {
            ViewUtils.show(this.micButton);
        }
    }
}
