/*
 * A WebViewClient that survives a crashed renderer. On API 26 and later it destroys the affected
 * WebView, logs an error with the last URL, sends an analytics event carrying that URL and reports
 * the crash as handled. Other render-process losses fall through to the default behavior.
 */
package app.ui14;

import StringDecoder.StringDecoder;

import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.analytics4.EventBuilder;
import app.core4.Logger;

public class SafeWebViewClient extends WebViewClient {

    public final String tag;
    /**
     * Never assigned in this class, so it stays null unless a subclass or caller sets it.
     */
    public String currentUrl;

    public SafeWebViewClient(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail != null && detail.didCrash()) {
            if (view != null) {
                view.destroy();
            }
            Logger.ErrorLogger.e(tag, StringDecoder.decode("oPono dGesner=usenlrercR") + currentUrl + StringDecoder.decode(",iwv=e") + view);
            String msg = "w_venoe_webgi";
            EventBuilder builder = new EventBuilder(StringDecoder.decode(msg));
            builder.putParam(StringDecoder.decode("ulr"), currentUrl);
            log.api.Analytics.EventDispatcher.dispatch(builder, false, 3);
            // Returning true tells WebView the app handled the loss, so the app process is not
            // killed.
            return true;
        }
        return super.onRenderProcessGone(view, detail);
    }

    public SafeWebViewClient() {
        this(0);
    }

    public SafeWebViewClient(int unused) {
        this(StringDecoder.decode("SiteflbeneaeCwWiV"));
    }
}
