/*
 * Configures and drives a BaseWebView for one URL, tied to a lifecycle owner. The constructor
 * enables JavaScript and DOM storage and registers as a lifecycle observer. It attaches a
 * ComInfoJsImp bridge whose upload results the two upload callbacks send back to the page. It then
 * installs a title client and a web client built from this controller and a RequestTimer, and
 * loads the URL. State is exposed read-only through a StateFlow over mutableState.
 */
package app.web3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView
import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.core4.Logger as LogModule
import app.core4.ToastHelper
import app.callback6.OfflineWebViewClient
import app.event3.RequestTimer
import app.ui14.LifecycleHooks
import app.svga.CommonUtils
import app.web3.WebViewState as CacheIndex
import app.web3.ErrorAwareWebClient as CacheManager
import StringDecoder.StringDecoder

class WebViewController(
    val webView: BaseWebView,
    val url: String,
    val activity: androidx.appcompat.app.AppCompatActivity,
    val lifecycleOwner: LifecycleOwner,
    titleCallback: (String) -> Unit,
) : LifecycleHooks {

    @JvmField
    val mutableState = MutableStateFlow(CacheIndex.IDLE)
    val state: StateFlow<CacheIndex> = mutableState.asStateFlow()

    val jsBridge: ComInfoJsImp?

    init {
        val webSettings = webView.settings
        webSettings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        CommonUtils.attachObserver(lifecycleOwner.lifecycle, this)

        val imp: ComInfoJsImp = ComInfoJsImp(activity, webView, null)
        // The upload observers are bound to lifecycleOwner, so LiveData drops them when that owner
        // is destroyed. Each callback holds the bridge and this controller.
        imp.uploadPhotoLiveData.observe(lifecycleOwner, ControllerFunctionObserver(
            PhotoUploadCallback(
                imp,
                this
            )
        ))
        imp.uploadPdfFileLiveData.observe(lifecycleOwner, ControllerFunctionObserver(
            PdfUploadCallback(
                imp,
                this
            )
        ))

        /**
         * 给 WebView 设置应用内回调
         */
        webView.addJavascriptInterface(imp, StringDecoder.decode("DaiJgtsn"))
        jsBridge = imp
        //支持加载网页标题
        webView.webChromeClient = TitleChromeClient(titleCallback)
        val eu1 = RequestTimer()
        webView.webViewClient = OfflineWebViewClient(
            CacheManager(
                this, eu1
            )
        )

        // 远程加载 URL
        loadInitialUrl()
    }

    /**
     * Hands the URL to another app through an intent. A parse or start failure, such as no app
     * able to handle it, is logged and shown as a toast instead of crashing.
     */
    fun openUrlExternally(url: String) {
        val context: Context = activity
        try {
            val uri = Uri.parse(url)
            context.startActivity(Intent(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"), uri))
        } catch (e: Exception) {
            LogModule.e(StringDecoder.decode("WooeelrCrtbln"), StringDecoder.decode("dt qriblwreaa.lu fds et-") + url)
            ToastHelper.show(context.getString(R.string.jgr))
        }
    }

    override fun onCreateHook() {}

    /**
     * 远程加载 URL
     */
    fun loadInitialUrl(): Unit {
        LogModule.d(StringDecoder.decode("WooeelrCrtbln"), StringDecoder.decode("l odrual ") + url)

        // URLs without the decoded prefix go to openUrlExternally and are never loaded in the
        // WebView. The others reset state to IDLE and load with headers from JsHelper.
        when {
            !url.startsWith(StringDecoder.decode("htpt")) -> {
                openUrlExternally(url)
                return
            }

            else -> {
                mutableState.value = CacheIndex.IDLE
                val headers = JsHelper.buildHeaders()
                webView.loadUrl(url, headers)
            }

        }
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    /**
     * Pause and resume are forwarded to the bridge as decoded event names.
     */
    override fun onPause() {
        jsBridge?.onAppLifecycle(StringDecoder.decode("onPause"))
    }

    override fun onResume() {
        jsBridge?.onAppLifecycle(StringDecoder.decode("onemuRes"))
    }
}
