/*
 * Concrete JsBridge that passes its Context and JsHandler straight to the base constructor.
 */
package app.bridge3;

import android.content.Context;

import app.bridge4.JsHandler;

public final class ContextWebBridge extends JsBridge {
    public ContextWebBridge(Context context, JsHandler jsHandler) {
        super(context, jsHandler);
    }
}
