/*
 * WebView client for a CmsBannerDialog that times page loads and reacts to failures. Page start
 * and finish start and stop the RequestTimer from the dialog's mainFactory for that URL. A load
 * error stops the timer with the error code and description when two WebView features are
 * supported. A crashed renderer makes the dialog reload its banner.
 */
package app.live.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.event3.RequestTimer;
import app.media5.FlowUtils;
import app.ui14.SafeWebViewClient;

public final class WebViewErrorClient extends SafeWebViewClient {
    public final CmsBannerDialog owner;

    public WebViewErrorClient(CmsBannerDialog cmsBannerDialog) {
        super(0);
        this.owner = cmsBannerDialog;
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        ((RequestTimer) this.owner.mainFactory.getValue()).startTimer(str);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        ((RequestTimer) this.owner.mainFactory.getValue()).stopTimer(str);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // The API 26 check comes first because RenderProcessGoneDetail.didCrash exists only from
        // Android 8.0. A renderer that is killed without crashing does not trigger a reload.
        if (Build.VERSION.SDK_INT >= 26 && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) {
            this.owner.reloadBanner();
        }
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Both feature checks must pass before the code and description of WebResourceError are
        // read.
        if (FlowUtils.AppUtils.isFeatureSupported(StringDecoder.StringDecoder.decode("WUOOSRDRG_REEB_OCE_ER_ERTCE"))
                && FlowUtils.AppUtils.isFeatureSupported(StringDecoder.StringDecoder.decode("WUOEOORCB__NED_RPCRRIRET_SEEEITGRS"))) {
            RequestTimer requestTimer = (RequestTimer) this.owner.mainFactory.getValue();
            Uri url = webResourceRequest.getUrl();
            // A request without a URL is reported with null as its URL.
            String str = url != null ? url.toString() : null;
            requestTimer.stopTimerAndReport(webResourceError.getErrorCode(), str, webResourceError.getDescription().toString());
        }
    }
}
