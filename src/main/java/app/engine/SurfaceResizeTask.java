/*
 * Runnable that replays surface setup on a renderer: it calls the created hook and then the
 * changed hook with the stored width and height. The order is fixed, so the changed hook always
 * runs after the created hook on the same thread.
 */
package app.engine;

import com.prirerex.lib.game.engine.GLTextureView2;

/**
 * Calls the renderer's surface-created hook, then its surface-changed hook
 * with the given size.
 */
public final class SurfaceResizeTask implements Runnable {
    public final GLTextureView2.Renderer textureView;
    public final int width;
    public final int height;

    public SurfaceResizeTask(GLTextureView2.Renderer textureView, int width, int height) {
        this.textureView = textureView;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        int defaultFlag = GLTextureView2.DEFAULT_FLAG;
        GLTextureView2.Renderer renderer = this.textureView;
        renderer.onSurfaceCreated();
        renderer.onSurfaceChanged(this.width, this.height);
    }
}
