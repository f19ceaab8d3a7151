/*
 * Manages the room background fragment and its analytics. A ParamBinding with code 81938 does the
 * following in order: reports a click, triggers toggleGamma, reuses the fragment found under its
 * tag or creates and shows one with the room name as live_id, attaches a dismiss callback, keeps a
 * weak reference and posts event 4143. The referenced fragment is dismissed on release, on each
 * room info update and on LiveRoomEvent 4109. Event 4181 only reports a show.
 */
package app.live.gift2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import app.message2.AnalyticsTracker;
import app.event2.BindEventBus;
import app.dispatch2.AppUtils;
import app.call.ui.CallMediaHelper;
import app.live.model2.ParamBinding;
import app.live.listeners.FeatureToggles;
import app.live.ui.RoomBackgroundFragment;
import app.live.base.RoomPresenter;
import liveevents.LiveRoomEvent;
import StringDecoder.StringDecoder;
import app.user3.UserManager;

@BindEventBus
public final class LiveRoomDialogController extends RoomPresenter {
    /**
     * Weak, so the controller does not keep the fragment alive; it is read only to dismiss the
     * fragment.
     */
    public WeakReference<RoomBackgroundFragment> dialogRef;

    /**
     * The role depends on whether the current user is an interviewee. The level is the user's
     * levelV2 as text, or the decoded fallback when getCurrentUser returns null.
     */
    public static void reportLiveEvent(String eventType) {
        String role = StringDecoder.decode(AppUtils.isCurrentUserInterviewee() ? "aconrh" : "usre");
        UserProperties properties = UserManager.getCurrentUser();
        String level;
        if (properties == null || (level = Integer.valueOf(properties.getLevelV2()).toString()) == null) {
            level = StringDecoder.decode("");
        }
        AnalyticsTracker.track(eventType, role, StringDecoder.decode(""), level, StringDecoder.decode(""));
    }

    @Override
    public final void onRelease() {
        WeakReference<RoomBackgroundFragment> reference = dialogRef;
        if (reference != null) {
            RoomBackgroundFragment dialog = reference.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo info) {
        // Every room info update closes an open background fragment, the same as release.
        WeakReference<RoomBackgroundFragment> reference = dialogRef;
        if (reference != null) {
            RoomBackgroundFragment dialog = reference.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoomEvent(LiveRoomEvent event) {
        int type = event.getType();
        // Only types 4109 and 4181 are handled; all other event types are ignored.
        if (type != 4109) {
            if (type == 4181) {
                reportLiveEvent(StringDecoder.decode("shwo"));
            }
        } else {
            WeakReference<RoomBackgroundFragment> reference = dialogRef;
            if (reference != null) {
                RoomBackgroundFragment dialog = reference.get();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveUtilBtnEvent(ParamBinding event) {
        if (event.getCode() == 81938) {
            reportLiveEvent(StringDecoder.decode("ccikl"));
            FeatureToggles.toggleGamma.trigger();
            FragmentManager supportFragmentManager = host.getSupportFragmentManager();
            String liveId = roomViewModel.getRoomName();
            // The lookup by tag reuses a fragment that is already attached, for example after the
            // activity is recreated, instead of adding a second copy.
            Fragment fragment = supportFragmentManager.findFragmentByTag(StringDecoder.decode("RgaaDBikgnrmocuolood"));
            RoomBackgroundFragment dialog;
            if (fragment instanceof RoomBackgroundFragment) {
                dialog = (RoomBackgroundFragment) fragment;
            } else {
                dialog = null;
            }
            // Arguments are set before show, so the new fragment can read live_id when it is
            // created.
            if (dialog == null) {
                dialog = new RoomBackgroundFragment();
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                String key = StringDecoder.decode("live_id");
                pairs[0] = new kotlin.Pair<>(key, liveId);
                dialog.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
                dialog.show(supportFragmentManager, StringDecoder.decode("RgaaDBikgnrmocuolood"));
            }
            // The dismiss callback and the weak reference are refreshed for both reused and new
            // fragments.
            dialog.setOnDismissCallback(new RoomBackgroundDismissCallback(this));
            dialogRef = new WeakReference<>(dialog);
            // Posted on each handled click, after the fragment is set up.
            CallMediaHelper.postEvent(4143, null);
        }
    }

    @Override
    public final void bindView(View view) {}

    public LiveRoomDialogController(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner, boolean z) {
        super(view, lifecycleOwner, z);
    }
}
