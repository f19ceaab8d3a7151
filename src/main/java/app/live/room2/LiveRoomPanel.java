/*
 * Shows the anchor's stream in the video container and a second user's stream in the secondary
 * container, both inside a main container inflated from a stub. attachViews finds the views once
 * and posts LayoutMeasureRunnable, which calls adjustHeights directly or through
 * PanelLayoutListener. adjustHeights sizes both containers and binds both streams through
 * RtcManager. resetVideoViews empties and hides them on release, and when the PK state reports not
 * live with an opponent set. anchorUid is set on bind and on room info updates, and
 * renderRemoteVideo reads it. While PipPermissionUtil.isInPipMode is true, both render paths post
 * event 4148 instead of binding a stream.
 */
package app.live.room2;

import app.dispatch2.DispatchRunnable2;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

import app.core4.ErrorLogger;
import StringDecoder.StringDecoder;
import app.dispatch3.CameraErrorLogger;
import app.event2.BindEventBus;
import app.call5.LogHelper;
import org.greenrobot.eventbus.Subscribe;
import app.live.ctrl.ValueBox;
import app.live.model2.PkRoomState;
import app.live.base.RoomPresenter;
import app.live.rtc.RtcManager;
import unnamed.MiscUtils;
import app.ui12.ViewAndNetUtil;

@BindEventBus
public final class LiveRoomPanel extends RoomPresenter {
    /**
     * The runnables and the layout listener in this package also log under this tag.
     */
    public static final String LOG_TAG = StringDecoder.decode("d-q").concat(LiveRoomPanel.class.getSimpleName());
    /**
     * The uid whose stream renderRemoteVideo binds to the video container; 0 when no uid is known.
     */
    public int anchorUid;
    public ViewGroup mainContainer;
    public ViewGroup secondaryContainer;
    public ViewStub viewStub;
    public ViewGroup videoContainer;
    public View viewToAnimate;

    public LiveRoomPanel(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner, boolean z) {
        super(view, lifecycleOwner, z);
    }

    /**
     * Inflation runs only while viewStub is null, so later calls reuse the containers found the
     * first time. The measure runnable is posted on every call. The uid passed in is the one
     * adjustHeights renders in the secondary container, while anchorUid goes to the video
     * container.
     */
    public final void attachViews(int anchorUidValue) {
        ViewStub viewStub = this.viewStub;
        if (viewStub == null) {
            View view2 = this.view;
            View viewFindViewById = view2.findViewById(R.id.m2l);
            ViewStub viewStub2 = viewFindViewById instanceof ViewStub ? (ViewStub) viewFindViewById : null;
            this.viewStub = viewStub2;
            View viewInflate = viewStub2 != null ? viewStub2.inflate() : null;
            // Without an inflatable stub, the main container is looked up directly in the panel
            // view, and the child containers are then searched inside it.
            if (viewInflate == null) {
                viewInflate = view2.findViewById(R.id.o0t);
            }
            this.mainContainer = (ViewGroup) viewInflate.findViewById(R.id.o0t);
            this.videoContainer = (ViewGroup) viewInflate.findViewById(R.id.ddf);
            this.secondaryContainer = (ViewGroup) viewInflate.findViewById(R.id.dd9);
            String message = StringDecoder.decode("mCrt=nrntsooiuCaHe") + this.videoContainer
                    + StringDecoder.decode(",rtAseeihnomnttoHo=rCna") + this.secondaryContainer;
            ErrorLogger.log(LOG_TAG, message);
        }
        if (this.viewToAnimate == null) {
            Activity activity = this.host;
            // This view comes from the host activity, not from this presenter's view.
            // resetVideoViews clears it, so it is looked up again on the next attach.
            this.viewToAnimate = activity.findViewById(R.id.o0k);
        }
        View view3 = this.viewToAnimate;
        if (view3 != null) {
            view3.post(new DispatchRunnable2(this, 3));
        }
        ViewGroup viewGroup = this.mainContainer;
        if (viewGroup != null) {
            // The uid passed in goes to the secondary container through LayoutMeasureRunnable and
            // adjustHeights.
            viewGroup.post(new LayoutMeasureRunnable(anchorUidValue, viewGroup, this));
        }
    }

    /** The room presenter's name for attachViews: lays out and renders the anchor and this uid. */
    public final void setVideoRenderState(int uid) {
        attachViews(uid);
    }

    /** The room presenter's name for resetVideoViews. */
    public final void setRemoteVideoRender(boolean clearMain) {
        resetVideoViews(clearMain);
    }

    /** The anchor's video container (attachViews finds it); null before the views are attached. */
    public final ViewGroup getAnchorView() {
        return this.videoContainer;
    }

    @Override
    public final void bindView(View view) {
    }

    @Override
    public final void onBind() {
        BaseRoomParams baseRoomParams = this.roomParams;
        // Set to 0 when there are no room params; onRoomInfoUpdated can replace it later.
        this.anchorUid = baseRoomParams != null ? baseRoomParams.getAnchorUidAsInt() : 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoomEvent(ValueBox event) {
        // EventBus delivers these on the main thread. Both codes log only while the video
        // container is visible (0 is View.VISIBLE). Code 4148, which the render paths post when
        // they skip rendering, also requires picture-in-picture.
        int i = event.getCode();
        String str = LOG_TAG;
        if (i == 4148) {
            if (PipPermissionUtil.isInPipMode(this.host)) {
                View view = this.videoContainer;
                if (view != null && view.getVisibility() == 0) {
                    ErrorLogger.INSTANCE.d(str, StringDecoder.decode("pnpp iere kt"));
                }
            }
            return;
        }
        if (i == 4158) {
            View view2 = this.videoContainer;
            if (view2 != null && view2.getVisibility() == 0) {
                ErrorLogger.INSTANCE.d(str, StringDecoder.decode("pnpp iere kt"));
            }
        }
    }

    @Override
    public final void onRelease() {
        ErrorLogger.log(LOG_TAG, StringDecoder.decode("oynertDos"));
        // false keeps the main container's children; the main container is hidden either way.
        resetVideoViews(false);
    }

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo liveRoomInfo) {
        int i;
        AnchorInfo anchorInfo = liveRoomInfo.getAnchorInfo();
        String anchorUid;
        if (anchorInfo != null && (anchorUid = anchorInfo.getAnchorUid()) != null) {
            // Integer.parseInt throws NumberFormatException on a non-numeric uid. A missing anchor
            // info or uid gives 0.
            i = Integer.parseInt(anchorUid);
        } else {
            i = 0;
        }
        this.anchorUid = i;
    }

    @Override
    public final void onStateChanged(PkRoomState pkRoomState) {
        boolean zIsPkLive = pkRoomState.isPkLive();
        ErrorLogger.log(LOG_TAG, app.booltext.BoolMessage.build("oR,rtdoci=mhocokeinnAPwoMSsh", new StringBuilder(), zIsPkLive));
        // Runs only when PK is not live. A non-zero target uid means an opponent was shown: the
        // views are cleared and the opponent's audio and video are muted (true). In every non-live
        // case the anchor is rendered again, which makes the video container visible after the
        // reset.
        if (!zIsPkLive) {
            int targetUid = pkRoomState.getTargetUid();
            if (targetUid != 0) {
                resetVideoViews(false);
                RtcManager.INSTANCE.muteAudioAndVideo(targetUid, true);
            }
            renderRemoteVideo();
        }
    }

    /**
     * Does nothing before attachViews has found the video container. Otherwise it shows the
     * container and binds anchorUid's stream to it. In picture-in-picture it posts event 4148 and
     * binds nothing. The delegate's int result is only logged.
     */
    public final void renderRemoteVideo() {
        ViewGroup viewGroup = this.videoContainer;
        if (viewGroup != null) {
            ViewAndNetUtil.setVisibleOrGone(viewGroup, true);
            boolean inPipMode = PipPermissionUtil.isInPipMode(this.host);
            String tag = LOG_TAG;
            if (inPipMode) {
                ErrorLogger.log(tag, StringDecoder.decode("rreoCddHpdieVn umitso repoe"));
                LogHelper.postEvent(4148, null);
            } else {
                int setRemoteVideoRender = RtcManager.delegate.setRemoteVideoRender(this.anchorUid, viewGroup, false);
                MiscUtils.appendAndLog("rreCdu=seeiVodoHntr", new StringBuilder(), setRemoteVideoRender, tag);
            }
        }
    }

    public final void resetVideoViews(boolean z) {
        ViewGroup viewGroup = this.videoContainer;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            // 4 is View.INVISIBLE: the two containers keep their layout space, while the main
            // container below goes through setVisibleOrGone with false.
            viewGroup.setVisibility(4);
        }
        ViewGroup viewGroup2 = this.secondaryContainer;
        if (viewGroup2 != null) {
            viewGroup2.removeAllViews();
            viewGroup2.setVisibility(4);
        }
        ErrorLogger.INSTANCE.d(LOG_TAG, StringDecoder.decode("hlVoeDrbwneedueeiRid"));
        // true also removes the main container's children, not just hides it.
        if (z) {
            ViewGroup viewGroup3 = this.mainContainer;
            if (viewGroup3 != null) {
                viewGroup3.removeAllViews();
            }
        }
        ViewGroup viewGroup4 = this.mainContainer;
        if (viewGroup4 != null) {
            ViewAndNetUtil.setVisibleOrGone(viewGroup4, false);
        }
        // Cleared so the next attachViews looks the view up again in the host activity.
        this.viewToAnimate = null;
    }

    /**
     * Each container gets 39% of the main container's height: for example, 1000 px gives
     * (int)(1000*0.39) = 390 for both. A height of 0 or less leaves the layout params untouched,
     * but rendering still proceeds. LayoutMeasureRunnable and PanelLayoutListener call this.
     */
    public final void adjustHeights(int height, int uid) {
        ViewGroup.LayoutParams layoutParams;
        ViewGroup.LayoutParams layoutParams2;
        if (height > 0) {
            View view = this.videoContainer;
            if (view != null) {
                layoutParams = view.getLayoutParams();
            } else {
                layoutParams = null;
            }
            if (layoutParams != null) {
                layoutParams.height = (int) (height * 0.39);
            }
            View view2 = this.secondaryContainer;
            if (view2 != null) {
                layoutParams2 = view2.getLayoutParams();
            } else {
                layoutParams2 = null;
            }
            if (layoutParams2 != null) {
                layoutParams2.height = (int) (height * 0.39);
            }
        }
        View view3 = this.videoContainer;
        if (view3 != null) {
            // Posted rather than run now, so the logged heights are read after the current view
            // work has finished.
            view3.post(new LayoutLogRunnable(height, 0, this));
        }
        renderRemoteVideo();
        ViewGroup viewGroup = this.secondaryContainer;
        if (viewGroup != null) {
            ViewAndNetUtil.setVisibleOrGone(viewGroup, true);
            // Unmutes the second user (false) before binding their stream to the secondary
            // container. The same picture-in-picture rule as in renderRemoteVideo applies.
            RtcManager.INSTANCE.muteAudioAndVideo(uid, false);
            boolean inPipMode = PipPermissionUtil.isInPipMode(this.host);
            String tag = LOG_TAG;
            if (inPipMode) {
                ErrorLogger.log(tag, StringDecoder.decode("rotineedtderpridVe hopsoomnA He"));
                LogHelper.postEvent(4148, null);
            } else {
                int setRemoteVideoRender = RtcManager.delegate.setRemoteVideoRender(uid, viewGroup, false);
                MiscUtils.appendAndLog("rotehdrsdoeit=eHrV nAoen", new StringBuilder(), setRemoteVideoRender, tag);
            }
        }
    }
}
