/*
 * WebView client for WebPageFragment that starts and stops a RequestTimer around each page load
 * and reports load errors through it. URLs without the decoded prefix are not loaded, and their
 * text goes to the fragment presenter's onSubtitleChanged instead. Each lifecycle callback first
 * runs the SafeWebViewClient version, which is built with the same decoded string used here as the
 * log tag.
 */
package app.web3;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Locale;

import app.core4.Logger;
import app.dispatch2.ConfigHelpers;
import app.event3.RequestTimer;
import StringDecoder.StringDecoder;
import app.ui14.SafeWebViewClient;

public final class PageEventsClient extends SafeWebViewClient {

    public final WebPageFragment fragment;
    public final RequestTimer timer;

    public PageEventsClient(WebPageFragment fragment, RequestTimer timer) {
        super(StringDecoder.decode("BrsmbetnaegaWeF"));
        this.fragment = fragment;
        this.timer = timer;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ConfigHelpers.appendAndLog("dnilosqg  ebda=neewPiruF-h", new StringBuilder(), url, Logger.INSTANCE, StringDecoder.decode("BrsmbetnaegaWeF"));
        // The timer stops on every finish, even for pages whose error was already reported.
        timer.stopTimer(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.timer.startTimer(url);
        ConfigHelpers.appendAndLog("dnr=PewSlgre-toeu q atbda", new StringBuilder(), url, Logger.INSTANCE, StringDecoder.decode("BrsmbetnaegaWeF"));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        Logger.INSTANCE.d(StringDecoder.decode("BrsmbetnaegaWeF"), StringDecoder.decode("dndwereoc-eoerrq vibER"));
        // url stays null when the request has no URL and is passed to the timer as null.
        String url = null;
        if (request.getUrl() != null) {
            url = request.getUrl().toString();
        }
        int errorCode = error.getErrorCode();
        String errorDescription = error.getDescription().toString();
        // Unlike ErrorAwareWebClient, this reports without any WebView feature check and reads the
        // framework WebResourceError directly.
        timer.stopTimerAndReport(errorCode, url, errorDescription);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        //returning true cause the current WebView to abort loading the URL
        boolean result = true;
        // Lowercased with the default locale for the prefix test; the subtitle also receives this
        // lowercased form.
        String url = request.getUrl() != null && request.getUrl().toString() != null
                ? request.getUrl().toString().toLowerCase(Locale.getDefault())
                : null;
        if (url != null && url.startsWith(StringDecoder.decode("htpt"))) {
            // Matching URLs defer to SafeWebViewClient's decision on whether to block the load.
            result = super.shouldOverrideUrlLoading(view, request);
        } else {
            // With a null presenter a non-matching URL is silently dropped, still blocked because
            // result stays true.
            if (fragment.presenter != null) {
                fragment.presenter.onSubtitleChanged(url != null ? url : StringDecoder.decode(""));
            }
        }
        return result;
    }
}
