/*
 * Runnable that passes one key release to the native engine as a key-up event, using the same
 * renderer check as the key-down task: with no renderer, or one that is not running, the event is
 * dropped.
 */
package app.engine;

import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView;

import org.cocos2dx.lib.Cocos2dxLib;

/**
 * Forwards a key-up to the native engine while the renderer is running.
 */
public final class KeyUpDispatch implements Runnable {
    public final Cocos2dxGLSurfaceView surfaceView;
    public final int keyCode;

    public KeyUpDispatch(Cocos2dxGLSurfaceView surfaceView, int keyCode) {
        this.surfaceView = surfaceView;
        this.keyCode = keyCode;
    }

    @Override
    public final void run() {
        CacheIndex renderer = surfaceView.renderer2;
        if (renderer != null && renderer.isRunning) {
            Cocos2dxLib.nativeKeyEvent(keyCode, false);
        }
    }
}
