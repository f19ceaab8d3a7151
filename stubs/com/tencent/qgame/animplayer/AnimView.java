// Stand-in for the VAP alpha-video player library (com.tencent.qgame.animplayer), which no registry
// serves: the view that plays an alpha video file. The stand-in has no video decoder or renderer: it
// keeps the settings it is given and, for a file it can read, reports a start and then the end of
// playback to its listener (no frame is shown); an unreadable file is reported through onFailed.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {

    /** onFailed error type: the file is missing or cannot be read. */
    public static final int ERROR_FILE = 10007;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private IFetchResource fetchResource;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private int playLoop = 1;
    private int videoMode;
    private boolean mute;
    private boolean version1;
    private boolean running;

    public AnimView(Context context) {
        this(context, null, 0);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener listener) {
        this.animListener = listener;
    }

    public void setFetchResource(IFetchResource fetchResource) {
        this.fetchResource = fetchResource;
    }

    public void setScaleType(ScaleType type) {
        this.scaleType = type;
    }

    public void setLoop(int playLoop) {
        this.playLoop = playLoop;
    }

    public void setVideoMode(int mode) {
        this.videoMode = mode;
    }

    public void setMute(boolean isMute) {
        this.mute = isMute;
    }

    /** Accepts files in the first (version 1) layout too. */
    public void enableVersion1(boolean enable) {
        this.version1 = enable;
    }

    public boolean isRunning() {
        return running;
    }

    /** Plays the file: start, then end of playback, each on the main thread. */
    public void startPlay(final File file) {
        final IAnimListener listener = animListener;
        if (file == null || !file.canRead()) {
            if (listener != null) {
                listener.onFailed(ERROR_FILE, "file " + file);
            }
            return;
        }
        final AnimConfig config = new AnimConfig();
        config.videoMode = videoMode;
        if (listener != null && !listener.onVideoConfigReady(config)) {
            return;
        }
        running = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoStart();
                }
                finish(listener);
            }
        });
    }

    /** Ends playback now; the listener hears onVideoComplete and onVideoDestroy. */
    public void stopPlay() {
        if (running) {
            finish(animListener);
        }
    }

    private void finish(IAnimListener listener) {
        if (!running) {
            return;
        }
        running = false;
        if (listener != null) {
            listener.onVideoComplete();
            listener.onVideoDestroy();
        }
    }
}
