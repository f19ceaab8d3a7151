/*
 * JsBridge subclass that adds nothing; it passes the context and script handler straight to its
 * parent.
 */
package app.jsbridge;

import android.content.Context;

import app.bridge3.JsBridge;
import app.bridge4.JsHandler;

public final class ScriptBridgeClient extends JsBridge {
    public ScriptBridgeClient(Context context, JsHandler evaluator) {
        super(context, evaluator);
    }
}
