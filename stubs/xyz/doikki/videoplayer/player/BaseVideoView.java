/*
 * Stand-in for DKPlayer's xyz.doikki.videoplayer.player.BaseVideoView (the DKPlayer video-player
 * library is not served; its members keep the shrunk names the callers use). Only what the callers
 * use: a FrameLayout holding a TextureView, played through android.media.MediaPlayer, with DKPlayer's
 * play-state codes (-1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed,
 * 6 buffering, 7 buffered) reported to the state listeners.
 * Kn = the position to start from (ms), Ui = the listener list, Kl() = add the display, adr(reset) =
 * prepare and play (reset: drop the earlier player; this stand-in always starts a fresh one), Ui() =
 * resume, Q9() = release.
 */
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class BaseVideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    /** Play-state listener: cv = player (screen) state changed, h1 = play state changed. */
    public interface L {
        void cv();

        void h1(int state);
    }

    /** Position to start from when prepared (ms). */
    public long Kn;
    /** State listeners; callers may add to it directly. */
    public List<L> Ui;

    private MediaPlayer player;
    private TextureView textureView;
    private Surface surface;
    private String url;
    private PlayerFactory playerFactory;
    private int screenScaleType;
    private int currentPlayState = STATE_IDLE;

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setUrl(String url) {
        this.url = url;
        this.Kn = 0L;
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public void setPlayerBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void addOnStateChangeListener(L listener) {
        if (Ui == null) {
            Ui = new ArrayList<>();
        }
        Ui.add(listener);
    }

    public int getCurrentPlayState() {
        return currentPlayState;
    }

    public long getDuration() {
        if (player != null && currentPlayState != STATE_ERROR && currentPlayState >= STATE_PREPARED) {
            return player.getDuration();
        }
        return 0L;
    }

    /** Starts from idle (display, then prepare), or resumes a paused player. */
    public void start() {
        if (currentPlayState == STATE_IDLE || currentPlayState == STATE_ERROR || player == null) {
            Kl();
            adr(false);
        } else if (currentPlayState == STATE_PREPARED || currentPlayState == STATE_PAUSED
                || currentPlayState == STATE_PLAYBACK_COMPLETED) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (player != null && currentPlayState == STATE_PLAYING) {
            player.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    /** Resumes after pause. */
    public void Ui() {
        if (player != null && currentPlayState == STATE_PAUSED) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /** Adds the display the video is drawn on. */
    public void Kl() {
        if (textureView != null) {
            removeView(textureView);
        }
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Prepares the url and plays from Kn when ready; the earlier player is always dropped. */
    public void adr(boolean reset) {
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        releasePlayer();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            setPlayState(STATE_PREPARED);
            if (Kn > 0L) {
                mp.seekTo((int) Kn);
            }
            mp.start();
            setPlayState(STATE_PLAYING);
        });
        player.setOnCompletionListener(mp -> {
            Kn = 0L;
            setPlayState(STATE_PLAYBACK_COMPLETED);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setPlayState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setPlayState(STATE_BUFFERED);
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                notifyPlayerState();
            }
            return false;
        });
        try {
            player.setDataSource(url);
            if (surface != null) {
                player.setSurface(surface);
            }
            setPlayState(STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    /** Releases the player and the display; the view goes back to idle. */
    public void Q9() {
        if (player != null && currentPlayState != STATE_PLAYBACK_COMPLETED && currentPlayState != STATE_ERROR) {
            Kn = player.getCurrentPosition();
        }
        releasePlayer();
        if (textureView != null) {
            removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        setPlayState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
    }

    private void setPlayState(int state) {
        currentPlayState = state;
        if (Ui != null) {
            for (L listener : new ArrayList<>(Ui)) {
                listener.h1(state);
            }
        }
    }

    private void notifyPlayerState() {
        if (Ui != null) {
            for (L listener : new ArrayList<>(Ui)) {
                listener.cv();
            }
        }
    }
}
