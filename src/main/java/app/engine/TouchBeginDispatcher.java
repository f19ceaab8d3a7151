/*
 * Runnable with the same behaviour as TouchBeginDispatch: it sends one pointer's touch-begin with
 * its x and y to the native engine. The event is dropped when the surface view has no renderer or
 * the renderer is not running, so nothing reaches native code outside a running engine.
 */
package app.engine;

import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView;

import org.cocos2dx.lib.Cocos2dxLib;

/**
 * Forwards a single touch-begin to the native engine while the renderer is running.
 */
public final class TouchBeginDispatcher implements Runnable {
    public final Cocos2dxGLSurfaceView surfaceView;
    public final int pointerId;
    public final float touchX;
    public final float touchY;

    public TouchBeginDispatcher(Cocos2dxGLSurfaceView surfaceView, int pointerId, float touchX, float touchY) {
        this.surfaceView = surfaceView;
        this.pointerId = pointerId;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public final void run() {
        CacheIndex renderer = surfaceView.renderer2;
        if (renderer != null && renderer.isRunning) {
            Cocos2dxLib.nativeTouchesBegin(pointerId, touchX, touchY);
        }
    }
}
