/*
 * JsHandler that does not evaluate scripts itself but posts each one, with its optional callback,
 * as a JsEvalTask onto the game view's event queue.
 */
package app.jsbridge;

import app.bridge4.JsHandler;

import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JsEvaluator implements JsHandler {
    public final Cocos2dxGLSurfaceView view;

    public JsEvaluator(Cocos2dxGLSurfaceView view) {
        this.view = view;
    }

    @Override
    public final void handle(String data, Function1<? super String, Unit> callback) {
        this.view.postEvent(new JsEvalTask(callback, this, data));
    }
}
