/*
 * Each call puts a new BaseWebView into the held container, after removing and destroying any
 * earlier one. It then enables JavaScript and DOM storage, wraps a DialogWebViewClient in an
 * OfflineWebViewClient, registers a ComInfoJsImp bridge and loads the URL with headers from
 * JsHelper. The new view goes into webView, so the next call can tear it down.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp;
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;
import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper;

import java.util.Map;

import app.core4.OverlayPermission;
import StringDecoder.StringDecoder;
import app.event3.RequestTimer;
import app.callback6.OfflineWebViewClient;
import app.ui14.RtlDialog;

public final class WebDialogHolder {
    public ViewGroup container;
    public ComInfoJsImp jsImp;
    public RtlDialog dialog;
    public BaseWebView webView;

    /**
     * context must be an AppCompatActivity, because it is cast for the bridge; rtcDialog may be
     * null.
     */
    public final void showWebPage(Context context, String url, Dialog rtcDialog) {
        if (webView != null && container != null) {
            container.removeView(webView);
        }
        // This check is kept apart from the container check, so a null container still lets the
        // old view be destroyed.
        if (webView != null) {
            webView.destroy();
        }
        BaseWebView view = new BaseWebView(context, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        // With no container, the view still loads its page but is never attached.
        if (container != null) {
            container.addView(view);
        }
        WebSettings webSettings = view.getSettings();
        //如果访问的页面中有JavaScript，则WebView必须设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        OverlayPermission.webDebugInit.invoke();
        RequestTimer mErrorResource = new RequestTimer();
        DialogWebViewClient webViewClient = new DialogWebViewClient(mErrorResource, this, context, url);
        OfflineWebViewClient client = new OfflineWebViewClient(webViewClient);
        view.setWebViewClient(client);
        jsImp = new ComInfoJsImp((AppCompatActivity) context, view, rtcDialog);
        view.addJavascriptInterface(jsImp, StringDecoder.decode("DaiJgtsn"));
        Map<String, String> mapHeaders = JsHelper.buildHeaders();
        view.loadUrl(url, mapHeaders);
        webView = view;
        // A non-null dialog has its key listener replaced on every call, so it follows this
        // holder's current view.
        if (rtcDialog != null) {
            rtcDialog.setOnKeyListener(new WebViewBackKeyListener(this));
        }

    }
}
