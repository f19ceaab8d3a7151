/*
 * A Runnable that passes a stored width and height to the render thread's renderer through
 * onSurfaceChanged, and does nothing when no renderer is attached.
 */
package app.engine;

import com.prirerex.lib.game.engine.GLTextureView2;

public final class SurfaceSizeTask implements Runnable {

    public final GLTextureView2.RenderThread view;
    public final int width;
    public final int height;

    public SurfaceSizeTask(GLTextureView2.RenderThread renderThread, int width, int height) {
        this.view = renderThread;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        if (view.renderer != null) {
            view.renderer.onSurfaceChanged(width, height);
        }
    }
}
