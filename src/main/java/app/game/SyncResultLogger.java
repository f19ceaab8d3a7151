/*
 * ValueCallback that ScriptRunnable gives to evaluateJavascript. It logs the returned value after
 * its own decoded prefix, under the owning NativeBridge's name.
 */
package app.game;

import android.webkit.ValueCallback;

import app.core4.Logger;

import image.glide.GlideOptionsFactory;

public final class SyncResultLogger implements ValueCallback {
    public final NativeBridge owner;

    public SyncResultLogger(NativeBridge nativeBridge) {
        this.owner = nativeBridge;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // Expects a String; evaluateJavascript delivers the script result as a JSON-encoded
        // string.
        String value = (String) obj;
        String message = GlideOptionsFactory.appendDecoded("clelp tpUltl sraaadw e", new StringBuilder(), value);
        Logger.ErrorLogger.d(this.owner.bridgeName, message);
    }
}
