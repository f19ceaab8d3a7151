/*
 * Wraps an Android Handler bound to a given Looper and gives it a name that only toString uses.
 * The dispatch and send overrides pass their arguments to Handler unchanged.
 */
package app.concurrent;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util.text.TextBuilders;

public final class NamedHandler extends Handler {
    public final String name;

    public NamedHandler(String name, Looper looper) {
        super(looper);
        this.name = name;
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
    }

    @Override
    public final boolean sendMessageAtTime(Message message, long uptimeMillis) {
        return super.sendMessageAtTime(message, uptimeMillis);
    }

    @Override
    public final String toString() {
        // The text is a decoded prefix, then the name, then a fixed closing suffix, put together
        // by TextBuilders.appendEncodedString.
        return TextBuilders.appendEncodedString(new StringBuilder().append(StringDecoder.decode("HxreE(dn la")), this.name, ") }{");
    }
}
