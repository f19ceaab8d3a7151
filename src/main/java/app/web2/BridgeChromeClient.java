/*
 * Relays page events from a BridgeWebView's WebView to the optional listeners on that view.
 * Console errors go to the view's log, progress and title updates go to their listeners, and
 * file-chooser requests go to the choose-photo listener. Each handler reads its listener from the
 * view at call time, so listeners set after this client is installed still receive events.
 */
package app.web2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.prirerex.lib.js_bridge.web.BridgeWebView;

public final class BridgeChromeClient
    extends WebChromeClient {
    /**
     * Set once in the constructor; all listener lookups and the error log use this view.
     */
    public final BridgeWebView bridgeView;

    public BridgeChromeClient(BridgeWebView bridgeWebView) {
        this.bridgeView = bridgeWebView;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // A null message gives a null level, so the error check below fails instead of throwing.
        ConsoleMessage.MessageLevel messageLevel = consoleMessage != null ? consoleMessage.messageLevel() : null;
        // Only errors from the page console are forwarded to the bridge log
        if (messageLevel == ConsoleMessage.MessageLevel.ERROR) {
            // The log line joins the message text, line number and source id, with labels decoded
            // on each call.
            BridgeWebView.logOf(this.bridgeView).e(StringDecoder.decode("BbgreiwdeWiVe"), StringDecoder.decode("cenaes:eolssogM") + consoleMessage.message() + StringDecoder.decode(",mn re:iuNlbe") + consoleMessage.lineNumber() + StringDecoder.decode(",Icre:osdu ") + consoleMessage.sourceId());
        }
        // The default result is returned whether or not the error was logged.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // Read on every callback rather than cached, so clearing the listener stops forwarding.
        Function1<Integer, Unit> onProgressChanged = this.bridgeView.getOnProgressChanged();
        if (onProgressChanged != null) {
            onProgressChanged.invoke(i);
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        Function1<String, Unit> onTitleChanged = this.bridgeView.getOnTitleChanged();
        if (onTitleChanged != null) {
            onTitleChanged.invoke(str);
        }
    }

    /**
     * Returning false when no listener is set lets the WebView cancel the request; valueCallback
     * is not used here.
     */
    @Override
    public final boolean onShowFileChooser(
        WebView webView,
        ValueCallback<Uri[]> valueCallback,
        WebChromeClient.FileChooserParams fileChooserParams
    ) {
        Function0<Unit> onClickChoosePhoto = this.bridgeView.getOnClickChoosePhoto();
        if (onClickChoosePhoto == null) {
            return false;
        }
        onClickChoosePhoto.invoke();
        // True tells the WebView the chooser request is being handled by the listener.
        return true;
    }
}
