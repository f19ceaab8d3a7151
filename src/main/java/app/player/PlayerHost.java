/*
 * Lets the controller reach the host's surface and signal deferred starts.
 */
package app.player;

import android.graphics.SurfaceTexture;

public interface PlayerHost {
    SurfaceTexture getSurfaceTexture();
    void notifyReady();
}
