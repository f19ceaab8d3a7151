/*
 * Bridge that answers the ready, message and listener callbacks by posting ActionTask, StateTask
 * and EventDispatchRunnable to its web view. Status does nothing. Scale falls back to the base
 * class, which posts a ContextTask.
 */
package app.game;

import StringDecoder.StringDecoder;

import android.view.View;

import app.dispatch4.ActionTask;
import app.dispatch4.EventDispatchRunnable;
import app.dispatch4.StateTask;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;

public final class ShareBridge extends BaseBridge {
    public final String bridgeName;

    public ShareBridge(BaseWebView baseWebView) {
        super(baseWebView);
        String lookup = StringDecoder.decode("JGMGEA");
        this.bridgeName = lookup;
    }

    @Override public final String getName() { return bridgeName;}

    @Override public final void onReady() {
        View view = webView;
        if (view != null) {
            view.post(new ActionTask(this, 8));
        }
    }

    @Override public final void dispatchMessage(int i, String str) {
        // The script is a fixed decoded string, and neither i nor str changes it, so every message
        // posts the same script.
        final String str2 = StringDecoder.decode("jpovr'ioThaticsTJeHegtsvNrla.ao:ce')ttar(p");
        View view = webView;
        if (view != null) {
            view.post(new StateTask(2, this, str2));
        }
    }

    @Override public final void setListener(GemType aGemType) {
        View view = webView;
        if (view != null) {
            // The GemType goes to the runnable with code 4 exactly as received.
            view.post(new EventDispatchRunnable(4, this, aGemType));
        }
    }

    @Override public final void onStatus(int i, String str) {

    }
}
