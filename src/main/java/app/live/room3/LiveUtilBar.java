/*
 * Calls CallMediaHelper.hideKeyboard and then the cast service whenever one of two bus event codes
 * arrives, and picks the panel from the event code. bindView must run first: it fills leftPanel
 * and footerPanel, which onLiveUtilBtnEvent reads and which make the handler return early while
 * they are null. Code 81922 uses the footer panel: it hides an icon inside the event's payload
 * view, posts a follow-up event and calls accept on the service. Code 81921 uses the left panel
 * and calls show. Events are ignored unless the lifecycle owner is resumed.
 */
package app.live.room3;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.prirerex.lib.appjoint.AppJoint;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import app.call.ui.CallMediaHelper;
import app.cast.ICastService;
import app.event2.EventBus;
import app.event2.BindEventBus;
import app.live.listeners.FeatureToggles;
import app.live.base.RoomPresenter;
import app.live.model2.ParamBinding;
import app.ui12.ViewAndNetUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@app.event2.Subscribe
public final class LiveUtilBar extends RoomPresenter {
    public FrameLayout leftPanel;
    public FrameLayout footerPanel;

    // defaultsMask marks which of TAG and registerEventBus take their default value
    public LiveUtilBar(View rootView, LifecycleOwner lifecycleOwner, String TAG, int defaultsMask) {
        // Mask 12 sets both bits, so TAG is replaced by the StringDecoder string and
        // registerEventBus is true; mask 0 keeps the caller's TAG and passes false.
        this(rootView, lifecycleOwner, (defaultsMask & 4) != 0 ? StringDecoder.StringDecoder.decode("inlev_si") : TAG, (defaultsMask & 8) != 0);
    }

    public LiveUtilBar(View root, LifecycleOwner lifecycleOwner, String TAG, boolean registerEventBus) {
        super(root, lifecycleOwner, registerEventBus);
    }

    /**
     * ThreadMode.MAIN has greenrobot EventBus deliver this on the main thread, so the view lookups
     * below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveUtilBtnEvent(ParamBinding event) {
        //非RESUMED 状态时返回
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            // Events arriving in any other state are dropped, not queued for later.
            return;
        }
        int code = event.getCode();
        Integer integer = null;
        // Any other code falls through and does nothing.
        if (code == 81922 || code == 81921) {
            FrameLayout frameLayout;
            if (code == 81922) {
                frameLayout = footerPanel;
                // Null when bindView has not run or the layout lacks that view; returning here
                // skips every side effect below.
                if (frameLayout==null) {
                    return;
                }

                FeatureToggles.toggleAlpha.check();
                CallMediaHelper.hideKeyboard(4143, null);
                Object payload = event.getPayload();
                // A null or non-View payload yields null, so the icon step is skipped but the rest
                // of the branch still runs.
                View inner = payload instanceof View
                        ? (View) payload
                        : null;

                if (inner != null) {
                    ImageView imageView = (ImageView) inner.findViewById(R.id.o14);
                    if (imageView != null) {
                        ViewAndNetUtil.setVisibleOrGone(imageView, false);
                    }
                }
                // 81925 is not one of the two codes handled above, so posting it back onto the bus
                // does not re-enter this branch.
                ParamBinding paramBinding = new ParamBinding(
                        81925,
                        null);
                EventBus.post(paramBinding);
                AppJoint.Companion.getClass();
                ICastService service = (ICastService)
                        AppJoint.get().get(
                                ICastService.class);
                // The service lookup may yield null; then accept is skipped, though the event
                // above has already been posted.
                if (service != null) {
                    View view = footerPanel;
                    (view != null ? Integer.valueOf(view.getId()) : integer).intValue();
                    service.accept();
                }
            } else {
                frameLayout = leftPanel;
                // leftPanel is set only when bindView saw an Activity context, so for any other
                // context this branch always returns here.
                if (frameLayout==null) {
                    return;
                }
                // Unlike the footer branch, no toggle check, icon hiding or follow-up event
                // happens here.
                CallMediaHelper.hideKeyboard(4143, null);
                AppJoint.Companion.getClass();
                ICastService service2 = (ICastService)
                        AppJoint.get().get(ICastService.class);
                if (service2 != null) {
                    View view = leftPanel;
                    (view != null ? Integer.valueOf(view.getId()) : integer).intValue();
                    StringDecoder.StringDecoder.decode("inlev_si");
                    service2.show();
                }
            }
        }
    }

    @Override
    public final void bindView(View rootView) {
        // An Activity context lets both panels be found anywhere in the window, not just under
        // rootView; otherwise only footerPanel is looked up and leftPanel keeps its prior value.
        if (rootView.getContext() instanceof Activity) {
            leftPanel = ((Activity) rootView.getContext()).findViewById(R.id.o09);
            footerPanel = ((Activity) rootView.getContext()).findViewById(R.id.oyg);
        } else {
            footerPanel = rootView.findViewById(R.id.oyg);
        }
    }

    /**
     * Nothing is released here; the panel fields keep their views after release.
     */
    @Override
    public final void onRelease() {

    }

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo roomInfo) {

    }
}
