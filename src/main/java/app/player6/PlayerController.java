/*
 * Contract for a video player that binds to a StyledPlayerView, plays URLs, reports to
 * PlayerListener objects and controls mute and volume.
 */
package app.player6;

import android.app.Application;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public interface PlayerController {
    void addListener(PlayerListener playerListener);

    void detachPlayerView(StyledPlayerView styledPlayerView);

    long getCurrentPosition();

    long getDuration();

    void init(Application application, Boolean enabled);

    void pause();

    /**
     * The repeat flag asks for the URL to loop.
     */
    void play(String url, boolean repeat);

    void release();

    void removeListener(PlayerListener playerListener);

    void setMuted(boolean muted);

    void setPlayerView(StyledPlayerView styledPlayerView, boolean enabled);

    void setVolume(float volume);
}
