/*
 * Object whose methods the web page calls through JavascriptInterface: closing the game, starting
 * payment, and a load-complete notice. Each call logs first and then acts on the dialog helper or
 * the host activity supplied at construction.
 */
package app.game;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseJsImp;
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;

import app.core4.Logger;

import app.event2.EventBus;

import app.upload.model.GameStatusEvent;

import StringDecoder.StringDecoder;

public final class GameJsInterface extends BaseJsImp {
    public final GemDialogHelper callback;
    /**
     * Mode 2 makes closeGame finish the whole activity. Any other value only dismisses the dialog
     * and posts an event.
     */
    public final int mode;

    public GameJsInterface(androidx.appcompat.app.AppCompatActivity activity, BaseWebView webView, GemDialogHelper gemDialog, int i) {
        super(activity, webView, null);
        this.callback = gemDialog;
        this.mode = i;
    }

    /**
     * WebView calls this from JavaScript on its own background thread, not the UI thread.
     */
    @JavascriptInterface
    public final void closeGame() {
        Logger.ErrorLogger.d(StringDecoder.decode("LGignXnemaia"), StringDecoder.decode("cslmelcoalaG e"));
        if (this.mode == 2) {
            Activity activity = getActivity();
            // getActivity may return null, in which case nothing is finished and no event is
            // posted.
            if (activity != null) {
                activity.finish();
            }
        } else {
            this.callback.dismiss();
            // Subscribers to GameStatusEvent are notified only on this dismiss path. Mode 2 posts
            // nothing.
            EventBus.post(new GameStatusEvent(false, true, 4));
        }
    }

    @JavascriptInterface
    public final void pay() {
        Logger.ErrorLogger.d(StringDecoder.decode("LGignXnemaia"), StringDecoder.decode("calaply "));
        // The payment start is handed to the dialog helper.
        this.callback.startRecharge();
    }

    @JavascriptInterface
    public final void loadComplete() {
        Logger.ErrorLogger.d(StringDecoder.decode("LGignXnemaia"), StringDecoder.decode("cdeClpoltealmo la"));
    }
}
