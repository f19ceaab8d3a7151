/*
 * WebView client for a dialog's page that times each page load with a RequestTimer and reloads the
 * page after a renderer crash. onPageStarted starts the timer for a URL and onPageFinished stops
 * it; a resource error instead stops the timer and reports code, URL and description, but only
 * when both required WebView features are supported. A renderer crash makes the WebDialogHolder
 * show the stored url again in its own dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.event3.RequestTimer;
import app.ui14.SafeWebViewClient;
import StringDecoder.StringDecoder;
import androidx.webkit.WebViewFeature;

public final class DialogWebViewClient extends SafeWebViewClient {
    public final Context context;
    public final WebDialogHolder handler;
    public final RequestTimer listener;
    public final String url;

    public DialogWebViewClient(RequestTimer requestTimer, WebDialogHolder webDialogHolder, Context context, String str) {
        super(0);
        this.listener = requestTimer;
        this.handler = webDialogHolder;
        this.context = context;
        this.url = str;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.listener.stopTimer(str);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.listener.startTimer(str);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Both feature checks must pass before the error's code and description are read; if
        // either fails, nothing is reported from this callback.
        if (WebViewFeature.isFeatureSupported(StringDecoder.decode("WUOOSRDRG_REEB_OCE_ER_ERTCE")) && WebViewFeature.isFeatureSupported(StringDecoder.decode("WUOEOORCB__NED_RPCRRIRET_SEEEITGRS"))) {
            Uri url = webResourceRequest.getUrl();
            // The request URL may be null, in which case null is passed to the report as the URL.
            String urlString = url != null ? url.toString() : null;
            int errorCode = webResourceError.getErrorCode();
            String string = webResourceError.getDescription().toString();
            this.listener.stopTimerAndReport(errorCode, urlString, string);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // didCrash exists only from API 26; a render process the system killed rather than one
        // that crashed does not trigger a reload.
        if (Build.VERSION.SDK_INT >= 26 && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) {
            this.handler.showWebPage(this.context, this.url, this.handler.dialog);
        }
        // The superclass decides the return value, which tells WebView whether the loss of the
        // renderer was handled.
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }
}
