/*
 * Tracks page loads in a game WebView and reports them to a RequestTimer and to analytics.
 * onPageStarted stamps a shared start time and starts the timer. onPageFinished and
 * onReceivedSslError then send a ten-field analytics event that carries the elapsed milliseconds.
 * Load errors go only to the timer, and one in-page URL starts a recharge on the activity's game
 * session.
 */
package app.live.tasks

import StringDecoder.StringDecoder
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import app.message2.AnalyticsTracker
import app.dispatch2.AppUtils
import app.event3.RequestTimer
import app.game.web.GameWebActivity2
import androidx.webkit.WebViewFeature
import kotlin.jvm.internal.Ref

class GameWebViewClient(
    private val startTime: Ref.LongRef,
    private val listener: RequestTimer,
    private val activity: GameWebActivity2
) : WebViewClientCompat() {
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        super.onReceivedError(view, request, error)
        // The error reaches the timer only when both feature checks pass; otherwise it is dropped
        // after the base call.
        if (WebViewFeature.isFeatureSupported(StringDecoder.decode("WUOOSRDRG_REEB_OCE_ER_ERTCE"))) {
            val supported = WebViewFeature.isFeatureSupported(StringDecoder.decode("WUOEOORCB__NED_RPCRRIRET_SEEEITGRS"))
            if (supported) {
                listener.stopTimerAndReport(
                    error.errorCode,
                    request.url.toString(),
                    error.description.toString()
                )
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        val evtName = StringDecoder.decode("ccikl")
        // The sixth field is the elapsed time since the start stamp, so a load started at 1000 and
        // finished at 1350 sends "350". The ninth field depends on whether the current user is an
        // interviewee.
        AnalyticsTracker.RequestSender.sendTenFields(
            evtName,
            activity.extraInfo,
            activity.gameTitle,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            (System.currentTimeMillis() - startTime.element).toString(),
            StringDecoder.decode("success"),
            StringDecoder.decode(""),
            if (AppUtils.isCurrentUserInterviewee()) StringDecoder.decode("aconrh") else StringDecoder.decode("usre"),
            StringDecoder.decode("")
        )
        listener.stopTimer(url)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // Each page start overwrites the stamp, so the elapsed values sent later measure only the
        // latest load.
        startTime.element = System.currentTimeMillis()
        listener.startTimer(url)
    }

    /**
     * Sends the same ten-field event as onPageFinished with a different status value, then cancels
     * the load.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        val evtName = StringDecoder.decode("ccikl")
        AnalyticsTracker.RequestSender.sendTenFields(
            evtName,
            activity.extraInfo,
            activity.gameTitle,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            (System.currentTimeMillis() - startTime.element).toString(),
            StringDecoder.decode("fali"),
            StringDecoder.decode(""),
            if (AppUtils.isCurrentUserInterviewee()) StringDecoder.decode("aconrh") else StringDecoder.decode("usre"),
            StringDecoder.decode("")
        )
        // Cancelling rejects the certificate, so the page does not load after an SSL error.
        handler.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val session = activity.gameSession
        // With no game session, even the recharge URL falls through to the default handling below.
        if (session != null) {
            val url = request.url
            // The match is an exact string comparison, so a query or trailing slash falls through.
            // Returning true keeps the WebView from navigating to it.
            if (url?.toString() == "app://recharge_sheet") {
                session.startRecharge()
                return true
            }
        }
        // Every other URL goes to the String overload of the base class.
        return shouldOverrideUrlLoading(view, request.url.toString())
    }
}
