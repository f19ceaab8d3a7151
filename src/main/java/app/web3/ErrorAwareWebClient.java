/*
 * Connects WebView navigation callbacks to a WebViewController's state and a RequestTimer.
 * onPageStarted sets Loading and starts timing the URL. onReceivedError marks main-frame failures
 * as Error and, when both feature checks pass, reports the error. onPageFinished sets Success
 * unless Error was set, then stops the timer. URLs without a decoded prefix are handed to the
 * controller to open externally, and a renderer crash is logged and sent as an analytics event.
 */
package app.web3;

import androidx.webkit.WebViewFeature;

import android.graphics.Bitmap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import java.util.Locale;

import app.analytics4.EventBuilder;
import app.core4.Logger;
import app.dispatch2.ConfigHelpers;
import app.event3.RequestTimer;
import StringDecoder.StringDecoder;
import androidx.webkit.WebResourceErrorCompat;
import log.api.Analytics;

public final class ErrorAwareWebClient extends WebViewClientCompat {
    /**
     * Gets startTimer, stopTimer and stopTimerAndReport calls, each keyed by the page URL.
     */
    public final RequestTimer listener;
    public final WebViewController viewModel;

    public ErrorAwareWebClient(WebViewController viewModel, RequestTimer listener) {
        super();
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean result = true;
        // Lower-casing is used only for the prefix test; the URL passed on keeps its original
        // case, and a request with no URL gives null here.
        String url = request.getUrl() != null && request.getUrl().toString() != null
                ? request.getUrl().toString().toLowerCase(Locale.getDefault())
                : null;
        if (url != null && url.startsWith(StringDecoder.decode("htpt"))) {
            result = shouldOverrideUrlLoading(view, request.getUrl().toString());
        } else {
            // result stays true on this path, so the WebView does not load the URL itself; a null
            // URL sends a decoded fallback string instead.
            this.viewModel.openUrlExternally(url != null ? request.getUrl().toString() : StringDecoder.decode(""));
        }
        return result;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceErrorCompat error) {
        super.onReceivedError(view, request, error);
        // For a main-frame failure, Error is set before any reporting, so a later onPageFinished
        // keeps it instead of writing Success.
        if (request.isForMainFrame()) {
            this.viewModel.mutableState.setValue(WebViewState.Error);
        }
        // Timing is reported only when both checks pass, for any frame.
        if (WebViewFeature.isFeatureSupported(StringDecoder.decode("WUOOSRDRG_REEB_OCE_ER_ERTCE"))
                && WebViewFeature.isFeatureSupported(StringDecoder.decode("WUOEOORCB__NED_RPCRRIRET_SEEEITGRS"))) {

            // getUrl can be null, so the report may carry a null URL.
            String failingUrl = request.getUrl() != null ? request.getUrl().toString() : null;
            int errorCode = error.getErrorCode();
            String errorMessage = error.getDescription().toString();
            listener.stopTimerAndReport(errorCode, failingUrl, errorMessage);
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ConfigHelpers.appendAndLog("dnilosqg  ebda=neewPiruF-h", new StringBuilder(), url, Logger.INSTANCE, StringDecoder.decode("WooeelrCrtbln"));
        // onPageStarted resets the state to Loading, so only an error between this page's start
        // and finish blocks Success. For example, start gives Loading, a main-frame error gives
        // Error, and finish leaves it at Error.
        if (viewModel.mutableState.getValue() != WebViewState.Error) {
            viewModel.mutableState.setValue(WebViewState.Success);
        }
        // This runs even after an error, so a failed page may get both stopTimerAndReport and
        // stopTimer.
        listener.stopTimer(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        viewModel.mutableState.setValue(WebViewState.Loading);
        listener.startTimer(url);
        ConfigHelpers.appendAndLog("dnr=PewSlgre-toeu q atbda", new StringBuilder(), url, Logger.INSTANCE, StringDecoder.decode("WooeelrCrtbln"));
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Logger.INSTANCE.e(StringDecoder.decode("WooeelrCrtbln"), StringDecoder.decode("dnrn-nslRe=dobcwoeGerePrsuo  eq") + viewModel.getUrl() + StringDecoder.decode(",iwv=e") + view);
        EventBuilder event = new EventBuilder(StringDecoder.decode("w_venoe_webgi"));
        event.putParam(StringDecoder.decode("ulr"), viewModel.getUrl());
        Analytics.EventDispatcher.dispatch(event, false, 3);

        // Returning true tells the WebView the app has handled the lost renderer, so the app
        // process is not killed, though this view can no longer be used.
        return true;
    }
}
