/*
 * Runs a script in a WebView for the bridge: fire-and-forget URL loading when no callback is
 * given, and result-returning evaluation otherwise.
 */
package app.bridge3;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import calls.CallState;

import android.webkit.WebView;

import app.bridge4.JsHandler;
import app.mime.WebViewUtils;

public final class WebViewJsExecutor implements JsHandler {
    public final WebView webView;

    public WebViewJsExecutor(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void handle(String script, Function1<? super String, Unit> callback) {
        WebView webView = this.webView;
        // With no callback, the WebView is first passed to WebViewUtils.prepare, and the script is
        // then loaded as the URL built by CallState.toUrl.
        if (callback == null) {
            WebViewUtils.prepare(webView);
            webView.loadUrl(CallState.toUrl(script));
            return;
        }
        // The script's result string is passed on to the callback.
        webView.evaluateJavascript(script, value -> callback.invoke(value));
    }
}
