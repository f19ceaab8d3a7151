package app.mime;

import android.webkit.WebView;

/** WebView helpers of the JS bridge's executor (WebViewJsExecutor). */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    /**
     * Readies a WebView to run a script loaded as a javascript: URL: JavaScript must be on for it to run (the
     * tree gives no other step).
     */
    public static void prepare(WebView webView) {
        if (webView != null && !webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }
}
