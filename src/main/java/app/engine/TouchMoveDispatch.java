/*
 * Runnable that passes a batch of moved touches to the native engine as three parallel arrays,
 * where entry i of the id, x and y arrays describes one pointer. Nothing is sent when the renderer
 * is missing or not running, and the arrays are passed on as given.
 */
package app.engine;

import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView;

import org.cocos2dx.lib.Cocos2dxLib;

/**
 * Forwards a multi-touch move batch to the native engine while the renderer is running.
 */
public final class TouchMoveDispatch implements Runnable {
    public final Cocos2dxGLSurfaceView surfaceView;
    public final int[] pointerIds;
    public final float[] touchXs;
    public final float[] touchYs;

    public TouchMoveDispatch(Cocos2dxGLSurfaceView surfaceView, int[] pointerIds, float[] touchXs, float[] touchYs) {
        this.surfaceView = surfaceView;
        this.pointerIds = pointerIds;
        this.touchXs = touchXs;
        this.touchYs = touchYs;
    }

    @Override
    public final void run() {
        CacheIndex renderer = surfaceView.renderer2;
        if (renderer != null && renderer.isRunning) {
            Cocos2dxLib.nativeTouchesMove(pointerIds, touchXs, touchYs);
        }
    }
}
