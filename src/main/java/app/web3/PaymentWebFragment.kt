/*
 * Hosts a BaseWebView and, in initPresenter, attaches a ComInfoJsImp bridge to it. Photo and PDF
 * upload LiveData are observed with this fragment as the owner. Each result becomes a JSON payload
 * passed to a script call through loadUrl. The bridge is registered as a JavaScript interface,
 * receives pause and resume events, and is detached and released in onDestroy. An EventBus
 * subscription on PagedFlagState loads a fixed script URL on the main thread.
 */
package app.web3

import androidx.appcompat.app.AppCompatActivity
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView
import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper
import app.core4.Logger as LogModule
import app.event2.BindEventBus as RegisterEventBus
import app.model.data.PagedFlagState
import StringDecoder.StringDecoder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.LazyThreadSafetyMode

@RegisterEventBus
class PaymentWebFragment : WebPageFragment() {

    var jsBridge: ComInfoJsImp? = null

    /** 懒加载 WebView */
    val webViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        // rootView must already be set on first access or the !! throws. NONE skips
        // synchronization, so access should stay on one thread.
        rootView!!.findViewById<BaseWebView>(R.id.din)
    }

    override fun getWebView(): BaseWebView?
        = webViewLazy.value

    override fun getLayoutId(): Int
        = R.layout.s_g

    /** 初始化 WebView */
    override fun initPresenter() {
        super.initPresenter()
        // The bridge is created only when a WebView exists. Otherwise jsBridge stays null, and the
        // observers and the interface registration below are skipped through safe calls.
        webView?.let {
            jsBridge = ComInfoJsImp(requireContext() as AppCompatActivity, it).apply {
                initPickPdfLauncher()

            }
        }
        jsBridge?.uploadPhotoLiveData?.observe(
            this,
            LiveDataFunctionObserver {
                // The payload data is the attachment URL when present; otherwise it is a string
                // built around the status message. A null eventId falls back to 0.
                val json = JsHelper.buildJsonPayload(
                    jsBridge?.eventId ?: 0,
                    StringDecoder.decode("uoPdhooltap"),
                    it.attach?.url ?: (StringDecoder.decode("{\"mt\"\"\":0s\"sa\"g\"u ,ts:") + it.msg + StringDecoder.decode("\"}"))
                )
                webView?.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + json + ")")
            })
        jsBridge?.uploadPdfFileLiveData?.observe(
            this,
            LiveDataFunctionObserver {
                val json = JsHelper.buildJsonPayload(
                    jsBridge?.eventId ?: 0,
                    StringDecoder.decode("uFpoPdlDa"),
                    it.attach?.url ?: (StringDecoder.decode("{\"mt\"\"\":0s\"sa\"g\"u ,ts:") + it.msg + StringDecoder.decode("\"}"))
                )
                webView?.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + json + ")")
            })

        /**
         * 给 WebView 设置应用内回调
         */
        jsBridge?.let {
            webView?.addJavascriptInterface(it, StringDecoder.decode("DaiJgtsn"))
        }
    }

    /** 加载数据 */
    override fun loadData() = Unit

    /** 设置监听器（无需特殊监听） */
    override fun setupListeners() = Unit

    /** 绑定视图（无需特殊绑定） */
    override fun bindViews() = Unit

    override fun onDestroy() {
        // An Exception while detaching or releasing the bridge is only logged, so super.onDestroy
        // still runs.
        try {
            webView?.removeJavascriptInterface(StringDecoder.decode("DaiJgtsn"))
            jsBridge?.release()
        } catch (e: Exception) {
            LogModule.d(StringDecoder.decode("CbtFmgWmneonarome"),
                    StringDecoder.decode("oyitpsto c eDrxnoEne") + e)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        jsBridge?.onAppLifecycle(StringDecoder.decode("onPause"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: PagedFlagState) {
        webView?.loadUrl(StringDecoder.decode("jpran):(ovfishsareRcet"))
    }

    override fun onResume() {
        super.onResume()
        jsBridge?.onAppLifecycle(StringDecoder.decode("onemuRes"))
    }
}
