/*
 * Declares callbacks for track changes, progress, state changes, and playback start and stop, each
 * passing its values as plain parameters. PlaybackService implements it, and its handlers read
 * none of the arguments.
 */
package com.prirerex.lite.vibe.app.diagnostics4.playback;

public interface PlaybackListener {
    /**
     * Implementers receive the values in this order. PlaybackService gives them other names, so
     * position, not name, decides which value is which.
     */
    public void onTrackUpdate(String artist, String album, long duration, boolean repeat,
                              float volume, double trackNumber, String title,
                              double currentPosition, float repeatTrack);

    public void onProgressUpdate(long elapsedTime, int percentage, boolean possible,
                                 int backJumpTime, long secondsAdvanced, long timestamp, long position);

    public void onStateChanged(String now_playing,
                               long lib_version, int buffered, String charset, String station_id);

    public void onPlaybackStop(boolean val, String albumArt, int trackNumber, float bitrate);

    public void onPlaybackStart(int bitrate, double doubleIn2, double doubleIn3, double doubleIn4,
                                String station_id1);
}
