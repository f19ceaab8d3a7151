/*
 * Hosts one WebView inside a relative layout and wires it to a JavaScript bridge, an asset loader
 * and a set of optional callback properties. The WebView, the bridge and the logger are built
 * lazily, and the init block reads the first two, so both exist once construction ends. Events
 * from the inner web client are forwarded to the on* properties, and native-to-page requests are
 * queued on the bridge through sendRequest. loadPage adds device parameters to the user agent
 * before loading. Detaching from the window clears cookies, unregisters the bridge and destroys
 * the WebView, and the lazy holder keeps that destroyed instance rather than building a new one.
 */
package com.prirerex.lib.js_bridge.web

import app.bridge3.ContextWebBridge
import app.bridge3.WebViewJsExecutor
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper
import com.prirerex.lib.js_bridge.model.NativeRequestModel
import StringDecoder.StringDecoder
import app.identity3.DeviceInfo2
import app.bridge4.BridgeFunction
import app.device2.JsonUtils
import app.analytics.Logger
import mime.ChatViewModel
import app.core4.Logger as Logger2
import mime.MimeWebViewClient
import urls.CallState
import app.common.StringEncoder as StringUtils
import app.web2.BridgeChromeClient
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BridgeWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayoutWrapper(context, attrs, defStyle) {
    /**
     * Resolved on the first read of log, which only logOf in the companion performs.
     */
    private val logHolder = lazy(LogFactory)

    /**
     * Looks up the logger service in the AppJoint cache by class and a decoded name. On a miss it
     * instantiates the registered class through its no-arg constructor and caches the result, so
     * later lookups reuse it. Any failure is printed and ends in the IllegalStateException below;
     * lazy does not store a thrown exception, so the lookup runs again on the next access.
     */
    private object LogFactory : () -> Logger {
        override fun invoke(): Logger {
            val serviceName = StringDecoder.decode("_iujaot_p_felptnad_")
            var logger: Logger? = null
            try {
                val appJoint = AppJoint.AppJointHolder.instance
                var service = appJoint.serviceCache()?.get(Logger::class.java, serviceName) as? Logger
                if (service == null) {
                    val serviceClass = appJoint.serviceClasses().get(Logger::class.java, serviceName) as Class<*>?
                    service = serviceClass?.newInstance() as? Logger
                    if (service != null) {
                        appJoint.serviceCache()?.put(Logger::class.java, serviceName, service)
                    }
                }
                logger = service
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return logger ?: throw IllegalStateException("Nlp ei emd${Logger::class.java} caenreift")
        }
    }

    /**
     * Assigned once in init before anything reads webView, so the client's shouldInterceptRequest
     * never sees it unset.
     */
    val assetLoader: WebViewAssetLoader

    /**
     * The first read of webView happens inside init, so WebViewCreator, and any override of
     * createWebView, runs during construction. A subclass override therefore runs before that
     * subclass's own fields are initialized.
     */
    private val webViewHolder = lazy(WebViewCreator(context, attrs))

    private inner class WebViewCreator(
        private val context: Context,
        private val attrs: AttributeSet?
    ) : () -> WebView {
        override fun invoke(): WebView {
            // Sets the provider instance through reflection when it is still missing; failures are ignored.
            try {
                val providerClassName = StringDecoder.decode("awecotFr.t.idbnVdaieyrikweboW")
                val providerClass = Class.forName(providerClassName)
                val sProviderInstanceField = providerClass.getDeclaredField("sProviderInstance")
                sProviderInstanceField.isAccessible = true
                // get(null) reads the field as a static. When it already holds a value, the whole
                // reflective setup is skipped.
                if (sProviderInstanceField.get(null) == null) {
                    val getChromiumMethodMethod =
                        providerClass.getDeclaredMethod(StringDecoder.decode("gderrsCiveaPtlos"))
                    getChromiumMethodMethod.isAccessible = true
                    val chromeHelperProviderClass =
                        getChromiumMethodMethod.invoke(providerClass) as Class<*>
                    val chromeHelperProviderName = StringDecoder.decode("awelriwnkDoWabeeg.deb.dtietVie")
                    val chromeHelperProviderClass1 = Class.forName(chromeHelperProviderName)
                    val chromeHelperProviderConstructor =
                        chromeHelperProviderClass.getConstructor(chromeHelperProviderClass1)
                    if (chromeHelperProviderConstructor != null) {
                        chromeHelperProviderConstructor.isAccessible = true
                        // isAccessible lets the no-arg constructor be called even when it isn't
                        // public.
                        val defaultWebViewDelegate = chromeHelperProviderClass1.getDeclaredConstructor()
                        defaultWebViewDelegate.isAccessible = true
                        val sProviderInstance = chromeHelperProviderConstructor.newInstance(defaultWebViewDelegate.newInstance())
                        // The index form calls Field.set(target, value). For a static field the
                        // target is ignored, so the decoded string only fills that slot.
                        sProviderInstanceField[StringDecoder.decode("sreIrtdocnPisnvae")] = sProviderInstance
                    }
                }
            } catch (t: Throwable) {
            }
            // Focus on touch lets input fields in the page receive focus, and MATCH_PARENT makes
            // the view fill this layout.
            val webView = createWebView(context, attrs)
            webView.run {
                isFocusableInTouchMode = true
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            return webView
        }
    }

    /**
     * JsBridgeFactory reads webView, so the bridge's executor always wraps the same WebView
     * instance that webViewHolder holds.
     */
    private val jsBridgeHolder = lazy(JsBridgeFactory(context, this))
    private val jsBridge: ContextWebBridge
            by jsBridgeHolder

    class JsBridgeFactory(private val context: Context, private val webView: BridgeWebView) :
        () -> ContextWebBridge {
        override fun invoke(): ContextWebBridge {
            val executor = WebViewJsExecutor(webView.webView)
            return ContextWebBridge(context, executor)
        }
    }

    private val log: Logger
            by logHolder

    val webView: WebView
            by webViewHolder

    /**
     * Stores the handler in the bridge's handlers under its name(); addHandlers does the same for
     * each element, in list order.
     */
    fun addHandler(handler: BridgeFunction) {
        jsBridge.handlers[handler.name()] = handler
    }

    fun addHandlers(handler: List<BridgeFunction>) {
        handler.forEach { jsBridge.handlers[it.name()] = it }
    }

    /**
     * The order matters here: assetLoader is built first, then reading webView creates and adds
     * the view, and jsBridge is only created when addJavascriptInterface reads it.
     */
    init {
        val builder = WebViewAssetLoader.Builder()
        // Requests whose URL falls under either decoded path are served from app assets or
        // resources. Any other URL gets null from the loader.
        builder.addPathHandler(
            StringDecoder.decode("/assts/e"), WebViewAssetLoader.AssetsPathHandler(context)
        )
        builder.addPathHandler(
            StringDecoder.decode("/se/r"), WebViewAssetLoader.ResourcesPathHandler(context)
        )
        assetLoader = builder.build()
        with(webView) {
            this@BridgeWebView.addView(this)
            settings.apply {
                cacheMode = WebSettings.LOAD_DEFAULT
                javaScriptEnabled = true
                // Compatibility mode lets the WebView decide which insecure subresources may load
                // on secure pages.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                loadWithOverviewMode = true
                allowContentAccess = true
                allowFileAccess = true
                // These two deprecated flags are forced off only below Android Q; from Q on, their
                // defaults are left unchanged.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    @Suppress("Deprecation")
                    allowFileAccessFromFileURLs = false
                    @Suppress("Deprecation")
                    allowUniversalAccessFromFileURLs = false
                }
                builtInZoomControls = true
                domStorageEnabled = true
                useWideViewPort = true
            }
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            // The inner client is wrapped by MimeWebViewClient after ChatViewModel.bind succeeds.
            // If either step throws, the inner client is installed directly, so the tag is written
            // only when the wrapper is in place.
            val innerWebViewClient = getRealWebViewClient()
            try {
                ChatViewModel.bind(this, innerWebViewClient)
                webViewClient = MimeWebViewClient(innerWebViewClient)
                setTag(com.prirerex.lite.vibe.app.R.id.dmo, StringDecoder.decode("treu"))
            } catch (e: Throwable) {
                Logger2.d("9d47a", e.toString())
                webViewClient = innerWebViewClient
            }
            webChromeClient = BridgeChromeClient(this@BridgeWebView)
            // Registers the bridge under a decoded name, the same one onDetachedFromWindow
            // removes. A registration takes effect from the next page load.
            addJavascriptInterface(jsBridge, StringDecoder.decode("ASdidregnirBodJ"))
        }
    }

    open fun createWebView(context: Context, attrs: AttributeSet?): WebView {
        return WebView(context, attrs)
    }

    /**
     * Builds a new client on each call; init calls it once. The on* properties are read when each
     * event fires, so assigning them after construction still takes effect.
     */
    open fun getRealWebViewClient(): WebViewClient {
        return object : WebViewClientCompat() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceErrorCompat
            ) {
                super.onReceivedError(view, request, error)
                onReceivedError?.invoke(view, request, error)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                onPageLoadFinish?.invoke()
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                onPageLoadStart?.invoke(view, url, favicon)
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Every SSL error cancels the load, so a page with a certificate problem never
                // continues past it.
                handler?.cancel()
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // A null result for URLs outside the loader's paths makes the WebView fetch them
                // itself.
                return assetLoader.shouldInterceptRequest(request.url)
            }

            /**
             * http(s) URLs go to onLoadingUrl; other schemes are parsed as intent URIs and passed
             * to onLoadingScheme. For example, a "tel:123" link is parsed into an Intent, and if
             * onLoadingScheme returns true, the WebView does not load it.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (view == null || url == null) {
                    return false
                }
                var handled: Boolean? = null
                if (URLUtil.isNetworkUrl(url)) {
                    handled = onLoadingUrl?.invoke(view, url)
                } else {
                    try {
                        handled = onLoadingScheme?.invoke(view, url, Intent.parseUri(url, Intent.URI_INTENT_SCHEME))
                    } catch (e: Exception) {
                    }
                }
                // handled is nullable, so a missing callback, a false result or a parse exception
                // all defer to super.
                return if (handled == true) true else super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    /**
     * Reads the live setting, including any suffix that loadPage has added.
     */
    val userAgentString: String get() = webView.settings.userAgentString

    fun setUserAgentString(ua: String) {
        webView.settings.userAgentString = ua
    }

    /**
     * Toggles all four settings together, so disabling zoom also turns off wide viewport and
     * overview mode, which changes page layout. It also controls whether onDetachedFromWindow
     * delays destroy.
     */
    fun setZoom(enable: Boolean) {
        webView.settings.apply {
            setSupportZoom(enable)
            builtInZoomControls = enable
            useWideViewPort = enable
            loadWithOverviewMode = enable
        }
    }

    /**
     * Adds the request to the bridge's pendingRequests and calls scheduleFlush. The callback stays
     * on the model, so sending it and calling back are left to the bridge.
     */
    fun sendRequest(name: String, data: Map<String, Any>, callback: (Map<String, Any>) -> Unit) {
        val bridge = jsBridge
        val requests = bridge.pendingRequests
        val model = NativeRequestModel()
        model.name = name
        model.data = data
        model.callback = callback
        requests.add(model)
        bridge.scheduleFlush()
    }

    /**
     * Builds a marker from two device params, where a missing value falls back to a decoded
     * default. LinkedHashMap keeps the key order fixed, so the JSON, and with it the marker, is
     * identical across calls. When the user agent already contains the marker, nothing changes, so
     * repeated loads don't stack it.
     */
    fun loadPage(url: String) {
        try {
            val deviceInfo = LinkedHashMap<String, String>()
            val params = DeviceInfo2.instance.getParams()
            deviceInfo[StringDecoder.decode("cuo")] =
                params[StringDecoder.decode("cuo")] ?: StringDecoder.decode("")
            deviceInfo[StringDecoder.decode("alna")] =
                params[StringDecoder.decode("alna")] ?: StringDecoder.decode("")
            val currentUserAgent =
                StringDecoder.decode(";[") + StringUtils.encode(JsonUtils.toJson(deviceInfo)) + "]"
            val defaultUserAgent = webView.settings.userAgentString
            if (!defaultUserAgent.contains(currentUserAgent)) {
                // When the pattern matches, the marker is inserted before the first match.
                // Otherwise it is appended with a trailing ";"; for example, a user agent "X"
                // becomes "X" plus the marker plus ";".
                val pattern = Pattern.compile(StringDecoder.decode(";+]sss]/[;\\[/^/]\\^;^+/\\/;[+"))
                val matcher = pattern.matcher(defaultUserAgent)
                if (matcher.find()) {
                    val sb = StringBuffer()
                    // Replaces the first match with the marker followed by the matched text
                    // itself, then appendTail copies the rest unchanged.
                    matcher.appendReplacement(sb, currentUserAgent + matcher.group())
                    matcher.appendTail(sb)
                    webView.settings.userAgentString = sb.toString()
                } else {
                    webView.settings.userAgentString = defaultUserAgent + currentUserAgent + ";"
                }
            }
        } catch (e: Exception) {
            // A failure only logs, and the page is still prepared and loaded below.
            Log.e(
                StringDecoder.decode("BbgreiwdeWiVe"),
                StringDecoder.decode("agreesrA:,eUdrtrond ") + e.message,
                e
            )
        }
        ChatViewModel.prepare(webView)
        // The URL passes through CallState.decorateUrl before loading, and ChatViewModel.prepare
        // runs first.
        webView.loadUrl(CallState.decorateUrl(url))
    }

    /**
     * Marked final so subclasses can't bypass the visibility and teardown steps.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        webView.visibility = View.VISIBLE
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        webView.visibility = View.GONE
        Log.i(StringDecoder.decode("BbgreiwdeWiVe"), StringDecoder.decode("destroy"))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // CookieManager is shared across the app, so this clears cookies for every WebView in
            // the process, not only this one.
            CookieManager.getInstance().removeAllCookies(null)
        } else {
            @Suppress("Deprecation")
            CookieManager.getInstance().removeAllCookie()
        }
        webView.webChromeClient = null
        webView.removeJavascriptInterface(StringDecoder.decode("ASdidregnirBodJ"))
        // Checks the current setting, so calling setZoom(false) beforehand makes destruction
        // immediate.
        if (webView.settings.builtInZoomControls) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // Converting milliseconds to milliseconds leaves the value unchanged; a 3000 ms
            // timeout waits 3000 ms.
            val unit = TimeUnit.MILLISECONDS
            // Destroys the WebView once the zoom controls have timed out.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                delay(unit.toMillis(zoomControlsTimeout))
                webView.destroy()
            }
        } else {
            webView.destroy()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Exposes the private lazy logger. The first call runs LogFactory and can throw
         * IllegalStateException.
         */
        @JvmStatic
        fun logOf(view: BridgeWebView) = view.log
    }

    var onClickChoosePhoto: (() -> Unit)? = null
    /**
     * Return true to take over an http(s) URL and stop the WebView from loading it.
     */
    var onLoadingUrl: ((WebView, String) -> Boolean)? = null
    /**
     * Receives the raw URL together with the Intent parsed from it; returning true stops the
     * WebView from loading it.
     */
    var onLoadingScheme: ((WebView, String, Intent) -> Boolean)? = null
    var onPageLoadFinish: (() -> Unit)? = null
    /**
     * Called after super.onPageStarted, with the same arguments.
     */
    var onPageLoadStart: ((WebView, String?, Bitmap?) -> Unit)? = null
    /**
     * Called after super.onReceivedError, with the same arguments.
     */
    var onReceivedError: ((WebView, WebResourceRequest, WebResourceErrorCompat) -> Unit)? = null
    var onTitleChanged: ((String?) -> Unit)? = null
    var onProgressChanged: ((Int) -> Unit)? = null
}
