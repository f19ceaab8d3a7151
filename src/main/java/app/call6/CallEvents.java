/*
 * Event and control methods that every CallController inherits: connection, start and end, status
 * and size changes, volume and speakerphone.
 */
package app.call6;

import android.content.Context;

public interface CallEvents {
    void onConnected();
    void onCallStart();

    void onStatusChanged(int status, boolean remote);
    void onSizeChanged(int width, int height);
    boolean isMuted();
    void onDisconnected();
    /**
     * Suspend-style signature: the String result arrives through the continuation.
     */
    Object fetchData(kotlin.coroutines.Continuation<? super String> cont);
    void onCallEnd();
    void release();
    void attachView(Context context, Object videoTracks);
    void setVolume(int volume);
    void setSpeakerphone(boolean on);
}
