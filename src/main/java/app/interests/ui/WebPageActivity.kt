/*
 * Shows a web page in a BaseWebView and lets the page and the app talk through a ComInfoJsImp
 * bridge. onAfterContent builds the bridge first, then either shows a permission dialog under
 * request code 1368 or loads the page at once. Granting 1368 later runs initWebView, and denying
 * it closes every tracked activity. Event-bus subscribers push native events into the page, and
 * pause, resume and teardown are passed to the bridge as well.
 */
package app.interests.ui

import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewGroup
import app.bridge6.ServiceRegistry
import app.core4.ActivityTracker
import app.core4.CodeMatcher
import app.core4.Logger
import app.core4.OverlayPermission
import app.core4.ToastHelper
import app.dispatch3.ErrorLog
import org.greenrobot.eventbus.Subscribe
import app.event2.BindEventBus
import app.game.web.SuperWinActivity
import app.json2.JsonHelper
import app.permission.PermissionUtils
import app.prefs3.AppPrefs
import app.ui13.DialogCancelHandler
import app.ui13.WebViewDismissHandler
import app.ui14.RtlDialog
import app.user3.UserManager
import com.prirerex.lib.offline_webview.web.OfflineWebView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogUtils
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView
import com.prirerex.lite.vibe.app.lib_commons.event.IxreVioFinishData
import com.prirerex.lite.vibe.app.lib_commons.event.AppNotifyByH5Event
import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.BeAnchorCmd
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.GlobalScope
import StringDecoder.StringDecoder
import kotlinx.coroutines.launch

@BindEventBus
class WebPageActivity : ServiceRegistry(), PermissionUtils.PermissionListener {

    /**
     * The lookup runs on first access and is not synchronized, so read it on the main thread after
     * the layout is inflated. The first result, null included, is kept.
     */
    private val webViewLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<BaseWebView>(R.id.m_l) }

    /**
     * Set only when the web view exists, so every use is null-safe.
     */
    private var jsBridge: ComInfoJsImp? = null
    /**
     * Kept so a second pass through onAfterContent does not stack another dialog over one that is
     * still showing.
     */
    @JvmField var loadingDialog: RtlDialog? = null
    private var lastBackPressTime: Long = 0
    /**
     * Window in milliseconds, compared against elapsedRealtime differences in onKeyDown.
     */
    private val backPressIntervalMs = 2000
    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onBeforeContent() {

    }

    override fun initComponents() {

    }

    override fun onAfterContent() {
        // The bridge is built before the permission check so it already exists when initWebView
        // runs later from onPermissionsGranted.
        getWebView()?.let { jsBridge = ComInfoJsImp(this, it) }
        if (!PermissionDialogUtils.hasAllPermissions()) {
            // If a dialog is already showing, none is created and control falls through to
            // initWebView.
            if (loadingDialog == null || loadingDialog?.isShowing() != true) {
                // 1368 is the same request code that the permission callbacks below check.
                loadingDialog = PermissionDialogUtils.showPermissionDialogWithMessage(
                    1368,
                    this,
                    null
                )
                loadingDialog!!.setOnCancelListener(DialogCancelHandler(0))
                if (loadingDialog != null) {
                    loadingDialog?.setOnDismissListener(
                        WebViewDismissHandler(
                            this,
                            0
                        )
                    )
                }
                // Loading waits here for the permission result.
                return
            }
        }
        initWebView()
    }

    fun initWebView() {
        val webSettings = getWebView()?.getSettings()
        if (null != webSettings) {
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
        }
        OverlayPermission.webDebugInit.invoke()
        // loadurl
        val hostEntry = if (CodeMatcher.intGt(ZERO_VALUE)) SuperWinActivity.urlPrimary else SuperWinActivity.urlFallback
        if (null != getWebView()) {
            // The interface is registered before loadUrl so page scripts see it on first load, and
            // onDestroy removes it under the same name.
            getWebView()?.addJavascriptInterface(jsBridge, StringDecoder.decode("DaiJgtsn"))
            getWebView()?.loadUrl(hostEntry, JsHelper.buildHeaders())
            // Messages from the bridge's live data appear as toasts, and the observer ends with
            // this activity's lifecycle.
            jsBridge?.uploadModel?.liveData?.observe(this) { errorMessage ->
                ToastHelper.showToast(errorMessage)
            }
        }
    }

    override fun onViewReady() {

    }

    override fun onDestroy() {
        // A failure while removing the interface is only logged, so teardown still goes on.
        try {
            getWebView()?.removeJavascriptInterface(StringDecoder.decode("DaiJgtsn"))
        } catch (e: Exception) {
            Logger.errorLogger.d(
                StringDecoder.decode("xhs-log"),
                StringDecoder.decode("rsaervfj t om neciee") + e
            )
        }
        super.onDestroy()
        (getWebView() as? ViewGroup)?.removeAllViews() // 移除所有子视图
        (getWebView() as? OfflineWebView?)?.destroy()
        // The refresh runs in GlobalScope, so it continues after this activity is gone.
        GlobalScope.launch { UserManager.instance.refreshUser() }
    }

    override fun isConnected(): Boolean {
        return true
    }

    override fun releaseResources() {
        super.releaseResources()
        jsBridge?.release()
    }

    override fun getLayoutId(): Int {
        return R.layout.m77
    }

    fun getWebView(): BaseWebView? {
        return webViewLazy.value
    }

    override fun onPermissionsGranted(requestCode: Int, grantedPermissions: ArrayList<*>) {
        if (1368 == requestCode) {
            initWebView()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, deniedPermissions: MutableList<String>) {
        if (1368 == requestCode) {
            // Denial closes all tracked activities and then this one.
            ActivityTracker.finishAllActivities()
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppNotifyByH5Event(event: AppNotifyByH5Event) {
        val logger = Logger.errorLogger
        Logger.log(StringDecoder.decode("WftnyACvcImoibetoi"), StringDecoder.decode("Aynief HopvEtNyBp5t")+event)
        val data: Any? = event.data
        // Only IxreVioFinishData is forwarded, and the whole event is serialized rather than
        // just its data.
        when (data) {
            is IxreVioFinishData -> {
                try {
                    // The whole event is serialized here, not only its data.
                    val message2 = JsonHelper.toJson2(event)
                    logger.d(StringDecoder.decode("WftnyACvcImoibetoi"), StringDecoder.decode("AynpydteNvo B=aE5tafitHp") + message2)
                    jsBridge?.onAppNotify(message2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Errors are logged and swallowed, so the page receives nothing for that
                    // event.
                    ErrorLog.CameraErrorLogger.logError(
                        "Ayn=B NErHo5ptforrpievtey",
                        StringBuilder(),
                        e, logger, StringDecoder.decode("WftnyACvcImoibetoi")
                    )
                }
            }
            else -> {

            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within the interval leaves the app
            if (SystemClock.elapsedRealtime() - lastBackPressTime > backPressIntervalMs) {
                lastBackPressTime = SystemClock.elapsedRealtime()
                ToastHelper.showToast(R.string.qb3)
            } else {
                ActivityTracker.finishAllActivities()
            }
            // The back key is always consumed here, so default back handling is skipped.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        jsBridge?.onAppLifecycle(StringDecoder.decode("onPause"))
    }

    override fun onResume() {
        super.onResume()
        jsBridge?.onAppLifecycle(StringDecoder.decode("onemuRes"))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionUtils passes the result on to onPermissionsGranted or onPermissionsDenied on
        // this activity.
        PermissionUtils.notifyPermissionResults(requestCode, permissions, grantResults, this)
        if (requestCode == 1368) {
            // Runs for any 1368 result, granted or denied.
            AppPrefs.setTipsShown()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(info: BeAnchorCmd) {
        (getWebView() as? OfflineWebView?)?.loadUrl(StringDecoder.decode("jpndcwirc'sutG:(Asaroeaohvhi") + escapeJsString(info.after.toString()) + StringDecoder.decode("')"))
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            if (c.isLetterOrDigit() || c == ' ' || c == '_' || c == '-' || c == '.' || c == ',' || c == ':' || c == '/') {
                sb.append(c)
            } else {
                sb.append("\\u").append(Integer.toHexString(c.code).padStart(4, '0'))
            }
        }
        return sb.toString()
    }
}
