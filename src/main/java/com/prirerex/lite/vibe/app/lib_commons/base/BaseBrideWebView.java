/*
 * Gives the bridge web view an OfflineWebView as its inner view, and an OfflineWebViewClient that
 * wraps a plain WebViewClient. The inner client cancels SSL error callbacks when a handler is
 * passed. After each page finishes, it runs the onPageLoadFinish callback from the parent class if
 * one is set.
 */
package com.prirerex.lite.vibe.app.lib_commons.base;

import kotlin.Unit;

import android.content.Context;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prirerex.lib.js_bridge.web.BridgeWebView;
import com.prirerex.lib.offline_webview.web.OfflineWebView;

import app.callback6.OfflineWebViewClient;

import kotlin.jvm.functions.Function0;

public final class BaseBrideWebView extends BridgeWebView {

    public BaseBrideWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final WebView createWebView(Context context, AttributeSet attributeSet) {
        return new OfflineWebView(context, attributeSet);
    }

    @Override
    public WebViewClient getRealWebViewClient() {
        // Each call builds a fresh wrapper and inner client, and nothing is cached between calls.
        return getOfflineWebViewClient();
    }

    private final OfflineWebViewClient getOfflineWebViewClient() {
        return new OfflineWebViewClient(new WebViewClient() {
            // Pages with certificate errors are not loaded.
            @Override
            public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Skipped when no handler is passed, so cancel is never called on null.
                if (!(handler == null || handler == null)) {
                    handler.cancel();
                }
            }

            @Override
            public final void onPageFinished(WebView webView, String str) {
                // The default handling runs first, so the callback fires after the base client has
                // finished with the page.
                super.onPageFinished(webView, str);
                // The callback is read on every page finish, so one set after this client was
                // built is still picked up.
                Function0<Unit> onPageLoadFinish = BaseBrideWebView.this.getOnPageLoadFinish();
                if (onPageLoadFinish != null) {
                    onPageLoadFinish.invoke();
                }
            }
        });
    }
}
