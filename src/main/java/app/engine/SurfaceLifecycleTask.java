/*
 * A Runnable that logs, calls wakeRenderThread, destroys the renderer if one is present and
 * releases the render thread, then sets its running and paused flags according to pausing.
 */
package app.engine;

import StringDecoder.StringDecoder;

import android.util.Log;

import com.prirerex.lib.game.engine.GLTextureView2;

public final class SurfaceLifecycleTask implements Runnable {

    public final GLTextureView2.RenderThread engineView;
    public final boolean pausing;

    public SurfaceLifecycleTask(GLTextureView2.RenderThread renderThread) {
        this.engineView = renderThread;
        this.pausing = false;
    }

    @Override
    public final void run() {
        Log.i(engineView.TAG, StringDecoder.decode("pxrOEtsuiea"));
        engineView.wakeRenderThread();
        
        // renderer may be null, so onDestroy runs only when one is attached, while release is
        // called either way.
        if (engineView.renderer != null) {
            engineView.renderer.onDestroy();
        }
        engineView.release();

        if (pausing) {
            if (engineView.renderer != null) {
                engineView.renderer.onPause();
            }
            engineView.paused = true;
            Log.i(engineView.TAG, StringDecoder.decode("onPause"));
        } else {
            // The flags are cleared before the second wakeRenderThread call, so they already hold
            // their new values when it runs.
            engineView.running = false;
            engineView.paused = false;
            engineView.wakeRenderThread();
        }
    }
}
