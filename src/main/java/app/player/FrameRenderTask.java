/*
 * Renders one video frame: it latches the newest image into the SurfaceTexture's texture, lets the
 * renderer draw, advances the controller's scheduler, then presents. Nothing happens without a
 * surface texture, and any failure is caught and dropped, so the thread that posted the task
 * survives.
 */
package app.player;

import StringDecoder.StringDecoder;

import android.graphics.SurfaceTexture;

// updates the texture image, draws it and presents the frame
public final class FrameRenderTask implements Runnable {
    public final VideoDecoder output;

    public FrameRenderTask(VideoDecoder output) {
        this.output = output;
    }

    @Override
    public void run() {
        // updateTexImage comes first so draw samples the newest frame; the scheduler advances
        // between draw and swap.
        VideoDecoder output = this.output;
        try {
            SurfaceTexture surfaceTexture = output.surfaceTexture;
            if (surfaceTexture != null) {
                surfaceTexture.updateTexImage();
                if (output.renderer != null) {
                    output.renderer.draw();
                }
                output.controller.errorHandlers.advance();
                if (output.renderer != null) {
                    output.renderer.swapBuffers();
                }
            }
        } catch (Throwable th) {
            StringDecoder.decode("Aeemar.eHiDyPdonadrlcr");
            StringDecoder.decode("rx=cnt dnoerpeeie");
            th.toString();
        }
    }
}
