/*
 * Reacts to the system ending a screen projection: onStop logs the event and releases the
 * VirtualDisplay held by the MediaProjectionService this callback was built with.
 */
package live.audit;

import StringDecoder.StringDecoder;

import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;

import com.prirerex.lite.vibe.app.lib_commons.services.live.MediaProjectionService;

import app.core4.Logger;

public final class ProjectionStopCallback extends MediaProjection.Callback {
    public final MediaProjectionService service;

    public ProjectionStopCallback(MediaProjectionService stopService) {
        this.service = stopService;
    }

    @Override // android.media.projection.MediaProjection.Callback
    public final void onStop() {
        super.onStop();
        Logger.ErrorLogger.d(StringDecoder.decode("MjeiiecctdSoaivernoPre"), StringDecoder.decode("MjC eoandicdtki.ocSetnealrPobpplao"));
        // The display is read from the service when the stop arrives, so whichever display the
        // service holds then is the one released; if none is held, there is nothing to release.
        VirtualDisplay virtualDisplay = this.service.virtualDisplay;
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
    }
}
