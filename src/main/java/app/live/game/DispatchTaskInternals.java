package app.live.game;

import DE5.Kl_2;
import android.graphics.SurfaceTexture;
import com.prirerex.lite.vibe.app.web.RoomGameJsImp;
import com.facebook.login.widget.LoginButton;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.netease.nimlib.net.trace.TraceRoute;

/**
 * The branches of {@link DispatchTask#run()} for tags 1 to 5 and the default branch, moved unchanged here:
 * the tree builds app.live.game.DispatchTask only with tag 0
 * (LiveGameFloatPresenter). None of them compiles against a public API: tag 1 calls
 * {@code RoomGameJsImp.invokeOpenUrl} (declared nowhere), tag 2 Facebook LoginButton internals ({@code DOo.L},
 * {@code Kl_2}, {@code fE}), tags 3 to 5 ExoPlayer's shrunk static helpers, the default branch nimlib's
 * {@code TraceRoute.fE}. This file stays out of the build.
 */
final class DispatchTaskInternals {

    static void run(int tag, Object payload$delegate, Object extra$delegate) {
        switch (tag) {
            case 1:
                RoomGameJsImp.invokeOpenUrl((androidx.appcompat.app.AppCompatActivity) payload$delegate, (String) extra$delegate);
                return;
            case 2: {
                LoginButton loginButton = (LoginButton) payload$delegate;
                Kl_2 appSettings = (Kl_2) extra$delegate;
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
                AudioRendererEventListener.EventDispatcher.cv((AudioRendererEventListener.EventDispatcher) payload$delegate,
                        (DecoderCounters) extra$delegate);
                return;
            case 4:
                DownloadHelper.mq((DownloadHelper) payload$delegate, (DownloadHelper.Callback) extra$delegate);
                return;
            case 5:
                SphericalGLSurfaceView.h1((SphericalGLSurfaceView) payload$delegate, (SurfaceTexture) extra$delegate);
                return;
            // Any unmatched tag, including a negative one, lands here.
            default:
                TraceRoute.fE((TraceRoute) payload$delegate, (String[]) extra$delegate);
                return;
        }
    }
}
