/*
 * Posted by NativeBridge.dispatchMessage and run on the view's thread. It builds a call string
 * that ends in the index and a closing parenthesis, logs it, and passes it to evaluateJavascript
 * along with a SyncResultLogger.
 */
package app.game;

import StringDecoder.StringDecoder;

import image.glide.GlideOptionsFactory;

import app.core4.Logger;

import app.livecall.TextBuilders;

/**
 * Evaluates a script in the owner's web view and logs the call.
 */
public final class ScriptRunnable implements Runnable {
    public final int index;
    public final NativeBridge owner;

    public ScriptRunnable(int i, NativeBridge nativeBridge) {
        this.index = i;
        this.owner = nativeBridge;
    }

    @Override public final void run() {
        // closeWithInt appends the index and then ')'. For example, index 3 gives the decoded
        // prefix followed by 3).
        String script = TextBuilders.closeWithInt(new StringBuilder().append(StringDecoder.decode("jpwnei.evil(waaod:UtpdaaorcnBtansc")), this.index, ')');
        String message = GlideOptionsFactory.appendDecoded("calsjl  ", new StringBuilder(), script);
        NativeBridge owner = this.owner;
        Logger.ErrorLogger.d(owner.bridgeName, message);
        SyncResultLogger callback = new SyncResultLogger(owner);
        // evaluateJavascript returns at once; the callback receives the script's result later.
        owner.webView.evaluateJavascript(script, callback);
    }
}
