/*
 * Runnable that passes one touch-end, a single pointer id with its x and y, to the native engine.
 * It is dropped when the surface view has no renderer or its renderer is not running, so a release
 * after stop never reaches native code.
 */
package app.engine;

import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView;

import org.cocos2dx.lib.Cocos2dxLib;

/**
 * Forwards a single touch-end to the native engine while the renderer is running.
 */
public final class TouchEndDispatch implements Runnable {
    public final Cocos2dxGLSurfaceView surfaceView;
    public final int pointerId;
    public final float touchX;
    public final float touchY;

    public TouchEndDispatch(Cocos2dxGLSurfaceView surfaceView, int pointerId, float touchX, float touchY) {
        this.surfaceView = surfaceView;
        this.pointerId = pointerId;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public final void run() {
        CacheIndex renderer = surfaceView.renderer2;
        if (renderer != null && renderer.isRunning) {
            Cocos2dxLib.nativeTouchesEnd(pointerId, touchX, touchY);
        }
    }
}
