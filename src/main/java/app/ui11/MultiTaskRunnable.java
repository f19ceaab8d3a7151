/*
 * Runnable that picks one of several actions by an int code and applies it to target, which is
 * cast to the type that code expects. Codes with no matching case return without doing anything.
 */
package app.ui11;

import app.game.web.SplashActivity;
import app.core4.LogModule;
import app.game.NativeBridge;
import app.game.ResultLogger;
import StringDecoder.StringDecoder;

import androidx.appcompat.widget.Toolbar;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Chooses the branch in run, and target must have the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public MultiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // Kind 0: target is a SplashActivity whose click is reported.
                int i2 = SplashActivity.DEFAULT_INDEX;
                ((SplashActivity) obj).reportClick();
                return;
            }

            case 2: {
                // Toolbar.collapseActionView()
                ((Toolbar) obj).collapseActionView();
                return;
            }

            case 5:
                throw null;

            // Kind 7: target is a NativeBridge. The decoded script is logged under the bridge's
            // name after a decoded prefix, then evaluated in the bridge's WebView, with a
            // ResultLogger receiving the result.
            case 7: {
                NativeBridge bridge = (NativeBridge) obj;
                String script = StringDecoder.decode("jpwla:pmr.aie)nGwdi(ocvoFesodant");
                LogModule log = LogModule.INSTANCE;
                String message = StringDecoder.decode("calsjl  ").concat(script);
                log.d(bridge.bridgeName, message);
                ResultLogger callback = new ResultLogger(bridge);
                bridge.webView.evaluateJavascript(script, callback);
                return;
            }

        }
    }
}
