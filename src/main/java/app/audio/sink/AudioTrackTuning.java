/*
 * Sets an AudioTrack builder to low-latency performance mode before the track is built.
 */
package app.audio.sink;

import android.media.AudioTrack;

public final class AudioTrackTuning {
    public static void enablePerformanceMode(AudioTrack.Builder builder) {
        builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
    }
}
