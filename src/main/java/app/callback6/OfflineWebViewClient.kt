/*
 * Serves cached offline files to a WebView and reports page-load events. Each call is forwarded to
 * an optional wrapped client, or to the base WebViewClient when there is none. A navigation caught
 * by shouldOverrideUrlLoading sets currentUrl and isOfflineHit, and can re-arm the two one-shot
 * report flags. Resource interception later reads this state, and so do onPageCommitVisible and
 * onPageFinished. Interception resolves each request through ResourceCache, keyed by a sticky
 * prefix held in pageState. It returns a file stream, or it returns null so that the WebView loads
 * the request from the network. Hit and miss counters live in the companion object and are shared
 * by every instance.
 */
package app.callback6

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.chat.message.ContextHolder
import app.identity3.DeviceInfo2
import app.net.mime.LogFacade
import app.net.mime.MimeTypes
import app.offline.ResourceCache
import app.offline.sync.IndexDownloader
import app.offline.sync.SuspendLauncher
import app.offline2.OfflineResource
import app.offline2.ResolveAndSaveAction
import app.serialize.AppHelper
import StringDecoder.StringDecoder
import com.prirerex.lib.offline_resource.model.CacheStatus
import kotlinx.coroutines.launch
import java.io.File

/**
 * Every override is final, so subclasses cannot change the forwarding. A non-null delegate
 * replaces the base behaviour rather than adding to it, except where this class reports events or
 * intercepts after forwarding.
 */
class OfflineWebViewClient(private val delegate: WebViewClient? = null) : WebViewClient() {

    /**
     * Holds the key prefix used for resource lookups. interceptResource sets it when a resolved
     * resource's webMatchRule is 1, and later lookups from this client use it instead of the page
     * URL.
     */
    private val pageState = CacheReporter()

    /**
     * Read once at construction and passed to every CacheReporter.report call made when a cached
     * resource cannot be served.
     */
    private val headers: HashMap<String, String> = DeviceInfo2.instance.getParams() as HashMap<String, String>

    // 页面状态
    var referer = StringDecoder.decode("")
    /**
     * Set by shouldOverrideUrlLoading and by onPageFinished, and only for http or https URLs while
     * trackingEnabled is true. interceptResource uses referer in its place while this is empty.
     */
    var currentUrl = StringDecoder.decode("")
    /**
     * While this is false, navigations neither update currentUrl nor recompute isOfflineHit, and
     * onPageFinished does not record the finished URL.
     */
    var trackingEnabled = false
    /**
     * Recomputed on each tracked navigation as whether ResourceCache resolves the new URL against
     * itself. While it is false, interceptResource returns null for every request, and the
     * page-visible and page-finished reports take their non-offline branch.
     */
    var isOfflineHit = false
    /**
     * Updated to the wall-clock millisecond time of each tracked navigation.
     */
    var lastNavigationTime = 0L

    /**
     * These one-shot flags make onPageFinished and onPageCommitVisible report at most once each.
     * Both start true, and only a tracked navigation that resolves as an offline hit sets them
     * back to true.
     */
    var finishReportPending = true
    var visibleReportPending = true

    /** Whether the navigation OfflineWebView last recorded was a redirect entry. */
    var isRedirect = false

    /**
     * The counters are static, so their totals cover all instances. Each increment in
     * interceptResource locks on this companion object, because WebView calls
     * shouldInterceptRequest on background threads.
     */
    companion object {
        /** Resources served from the cache since the last navigation (OfflineWebView resets it). */
        @JvmField
        var hitCount = 0

        /** 拦截时资源状态序号为 0 的次数 */
        @JvmField
        var missCount = 0

        /** 缓存资源无法确定 MIME 类型的次数 -> 不返回响应, 经网络加载 */
        @JvmField
        var unmatchedMimeCount = 0

        @JvmStatic
        fun isHttpUrl(url: String): Boolean = try {
            val uri = Uri.parse(url)
            uri.scheme == "http" || uri.scheme == "https"
        } catch (_: Exception) { false }

        /**
         * Maps the four combinations of the two flags to four distinct codes. Both true gives the
         * first code, only isSsr gives the second, only isUv gives the third, and neither gives
         * the last.
         */
        @JvmStatic
        fun describeState(isSsr: Boolean, isUv: Boolean): String {
            return when {
                isSsr && isUv -> StringDecoder.decode("1")
                isSsr -> StringDecoder.decode("2")
                isUv -> StringDecoder.decode("3")
                else -> StringDecoder.decode("0")
            }
        }
    }

    /**
     * Decides whether one request is answered from the offline cache. A non-null return is a
     * stream over a local file. A null return lets the WebView fetch the request itself, so every
     * failure path here ends in null rather than throwing.
     */
    fun interceptResource(uri: Uri): WebResourceResponse? {
        if (!isOfflineHit) {
            LogFacade.i("df6b1eb1e", "51a510868d1")
            return null
        }

        // The page URL keys both the SSR lookup and the default cache key. When no navigation has
        // been tracked yet, referer stands in for it.
        val url = if (currentUrl.isEmpty()) referer else currentUrl
        val path = uri.toString()

        // SSR 模式: 仅拦截页面自身的请求
        val ssrInfo = ResourceCache.resolveSsrResource(url)
        // SSR handling applies only when the request is the page URL itself. The other requests of
        // an SSR page fall through to the normal resolution below. Once this branch is entered it
        // always returns, so the page request never reaches resolveResource.
        if (ssrInfo != null && url == path) {
            return try {
                if (ssrInfo.cacheStatus == CacheStatus.CACHED) {
                    val input = MimeTypes.openMaybeGzip(File(ssrInfo.filePath))
                    // The stream is opened before the MIME type is known. For that reason the
                    // null-MIME path must close the stream itself, or the file handle would stay
                    // open.
                    MimeTypes.getMimeType(ssrInfo.filePath)?.let {
                        WebResourceResponse(it, null, input)
                    } ?: run {
                        input.close()
                        synchronized(OfflineWebViewClient) { unmatchedMimeCount++ }
                        null
                    }
                } else null
            } catch (e: Exception) {
                // The log call sits in its own try, so a failure while building the message is
                // logged too and the method still returns null.
                try {
                    LogFacade.e("bb6946", "4bf61263bc1" + url + "4ef2af36a" + e.message, e)
                } catch (e2: Exception) {
                    LogFacade.e("bb6946", e2.message + "074e13573", e2)
                }
                null
            }
        }

        // 解析资源 (带缓存粘性)
        val cacheKey = pageState.prefix.ifEmpty { url }
        // The lookup key is pageState.prefix once it has been set and the page URL before that. A
        // resource matched under a prefix therefore keeps later requests on the same key, even
        // after the page URL changes.
        return try {
            // The return inside run leaves interceptResource itself, so an unresolved path skips
            // the status switch.
            val resInfo = ResourceCache.resolveResource(cacheKey, path) ?: run {
                LogFacade.w("bb6946", path + "d0c2420")
                return null
            }

            // The switch uses the status ordinal. A null cacheStatus gives a null ordinal, which
            // falls to the else branch and is reported.
            when (resInfo.cacheStatus?.ordinal) {
                // Only this branch serves a file. It first rejects a missing path or a directory,
                // then an unknown MIME type, and reports each of these before returning null.
                // hitCount is incremented only when a response is actually built.
                1 -> {
                    // 更新缓存粘性
                    if (resInfo.webMatchRule == 1) pageState.prefix = resInfo.web

                    val file = File(resInfo.filePath)
                    if (file.isDirectory || !file.exists()) {
                        CacheReporter.report(path, headers, resInfo, url)
                        return null  // fall back to the WebView loading the original URL
                    }
                    val mime = MimeTypes.getMimeType(resInfo.filePath) ?: run {
                        synchronized(OfflineWebViewClient) { unmatchedMimeCount++ }
                        CacheReporter.report(path, headers, resInfo, url)
                        return null  // fall back to the WebView loading the original URL
                    }
                    LogFacade.d("bb6946", path + "b43746")
                    synchronized(OfflineWebViewClient) { hitCount++ }
                    val input = MimeTypes.openMaybeGzip(file)
                    WebResourceResponse(mime, null, input)
                }
                // This status is counted and logged but not reported to CacheReporter, unlike the
                // other non-served cases.
                0 -> {
                    LogFacade.w("bb6946", path + "f41ce")
                    synchronized(OfflineWebViewClient) { missCount++ }
                    null
                }
                else -> {
                    // Any other ordinal, including a null status, is reported with the page URL
                    // and then loaded from the network.
                    CacheReporter.report(path, headers, resInfo, url)
                    null  // fall back to the WebView loading the original URL
                }
            }
        } catch (e: Exception) {
            // Both URLs go through ContextHolder.urlKey before they are logged. The nested try
            // keeps a failure inside logging from escaping interception.
            try {
                LogFacade.e("bb6946", "5c695" + ContextHolder.urlKey(cacheKey) + "230eb4cd" + ContextHolder.urlKey(path) + "4ef2af36a" + e.message, e)
            } catch (e2: Exception) {
                LogFacade.e("bb6946", e2.message + "3d8e67294fc", e2)
            }
            null
        }
    }

    // ========================================
    // Delegate Wrappers
    // ========================================

    final override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // This wrapper and the ones like it forward to the delegate when one exists and to the
        // base class otherwise, never to both. Some wrappers then add reporting of their own.
        if (delegate != null) {
            delegate.doUpdateVisitedHistory(view, url, isReload)
        } else {
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    final override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        if (delegate != null) {
            delegate.onFormResubmission(view, dontResend, resend)
        } else {
            super.onFormResubmission(view, dontResend, resend)
        }
    }

    final override fun onLoadResource(view: WebView?, url: String?) {
        if (delegate != null) {
            delegate.onLoadResource(view, url)
        } else {
            super.onLoadResource(view, url)
        }
    }

    /**
     * The delegate runs first. The report below is sent only once per armed navigation, because of
     * visibleReportPending.
     */
    final override fun onPageCommitVisible(view: WebView?, url: String?) {
        if (delegate != null) {
            delegate.onPageCommitVisible(view, url)
        } else {
            super.onPageCommitVisible(view, url)
        }
        // The flag is cleared before the report is built, so an exception while building it still
        // leaves the report marked as sent.
        if (visibleReportPending) {
            visibleReportPending = false
            val urlStr = url ?: StringDecoder.decode("")
            // The load progress is read from the view at commit time. It becomes 0 when the view
            // is null.
            val progress = view?.progress ?: 0
            if (isOfflineHit) {
                // offlineSsr means a cached SSR resource exists for the URL. offlineUv is looser
                // when offlineSsr is true: any resolved status except PENDING_CACHE counts.
                // Otherwise the status must be exactly CACHED. For example, an SSR-cached page
                // whose own resource is in some third status still gives offlineUv true.
                val offlineSsr = ResourceCache.resolveSsrResource(urlStr)?.cacheStatus == CacheStatus.CACHED
                val resInfo = ResourceCache.resolveResource(urlStr, urlStr)
                val offlineUv = if (offlineSsr) {
                    resInfo != null && resInfo.cacheStatus != CacheStatus.PENDING_CACHE
                } else {
                    resInfo?.cacheStatus == CacheStatus.CACHED
                }
                // The mode is chosen in this order: SSR first. Then a resolved resource of type 1
                // or 6 whose status is CACHED or PENDING_CACHE. Every other case gets the
                // remaining mode.
                val renderMode = when {
                    offlineSsr -> StringDecoder.decode("srs")
                    resInfo != null && (resInfo.type == 1 || resInfo.type == 6) -> {
                        when {
                            resInfo.cacheStatus == CacheStatus.CACHED || resInfo.cacheStatus == CacheStatus.PENDING_CACHE -> StringDecoder.decode("sap")
                            else -> StringDecoder.decode("nraolm")
                        }
                    }
                    else -> StringDecoder.decode("nraolm")
                }
                AppHelper.sendEventBuilt(StringDecoder.decode("fwteepcig_af___okcltsrsab"), ResourceEventBuilder(urlStr, this, renderMode, resInfo, offlineSsr, offlineUv, progress))
            } else {
                // The non-offline report carries only the URL, this client and the progress.
                AppHelper.sendEventBuilt(StringDecoder.decode("fwteepcig_af___okcltsrsab"), StartEventBuilder(urlStr, this, progress))
            }
        }
    }

    /**
     * Runs the delegate, records the finished URL, then sends a one-shot report. It starts
     * background cache work only for offline hits.
     */
    final override fun onPageFinished(view: WebView?, url: String?) {
        if (delegate != null) {
            delegate.onPageFinished(view, url)
        } else {
            super.onPageFinished(view, url)
        }
        val finishedUrl = url ?: StringDecoder.decode("")
        // The URL is recorded after the delegate has run, so a redirect that finishes on another
        // URL updates the key used by later interception.
        if (trackingEnabled && isHttpUrl(finishedUrl)) {
            currentUrl = finishedUrl
        }
        // Cleared before any work, so this block runs at most once between arming navigations.
        if (finishReportPending) {
            finishReportPending = false
            if (isOfflineHit) {
                val isSsr = ResourceCache.resolveSsrResource(finishedUrl)?.cacheStatus == CacheStatus.CACHED
                val resInfo = ResourceCache.resolveResource(finishedUrl, finishedUrl)
                // Uses the same SSR, uv and mode rules as onPageCommitVisible. The results are
                // then reduced to a describeState code and a separate "1"/"0" flag.
                val isUv = if (isSsr) {
                    resInfo != null && resInfo.cacheStatus != CacheStatus.PENDING_CACHE
                } else {
                    resInfo?.cacheStatus == CacheStatus.CACHED
                }
                val entranceMode = when {
                    isSsr -> StringDecoder.decode("srs")
                    resInfo != null && (resInfo.type == 1 || resInfo.type == 6) -> {
                        when {
                            resInfo.cacheStatus == CacheStatus.CACHED || resInfo.cacheStatus == CacheStatus.PENDING_CACHE -> StringDecoder.decode("sap")
                            else -> StringDecoder.decode("nraolm")
                        }
                    }
                    else -> StringDecoder.decode("nraolm")
                }
                // For example, isSsr true with isUv false selects the second code from
                // describeState.
                val cacheState = describeState(isSsr, isUv)
                val isOfflineUvStr = if (entranceMode == "ssr") {
                    if (isSsr && isUv) StringDecoder.decode("1") else StringDecoder.decode("0")
                } else { if (isUv) StringDecoder.decode("1") else StringDecoder.decode("0") }
                AppHelper.sendEventBuilt(StringDecoder.decode("fwt__a_ftrblsfsoeremic_"), ResourceDetailBuilder(finishedUrl, this, entranceMode, resInfo, cacheState, isOfflineUvStr))
                LogFacade.i("df6b1eb1e", "3e7dd11" + finishedUrl + "37bf03" + cacheState + "22741" + isOfflineUvStr)
            } else {
                AppHelper.sendEventBuilt(StringDecoder.decode("fwt__a_ftrblsfsoeremic_"), EarlyEventBuilder(finishedUrl, this))
                LogFacade.i("df6b1eb1e", "3e7dd11" + finishedUrl + "b4c4e15")
            }
            // 离线命中: 启动后台任务, 按需更新索引
            if (isOfflineHit) {
                // Initialisation is checked before each use of the resource store that follows.
                ResourceCache.checkInitialized()
                // The save action is launched in the shared offline coroutine scope and is not
                // awaited. onPageFinished returns at once.
                OfflineResource.customScope.launch(block = ResolveAndSaveAction(finishedUrl, true, 7200L, null, null))
                ResourceCache.checkInitialized()
                val web = ContextHolder.urlKey(finishedUrl)
                // The project is looked up by the urlKey of the finished URL. An index download
                // starts only when the project exists, has type 1 and has extend.updateIndex equal
                // to 1.
                val proj = (OfflineResource.resourceStore.projects()[web])
                if (proj != null && proj.type == 1 && proj.extend?.updateIndex == 1) {
                    SuspendLauncher.launch(IndexDownloader(proj, web))
                }
            }
        }
    }

    final override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon)
        } else {
            super.onPageStarted(view, url, favicon)
        }
    }

    final override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        if (delegate != null) {
            delegate.onReceivedClientCertRequest(view, request)
        } else {
            super.onReceivedClientCertRequest(view, request)
        }
    }

    /**
     * The legacy error callback. This one and the two other error callbacks each send one event
     * holding referer, the failing URL, the offline-hit flag as "1"/"0", an error code and a
     * description, with missing parts replaced by a decoded default.
     */
    final override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        if (delegate != null) {
            delegate.onReceivedError(view, errorCode, description, failingUrl)
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
        // The event is sent after the delegate has handled the error, so it is sent whatever the
        // delegate does.
        AppHelper.sendEventBuilt(StringDecoder.decode("frbw_eero_lr")) { map ->
            map.put(StringDecoder.decode("referer"), referer)
            map.put(StringDecoder.decode("paeg"), failingUrl ?: StringDecoder.decode(""))
            map.put(StringDecoder.decode("staet"), StringDecoder.decode(if (isOfflineHit) "1" else "0"))
            map.put(StringDecoder.decode("edoer_rrco"), errorCode.toString())
            map.put(StringDecoder.decode("esrrgaeoemrs_"), description ?: StringDecoder.decode(""))
        }
    }

    final override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        if (delegate != null) {
            delegate.onReceivedHttpAuthRequest(view, handler, host, realm)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    /**
     * For HTTP errors, the code and description come from the response's status code and reason
     * phrase.
     */
    final override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (delegate != null) {
            delegate.onReceivedHttpError(view, request, errorResponse)
        } else {
            super.onReceivedHttpError(view, request, errorResponse)
        }
        AppHelper.sendEventBuilt(StringDecoder.decode("frbw_eero_lr")) { map ->
            map.put(StringDecoder.decode("referer"), referer)
            map.put(StringDecoder.decode("paeg"), "${request?.url}")
            map.put(StringDecoder.decode("staet"), StringDecoder.decode(if (isOfflineHit) "1" else "0"))
            map.put(StringDecoder.decode("edoer_rrco"), errorResponse?.statusCode?.toString() ?: StringDecoder.decode(""))
            map.put(StringDecoder.decode("esrrgaeoemrs_"), errorResponse?.reasonPhrase ?: StringDecoder.decode(""))
        }
    }

    final override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        if (delegate != null) {
            delegate.onReceivedLoginRequest(view, realm, account, args)
        } else {
            super.onReceivedLoginRequest(view, realm, account, args)
        }
    }

    final override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (delegate != null) {
            delegate.onReceivedSslError(view, handler, error)
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }

    final override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        // The delegate's answer decides whether the app survives the renderer loss. Without a
        // delegate, the base class answer is used.
        return delegate?.onRenderProcessGone(view, detail) ?: super.onRenderProcessGone(view, detail)
    }

    final override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        response: SafeBrowsingResponse?
    ) {
        if (delegate != null) {
            delegate.onSafeBrowsingHit(view, request, threatType, response)
        } else {
            super.onSafeBrowsingHit(view, request, threatType, response)
        }
    }

    final override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        if (delegate != null) {
            delegate.onScaleChanged(view, oldScale, newScale)
        } else {
            super.onScaleChanged(view, oldScale, newScale)
        }
    }

    final override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        if (delegate != null) {
            delegate.onTooManyRedirects(view, cancelMsg, continueMsg)
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg)
        }
    }

    final override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        if (delegate != null) {
            delegate.onUnhandledKeyEvent(view, event)
        } else {
            super.onUnhandledKeyEvent(view, event)
        }
    }

    @Deprecated("Deprecated in Java")
    final override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // A response from the delegate takes priority. The offline cache is consulted only when
        // the delegate returns null.
        return if (delegate != null) {
            val delegateResponse = delegate.shouldInterceptRequest(view, url)
            delegateResponse ?: interceptResource(Uri.parse(url))
        } else {
            interceptResource(Uri.parse(url))
        }
    }

    /**
     * The request-based form of the same rule. Both forms reach interceptResource with a parsed
     * Uri.
     */
    final override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        return if (delegate != null) {
            val delegateResponse = delegate.shouldInterceptRequest(view, request)
            delegateResponse ?: interceptResource(request.url)
        } else {
            interceptResource(request.url)
        }
    }

    /**
     * For resource errors, the code and description come from the WebResourceError. A null request
     * is recorded as the text "null" through string interpolation.
     */
    final override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        if (delegate != null) {
            delegate.onReceivedError(view, request, error)
        } else {
            super.onReceivedError(view, request, error)
        }
        AppHelper.sendEventBuilt(StringDecoder.decode("frbw_eero_lr")) { map ->
            map.put(StringDecoder.decode("referer"), referer)
            map.put(StringDecoder.decode("paeg"), "${request?.url}")
            map.put(StringDecoder.decode("staet"), StringDecoder.decode(if (isOfflineHit) "1" else "0"))
            map.put(StringDecoder.decode("edoer_rrco"), error?.errorCode?.toString() ?: StringDecoder.decode(""))
            map.put(StringDecoder.decode("esrrgaeoemrs_"), error?.description?.toString() ?: StringDecoder.decode(""))
        }
    }

    final override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        // The delegate decides when present. Otherwise the base class decides.
        return delegate?.shouldOverrideKeyEvent(view, event) ?: super.shouldOverrideKeyEvent(view, event)
    }

    /**
     * Records tracked navigations before deciding whether to override. Without a delegate it
     * returns false, so the WebView loads the URL itself.
     */
    final override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val newUrl = url ?: StringDecoder.decode("")
        // The state is updated only when the URL changes, tracking is on and the scheme is http or
        // https. Repeated calls with the same URL leave the state untouched.
        if (currentUrl != newUrl && trackingEnabled && isHttpUrl(newUrl)) {
            LogFacade.i("df6b1eb1e", "${url}" + "07c70b")
            currentUrl = newUrl
            lastNavigationTime = System.currentTimeMillis()
            // The new URL is resolved against itself, with no prefix. A navigation that does not
            // resolve clears isOfflineHit, but it leaves the report flags as they were.
            isOfflineHit = ResourceCache.resolveResource(newUrl, newUrl) != null
            if (isOfflineHit) {
                AppHelper.sendEvent(StringDecoder.decode("fp_bonw_eel"), StringDecoder.decode("staet") to StringDecoder.decode("1"), StringDecoder.decode("referer") to referer, StringDecoder.decode("paeg") to newUrl)
                // Re-arming both flags lets the next commit-visible and finished callbacks each
                // send their report once for this navigation.
                visibleReportPending = true
                finishReportPending = true
            }
        }
        return delegate?.shouldOverrideUrlLoading(view, url) ?: false
    }

    /**
     * Applies the same tracking rule as the string overload, using the request's URL.
     */
    final override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val newUrl = request?.url?.toString() ?: StringDecoder.decode("")
        if (currentUrl != newUrl && trackingEnabled && isHttpUrl(newUrl)) {
            LogFacade.i("df6b1eb1e", "${request?.url}" + "07c70b")
            currentUrl = newUrl
            lastNavigationTime = System.currentTimeMillis()
            isOfflineHit = ResourceCache.resolveResource(newUrl, newUrl) != null
            if (isOfflineHit) {
                AppHelper.sendEvent(StringDecoder.decode("fp_bonw_eel"), StringDecoder.decode("staet") to StringDecoder.decode("1"), StringDecoder.decode("referer") to referer, StringDecoder.decode("paeg") to newUrl)
                visibleReportPending = true
                finishReportPending = true
            }
        }
        // Without a delegate, control passes to the string overload. That call sees currentUrl
        // already equal to the URL, or the same failing condition, so the tracking block does not
        // run twice. The string overload then returns false.
        return delegate?.shouldOverrideUrlLoading(view, request) ?: shouldOverrideUrlLoading(view, "${request?.url}")
    }
}
