package com.prirerex.lite.vibe.app.lib_commons.base;

import StringUtils.StringSplitter;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebViewClient;

import com.prirerex.lib.offline_webview.web.OfflineWebView;

import app.device2.LocaleUtils;

import java.util.Map;

import app.ui14.SafeWebViewClient;
import app.ui14.LongClickBlocker;

import app.user3.UserManager;

public class BaseWebView extends OfflineWebView {
    /**
     * Static, so every instance shares one flag and the last touch on any view decides its value.
     */
    public static boolean isTouching = false;
    /** Whether a chat-room game is showing over the web view; the game host clears it when it hides the game. */
    public static boolean isGameVisible = false;

    public SafeWebViewClient webClient;

    public BaseWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnLongClickListener(new LongClickBlocker());
        // This goes through the override below, so webClient is set from the start.
        setWebViewClient(new SafeWebViewClient(0));
    }

    // Tracks whether a touch is in progress: set on down / pointer down, cleared on up / pointer up / cancel.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        // Action codes 0 and 5 are down and pointer down; 1 and 6 are up and pointer up; 3 is
        // cancel. Move leaves the flag as it is.
        if (actionMasked == 0 || actionMasked == 5) {
            isTouching = true;
        } else if (actionMasked == 1 || actionMasked == 6 || actionMasked == 3) {
            isTouching = false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void loadUrl(String url, Map<String, String> extraHeaders) {
        // The separator depends on whether the URL already contains the query marker, so an
        // existing query gets the parameter appended rather than started.
        String query = StringDecoder.decode("?");
        String separator;
        if (StringSplitter.contains(url, query, false)) {
            separator = StringDecoder.decode("&");
        }
        else {
            separator = StringDecoder.decode("?");
        }
        UserManager.instance.getClass();
        LocaleUtils.getLocale();
        String langParam = StringDecoder.decode("la=n");
        Map<String, String> languages = LocaleUtils.LANGUAGE_ALIASES;
        String _language = util.AppUtils.getLanguage(getContext());
        String url2 = url + separator + langParam + _language;
        // Only the URL is changed; extraHeaders pass through unchanged.
        loadResource(url2, extraHeaders);
        SafeWebViewClient safeWebViewClient2 = this.webClient;
        if (safeWebViewClient2 != null) {
            // The client records the URL as the caller gave it, without the added language
            // parameter.
            safeWebViewClient2.currentUrl = url;
        }
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        super.setWebViewClient(webViewClient);
        // Only a SafeWebViewClient is kept; any other client leaves the previous webClient
        // reference in place.
        if (webViewClient instanceof SafeWebViewClient) {
            this.webClient = (SafeWebViewClient) webViewClient;
        }
    }
}
