/*
 * A WebView client for the game page held by GameFragment. It times each page load through the
 * RequestTimer, reports load outcomes to the host, and handles renderer crashes and one custom
 * URL. onPageStarted records the start time and starts the timer. onPageFinished and
 * onReceivedSslError report to the host using that start time, while onReceivedError reports to
 * the timer only when two WebView features are supported.
 */
package app.live.room5

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import app.core4.Logger as ErrorLogger
import app.livecall.DebugFieldFormatter
import app.ui.TaggedRunnable
import app.event3.RequestTimer
import StringDecoder.StringDecoder

class LiveWebViewClient(
    private val host: GameFragment,
    private val listener: RequestTimer
) : WebViewClientCompat() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set at construction, so a report that comes before any onPageStarted still has a base time.
     */
    private var pageStartTime: Long = System.currentTimeMillis()

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        super.onReceivedError(view, request, error)
        // The failure is reported only when both WebView features are supported, as checked by
        // WebViewFeature.
        if (WebViewFeature.isFeatureSupported(StringDecoder.decode("WUOOSRDRG_REEB_OCE_ER_ERTCE")) && WebViewFeature.isFeatureSupported(StringDecoder.decode("WUOEOORCB__NED_RPCRRIRET_SEEEITGRS"))) {
            // Passes the error code, the failing URL (null when the request has none) and the
            // error description.
            listener.stopTimerAndReport(
                error.errorCode,
                request.url?.toString(),
                error.description.toString()
            )
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        host.reportGameEvent(true,pageStartTime)
        listener.stopTimer(url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        pageStartTime = System.currentTimeMillis()
        listener.startTimer(url)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
        host.reportGameEvent(false,pageStartTime)
        // The SSL failure is reported as unsuccessful, and the load is cancelled instead of
        // proceeding.
        handler?.cancel()
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // The detail is logged only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            ErrorLogger.log(StringDecoder.decode("xoa-mtGnasrmCemhmFeogn"), StringBuilder().append(StringDecoder.decode("di=d Cahr ldsteai ")).append (detail?.didCrash()).toString())
        }
        // Only the host's own WebView is recovered. A TaggedRunnable with tag 6 is posted to run
        // 500 ms later, and returning true tells the platform the crash was handled.
        if (view == host.webView) {
            host.mainHandler.postDelayed(TaggedRunnable(host, 6), 500)
            return true
        }
        // Any other WebView gets the default result. That result is logged, along with the view's
        // hash code, or DEFAULT_CODE when the view is null.
        var onRenderProcessGone = super.onRenderProcessGone(view, detail)
        ErrorLogger.log(
            StringDecoder.decode("xoa-mtGnasrmCemhmFeogn"), StringDecoder.decode("rnee=  doGner") + onRenderProcessGone
        )
        DebugFieldFormatter.appendIntAndLog(
            StringBuilder().append(StringDecoder.decode("W=  beiewV")),
            view?.hashCode() ?: DEFAULT_CODE,
            StringDecoder.decode("xoa-mtGnasrmCemhmFeogn")
        )

        return onRenderProcessGone
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val controller = host.gameController
        // The recharge URL starts recharge through the game controller and is consumed. With no
        // controller, or for any other URL, the decision goes to the String-URL overload.
        return if (controller != null && (if (request.url?.toString() == "app://recharge_sheet") {
                controller.startRecharge()
                true
            } else false)
        ) true else shouldOverrideUrlLoading(view, request.url.toString())
    }
}
