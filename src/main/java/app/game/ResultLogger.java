/*
 * WebView ValueCallback that logs each value it receives under the owning NativeBridge's name,
 * after a decoded prefix.
 */
package app.game;

import android.webkit.ValueCallback;

import app.core4.Logger;

import image.glide.GlideOptionsFactory;

public final class ResultLogger implements ValueCallback {
    public final NativeBridge owner;

    public ResultLogger(NativeBridge nativeBridge) {
        this.owner = nativeBridge;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // The cast expects a String, as evaluateJavascript delivers; any other type throws
        // ClassCastException.
        String value = (String) obj;
        String message = GlideOptionsFactory.appendDecoded("cneld opllme srapaGo F", new StringBuilder(), value);
        Logger.ErrorLogger.d(this.owner.bridgeName, message);
    }
}
