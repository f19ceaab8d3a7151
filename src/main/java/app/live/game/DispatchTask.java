package app.live.game;

import DE5.Kl_2;

import StringDecoder.StringDecoder;

import android.graphics.SurfaceTexture;

import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.view.LiveGameFloatAnimView;
import com.prirerex.lite.vibe.app.web.RoomGameJsImp;
import com.facebook.login.widget.LoginButton;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.netease.nimlib.net.trace.TraceRoute;

import app.core4.LogModule;

import app.live.notice.LiveRoomInfo2;
import app.live.notice.RoomGameInfo;

/* One runnable shared by several call sites; the tag selects the action. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); any value other than 0 to 5 takes the TraceRoute branch.
     */
    public final int tag;
    public final Object payload$delegate;
    public final Object extra$delegate;

    /**
     * Payload and extra are cast per tag in run(), so a pair that does not match the tag throws
     * ClassCastException.
     */
    public DispatchTask(int tag, Object payload, Object extra) {
        this.tag = tag;
        this.payload$delegate = payload;
        this.extra$delegate = extra;
    }

    @Override
    public final void run() {
        int tag = this.tag;
        switch (tag) {
            case 0: {
                // Tag 0: payload is the presenter and extra the room info queued on its float
                // view.
                LiveGameFloatPresenter presenter = (LiveGameFloatPresenter) this.payload$delegate;
                LiveRoomInfo2 liveRoomInfo2 = (LiveRoomInfo2) this.extra$delegate;
                LiveGameFloatAnimView liveGameFloatAnimView = presenter.floatView;
                String missingName = null;
                if (liveGameFloatAnimView == null) {
                    liveGameFloatAnimView = null;
                }
                BaseRoomParams baseRoomParams = presenter.roomParams;
                String anchorUid;
                if (baseRoomParams != null) {
                    anchorUid = baseRoomParams.getAnchorUid();
                } else {
                    anchorUid = null;
                }
                // An absent anchor uid is replaced by aoG.WF output, so userId is never set from a
                // null uid here.
                liveGameFloatAnimView.userId = anchorUid == null ? StringDecoder.decode("") : anchorUid;
                liveGameFloatAnimView.queue.add(liveRoomInfo2);
                LogModule logger = LogModule.instance;
                String logTag = StringDecoder.decode("RommaoeG");
                StringBuilder builder = new StringBuilder().append(StringDecoder.decode("a wddi  htdui"));
                RoomGameInfo gameInfo = liveRoomInfo2.getGameInfo();
                logger.d(logTag, builder.append(gameInfo != null ? gameInfo.getName() : missingName)
                        .append(StringDecoder.decode(" hnUnd daaro ic")).append(liveRoomInfo2.getAnchorUid()).toString());
                // The room is queued before playNext runs, so the new entry is already in the
                // queue.
                liveGameFloatAnimView.playNext();
                return;
            }
            case 1:
                RoomGameJsImp.invokeOpenUrl((androidx.appcompat.app.AppCompatActivity) this.payload$delegate, (String) this.extra$delegate);
                return;
            case 2: {
                LoginButton loginButton = (LoginButton) this.payload$delegate;
                Kl_2 appSettings = (Kl_2) this.extra$delegate;
                // Does nothing when settings are null or the button is already in that set; a
                // throw is passed on with the button instead of propagating.
                if (!DOo.L.h1.contains(loginButton) && appSettings != null) {
                    try {
                        // Visibility 0 is View.VISIBLE, so hidden or gone buttons are left
                        // unchanged.
                        if (appSettings.fE && loginButton.getVisibility() == 0) {
                            loginButton.fE(appSettings.cv);
                        }
                    } catch (Throwable th) {
                        DOo.L.h1(loginButton, th);
                    }
                }
                return;
            }
            case 3:
                AudioRendererEventListener.EventDispatcher.cv((AudioRendererEventListener.EventDispatcher) this.payload$delegate,
                        (DecoderCounters) this.extra$delegate);
                return;
            case 4:
                DownloadHelper.mq((DownloadHelper) this.payload$delegate, (DownloadHelper.Callback) this.extra$delegate);
                return;
            case 5:
                SphericalGLSurfaceView.h1((SphericalGLSurfaceView) this.payload$delegate, (SurfaceTexture) this.extra$delegate);
                return;
            // Any unmatched tag, including a negative one, lands here.
            default:
                TraceRoute.fE((TraceRoute) this.payload$delegate, (String[]) this.extra$delegate);
                return;
        }
    }
}
