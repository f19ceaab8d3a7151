/*
 * Stand-in for DKPlayer's xyz.doikki.videoplayer.player.PlayerFactory (the DKPlayer video-player
 * library is not served). Callers hand one to BaseVideoView.setPlayerFactory; this stand-in always
 * plays through android.media.MediaPlayer, so a factory only marks the caller's choice.
 */
package xyz.doikki.videoplayer.player;

public interface PlayerFactory {
}
