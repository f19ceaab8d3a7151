/*
 * Bundles many small deferred actions into one Runnable. The constructor stores a target object
 * and a type code, and run casts the target to the class that type expects and performs that
 * action. The caller must pair each type with a target of the matching class, or the cast throws
 * ClassCastException. Types without their own case, including 3, 4 and 9, fall to the default,
 * which treats the target as a CdnPoller and runs a poll.
 */
package app.live.tasks;

import StringDecoder.StringDecoder;
import app.core.CoroutineLauncher;

import app.upload4.AnchorDailyIncomeHolder;
import app.upload4.AnchorDataLoadTask;

import app.game.web.SplashActivity;
import app.account.settings.AnchorIncomeActivity;

import app.context5.App;
import app.util8.AppUtils;


import app.game.FeatureBridge;

import android.app.Application;
import android.os.HandlerThread;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import com.netease.nimlib.chatroom.cache.CdnPoller;

import app.core4.AppResources;
import app.core4.Logger;


import app.event2.EventPoster;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import app.live.room2.LiveRoomRtcPresenter;
import app.live.room2.LiveWallPresenter;

import live.audit.LiveRoomActions;

import app.live.pk.PkMatchPanel;

import floatconfig.FloatOptions;
import floatwindow.FloatWindowManager;
import floatstyle.MotionStyle;
import floatstyle.EdgeSide;
import floatstyle.DisplayScope;
import floatview.FloatView;


import app.notify5.RewardDialog;

import app.live.AnchorCardClickListener;
import app.live.LiveRoomManager;
import app.live.RoomSession;
import app.live.RoomViewCallback;


import app.ui12.ViewAndNetUtil;

/**
 * Runs one of several small tasks on {@code target}, chosen by {@code type}.
 */
public final class SwitchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public SwitchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                // The deferred flag is cleared first, so startSplash runs with the activity no
                // longer marked as deferred.
                splashActivity.deferredStart = false;
                splashActivity.startSplash(10L);
                return;
            case 1:
                AnchorIncomeActivity anchorIncomeActivity = (AnchorIncomeActivity) this.target;
                RecyclerView recyclerView = anchorIncomeActivity.recyclerView;
                if (recyclerView != null) {
                    // Scrolls the date list to the selected entry; a missing RecyclerView only
                    // skips the scroll, not the load below.
                    recyclerView.scrollToPosition(anchorIncomeActivity.getDateAdapter().selectedIndex);
                }
                String uid = anchorIncomeActivity.getExtra();
                // Loading needs both an extra uid and at least one date, and selectedIndex must
                // lie inside the items list or get throws.
                if (uid != null && anchorIncomeActivity.getDateAdapter().getItems().size() > 0) {
                    kotlin.Pair dateData = (kotlin.Pair) anchorIncomeActivity.getDateAdapter().getItems().get(anchorIncomeActivity.getDateAdapter().selectedIndex);
                    AnchorDailyIncomeHolder holder = anchorIncomeActivity.getIncomeHolder();
                    // The date text is the pair's second element with one substring replaced,
                    // ignoring case, before it becomes the load argument.
                    String date = StringsKt.replace((String) dateData.getSecond(), StringDecoder.decode("/"), StringDecoder.decode(""), true);
                    holder.getClass();
                    // The load runs in the holder's view-model scope, so its lifetime follows that
                    // scope rather than this runnable.
                    CoroutineLauncher.launch(AppUtils.getViewModelScope(holder), null, null, new AnchorDataLoadTask(uid, date, holder, null), 3);
                    return;
                }
                return;
            case 2:
                ((Toolbar) this.target).invalidateMenu();
                return;
            case 5:
                ((RewardDialog) this.target).dismiss();
                return;
            case 6:
                ((PkMatchPanel) this.target).sendPkRequest();
                return;
            case 7:
                ((Function0) this.target).invoke();
                return;
            case 8:
                LiveWallPresenter liveWallPresenter = (LiveWallPresenter) this.target;
                // createdAt is stamped on every run, even when the presenter is disabled and only
                // a debug line is logged.
                liveWallPresenter.createdAt = System.currentTimeMillis();
                if (!liveWallPresenter.enabled) {
                    Logger.INSTANCE.d(LiveWallPresenter.TAG, StringDecoder.decode("etnnlegLeodfxeaoaernotcR=oi .dNrams"));
                } else {
                    // When enabled, event 4167 is posted, the presenter is disabled so the next
                    // run only logs, and a retry is scheduled with 400L.
                    EventPoster.post(4167, null);
                    liveWallPresenter.enabled = false;
                    liveWallPresenter.scheduleRetry(400L);
                }
                return;
            case 10:
                RoomSession session = (RoomSession) this.target;
                // A pending presenter, if there is one, is bound to this session first; with none,
                // the floating view is still built and shown.
                LiveRoomRtcPresenter liveRoomRtcPresenter = LiveRoomManager.pendingRequest;
                if (liveRoomRtcPresenter != null) {
                    liveRoomRtcPresenter.bindRoom(session, StringDecoder.decode("taotpf_yle"));
                }
                View v = LayoutInflaterProvider.get(App.instance).inflate(R.layout.s94, null);
                v.setTag(Integer.valueOf(R.layout.s94));
                FloatOptions.Builder builder = new FloatOptions.Builder();
                // The values -2 and -80 go through dpToPxScaled and become the X and Y offsets.
                float width = ViewAndNetUtil.dpToPxScaled(-2);
                float height = ViewAndNetUtil.dpToPxScaled(-80);
                builder.setOffsetX(width);
                builder.setOffsetY(height);
                builder.setDisplayScope(DisplayScope.APP);
                Application application = null;
                Application currentApplication = App.instance;
                if (currentApplication != null) {
                    application = currentApplication;
                }
                if (application instanceof Application) {
                    builder.setContext(application);
                } else {
                    builder.setContext((Application) application.getApplicationContext());
                }
                // The inflated view is supplied directly, with the layout id left at 0.
                builder.setLayoutId(0);
                builder.setLayoutView(v);
                builder.setDraggable(true);
                // Classes from the live-room service's exclude list are added to the builder's
                // excluded set.
                ArrayList excludeList = ((LiveRoomActions) LiveRoomManager.serviceLazy.getValue()).getExcludeList();
                builder.getExcludedClasses().addAll(excludeList);
                builder.setEdgeEnabled(true);
                builder.setEdgeSide(EdgeSide.RIGHT_OR_BOTTOM);
                builder.applyEdge();
                builder.setImmersive(true);
                builder.setMotionStyle(MotionStyle.Normal);
                builder.setCallbacks(new RoomViewCallback(v, session));
                AnchorCardClickListener clickListener = new AnchorCardClickListener();
                builder.setListenerEnabled(true);
                builder.setListener(clickListener);
                builder.setShowDelay(100L);
                builder.setCancelable(false);
                String tag = StringDecoder.decode("ttfaipp_aog_l");
                // An empty tag throws IllegalStateException before any window is created.
                if (tag.length() <= 0) {
                    String message = StringDecoder.decode("t  oelulrgarnr");
                    throw new IllegalStateException(message.toString());
                }
                builder.setTag(tag);
                ((FloatView) FloatWindowManager.INSTANCE.create(builder.build())).show();
                return;
            case 11:
                FeatureBridge featureBridge = (FeatureBridge) this.target;
                String url = StringDecoder.decode("jpGan):(ovxisemaraMcat");
                Logger.INSTANCE.d(featureBridge.bridgeName, StringDecoder.decode("calsjl  ").concat(url));
                // The same url string that is logged is loaded into the bridge's WebView.
                featureBridge.webView.loadUrl(url);
                return;
            case 12:
                ((HandlerThread) this.target).quit();
                return;
            default:
                CdnPoller.runPoll((CdnPoller) this.target);
                return;
        }
    }
}
