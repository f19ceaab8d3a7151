/*
 * Dismiss listener whose kind picks the target type. Kind 0 clears the WebPageActivity's
 * loadingDialog reference, and any other kind removes a named JavaScript interface from a
 * BaseWebView.
 */
package app.ui13;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;

import app.core4.Logger;
import app.interests.ui.WebPageActivity;
import StringDecoder.StringDecoder;

public final class WebViewDismissHandler implements DialogInterface.OnDismissListener {

    public final int kind;
    public final KeyEvent.Callback target;

    public WebViewDismissHandler(KeyEvent.Callback target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                ((WebPageActivity) this.target).loadingDialog = null;
                break;
            }
            default: {
                // A null target is skipped, and any exception from the removal is logged instead
                // of propagating out of the dismiss callback.
                WebView webView = (BaseWebView) this.target;
                if (webView != null) {
                    try {
                        webView.removeJavascriptInterface(StringDecoder.decode("DaiJgtsn"));
                    } catch (Exception e) {
                        Logger.ErrorLogger.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("rsaervfj t om neciee") + e);
                    }
                }
            }
        }
    }
}
