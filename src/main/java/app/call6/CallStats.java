/*
 * A read-only view of the call settings a controller receives through setStats: views, video size,
 * bitrate, frame rate, sample rate and names.
 */
package app.call6;

import android.view.ViewGroup;

public interface CallStats {
    boolean isMuted();
    ViewGroup getLocalView();
    int getHeight();
    int getBitrate();
    String getDeviceName();
    String getRemoteName();
    int getCallId();
    ViewGroup getRemoteView();
    int getWidth();
    String getTitle();
    int getFrameRate();
    int getSampleRate();
}
