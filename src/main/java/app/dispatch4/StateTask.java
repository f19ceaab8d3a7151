package app.dispatch4;

import app.core4.AppLogger;
import StringDecoder.StringDecoder;
import app.game.ShareBridge;

/**
 * Runnable whose branch is picked by kind. Kind 0 cancels metering, 1 releases a camera session,
 * and any other value loads argument as a URL. Kinds 0 and 1 (CameraX copies nothing reaches) are in
 * StateTaskInternals.
 */
public final class StateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public StateTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ShareBridge bridge = (ShareBridge)this.target;
                String url = (String)this.argument;
                bridge.webView.loadUrl(url);
                AppLogger logger = AppLogger.INSTANCE;
                String tag = bridge.bridgeName;
                String message = StringDecoder.decode("wd=al\uff1aUlrtatetesp").concat(url);
                logger.d(tag, message);
            }
        }

    }
}
