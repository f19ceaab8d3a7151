/*
 * Starts a web game inside a given container and tears it down again. loadGame joins a room
 * through WebViewBridge and, on success, writes the launch values into the AppState store and
 * builds a PlayerListener. It then creates a sized WebView whose URL is assembled from the server
 * config and those same store values, and wires its client and JavaScript bridge to that listener.
 * A failed join shows a toast and asks the GemDialogHelper to finish. The store fields and
 * WebLoader's static webView and sessionInfo are shared state, so the store must be filled before
 * loadGameWebView runs.
 */
package app.game

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.chatroom2.WebViewBridge
import ComposeTypes.Result2
import app.chatroom2.WebViewTouchListener
import app.core4.Logger
import app.core4.ToastHelper
import app.event2.EventBus
import app.launcher.WebLoader
import pay.net.MediaUtils
import StringDecoder.StringDecoder as StringDecoder2
import app.ui14.ViewController
import app.upload.model.GameStatusEvent
import unnamed.AppState
import unnamed.CacheListener
import unnamed.CacheWebViewClient
import unnamed.GameEntry
import unnamed.GameJsBridge
import unnamed.ImmersiveModeListener
import unnamed.StatsReporter
import com.prirerex.lite.vibe.app.R

/**
 * 游戏加载UI处理类 - 支持带参数的游戏加载
 */
class GameWebFragment(
    val activity: AppCompatActivity,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    val container: ViewGroup,
    val listener: GemDialogHelper
) :
    ViewController(container, lifecycleOwner, true) {
    // 加载状态
    var soundPlaying = false

    // 游戏加载器实例
    var loader: PlayerListener? = null

    /**
     * 加载游戏（带参数）
     */
    suspend fun loadGame(submit: GameLaunchInfo, mode: Int) {
        // 验证参数完整性
        if (!submit.isComplete()) {
            return
        }
        // The userId is blanked in a copy so the logged launch info never carries the real value.
        Logger.d(
            StringDecoder2.decode("LCmliGoaeruratseaXinolglanCn"),
            StringDecoder2.decode("o pnmaeeG") + submit.copy(userId = "***")
        )
        // The bridge's own result type is mapped to a kotlin Result: a non-null exception becomes
        // a failure, and anything else becomes success with Unit.
        val joinRoom = WebViewBridge.INSTANCE.joinRoom(
            activity,
            submit.appChannel,
            submit.appId
        ).let { outcome -> Result2.exceptionOrNull(outcome)?.let { Result.failure<Unit>(it) } ?: Result.success(Unit) }
        // Exactly one of this branch and the failure branch below runs, since a Result is either
        // success or failure.
        if (joinRoom.isSuccess) {
            Logger.d(
                StringDecoder2.decode("LCmliGoaeruratseaXinolglanCn"),
                StringDecoder2.decode("isicKtssnDcuSe ")
            )
            val ready1 = WebViewBridge.ready
            if (ready1) {
                Logger.d(
                    StringDecoder2.decode("LCmpaaeadgGilnSnlkaueeiXHsr"),
                    StringDecoder2.decode("sneUtsI oref") + submit.code + " " + "***" + " " + submit.roomId + " " + submit.language
                )
                // A null or empty language falls back to a fixed decoded default.
                var language: String =
                    if (submit.language.isNullOrEmpty()) StringDecoder2.decode("eU-Sn") else submit.language

                // 保存用户数据
                val store = AppState.getInstance().store
                // These four store fields are what buildUrlParams later appends, in the same
                // order. For example, the token parameter carries localBaseUrl, which here holds
                // submit.userId.
                store.key = submit.code
                store.localBaseUrl = submit.userId
                store.altBaseUrl = submit.roomId
                store.value = language
            }
            // Fires the ready notice at most once per time soundPlaying is set: it calls onReady,
            // posts GameStatusEvent(false, true, 4), then clears the flag so later calls only log.
            val first = fun(mediaId: Double, action: Double) {
                Logger.d(
                    StringDecoder2.decode("LCmliGoaeruratseaXinolglanCn"),
                    StringDecoder2.decode("mscu i") + mediaId + StringDecoder2.decode(" sound ") + action
                )

                if (soundPlaying) {
                    listener.onReady()
                    EventBus.post(
                        GameStatusEvent(
                            false,
                            true,
                            4
                        )
                    )
                    soundPlaying = false
                }
            }
            // Must be assigned before loadGameWebView, because setupWebView hands this same loader
            // to both the page client and the JavaScript bridge.
            loader = PlayerListener(mode, listener, first)
            // 加载游戏WebView
            val gameId = submit.gameId
            val gameMode = StringDecoder2.decode("full")
            val ready = WebViewBridge.ready
            if (ready) {
                Logger.d(
                    StringDecoder2.decode("LCmpaaeadgGilnSnlkaueeiXHsr"),
                    StringDecoder2.decode("o pnmaeeG") + gameId + " " + gameMode
                )
                // A null result means one of the checks in loadGameWebView failed, so no touch
                // listener is set.
                loadGameWebView(gameId, gameMode)?.setOnTouchListener(WebViewTouchListener())
            }
        }

        if (joinRoom.exceptionOrNull() != null) {
            // 接口返回错误时提示并结束页面
            Logger.d(
                StringDecoder2.decode("LCmliGoaeruratseaXinolglanCn"),
                StringDecoder2.decode("ifilKternDiaSu ")
            )
            // finishActivity only finishes the activity when the helper's gameType is 2, so on
            // other types the toast is the only visible result.
            ToastHelper.show(R.string.qxy)
            listener.finishActivity()
        }
    }

    /**
     * 加载游戏WebView - 支持不同质量模式
     * @param gameId 游戏ID
     * @param gameMode 游戏标识
     * @return 创建的WebView，失败时为null
     */
    private fun loadGameWebView(gameId: Int, gameMode: String): View? {
        // A null store key means loadGame never wrote the launch values, which happens when the
        // bridge was not ready, so no URL can be built.
        if (AppState.getInstance().store.key == null) {
            MediaUtils.logError(StringDecoder2.decode("Peissnluf oe  t ssatrrieef"))
            return null
        }
        WebLoader.initialized = true
        // The view held by WebLoader is destroyed before a new one is created, so WebLoader tracks
        // one game view at a time.
        WebLoader.destroyWebView()

        // The entry is the first package whose id equals gameId. A missing config, a missing list
        // or no match all lead to the toast and a null return.
        var packages = AppState.getInstance()?.primaryConfig?.packages as ArrayList<GameEntry>?
        val firstOrNull = packages?.firstOrNull {
            it.id == gameId
        }
        if (firstOrNull == null) {
            MediaUtils.logError(StringDecoder2.decode("Gsioxeto ae sen mtd"))
            Toast.makeText(
                activity,
                StringDecoder2.decode("Gsioxeto ae sen mtd"),
                Toast.LENGTH_SHORT
            ).show()
            return null
        }
        val fileNames = firstOrNull.fileNames
        // This is true only when fileNames is non-null and lists the requested mode.
        val contains = fileNames?.contains(gameMode) == true
        if (!contains) {
            MediaUtils.logError(gameMode + StringDecoder2.decode(" toxnetsd e sio"))
            Toast.makeText(
                activity,
                gameMode + StringDecoder2.decode(" toxnetsd e sio"),
                Toast.LENGTH_SHORT
            ).show()
            return null
        }
        // Recorded before the view is built; it is read back below for the launch report name.
        WebLoader.sessionInfo = firstOrNull


        // 创建新的WebView
        val webView = WebView(activity)
        // The screen width drives both sized modes. In the first sized branch, a width of 1080
        // gives 1080 / 750.0 * 1044.0 = 1503.36, truncated to 1503. In the second, the height
        // equals the width, 1080. Any unmatched mode fills the parent.
        val widthPixels = activity.resources.displayMetrics.widthPixels

        // 设置WebView布局
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            when (gameMode) {
                // 全屏模式
                StringDecoder2.decode("full") -> FrameLayout.LayoutParams.MATCH_PARENT

                // 高清模式 - 保持宽高比
                StringDecoder2.decode("hd") -> {
                    (widthPixels / 750.0 * 1044.0).toInt()
                }

                // 半屏模式 - 高度等于屏幕宽度
                StringDecoder2.decode("hafl") -> widthPixels

                else -> FrameLayout.LayoutParams.MATCH_PARENT
            }
        )
        // Bottom gravity keeps views shorter than the container anchored to its lower edge.
        layoutParams.gravity = Gravity.BOTTOM
        webView.layoutParams = layoutParams

        // 添加WebView到容器
        container.addView(webView, layoutParams)

        // 构建游戏URL
        val buildGameUrl = buildGameUrl(gameMode, firstOrNull)

        setupWebView(webView, buildGameUrl)
        WebLoader.webView = webView
        val sessionInfo = WebLoader.sessionInfo
        var description = sessionInfo?.name ?: StringDecoder2.decode("")
        StatsReporter.reportLaunch(
            StringDecoder2.decode("s__rsmaeakdtgt"),
            description,
            1
        )
        return webView
    }

    /**
     * 构建游戏URL
     * @param gameMode 游戏标识
     * @param packageInfo 游戏包信息
     * @return 构建好的URL
     */
    private fun buildGameUrl(
        gameMode: String,
        packageInfo: GameEntry
    ): String {
        // The URL is the server prefix, then the game path for this entry's key and mode, then a
        // fixed decoded segment, then the query parameters, then the entry's extra text after a
        // decoded separator when extra is non-null.
        val sb = StringBuilder()

        sb.run {
            // 添加服务器地址和根目录
            append(buildGameUrl2())

            // 添加游戏目录
            append(LauncherContract.gamePath(packageInfo.key, gameMode))
            append(StringDecoder2.decode("/tn?.d=lixlmeph"))

            // 添加参数
            append(buildUrlParams())

            // 添加附加参数（如果有）
            if (packageInfo.extra != null) {
                append(StringDecoder2.decode("&"))
                append(packageInfo.extra)
            }
        }

        return sb.toString()
    }

    /**
     * 构建服务器地址和根目录部分
     * @return 构建好的URL前缀
     */
    private fun buildGameUrl2(): String {
        // The prefix is serverUrl, then the config's rootDir, then a slash.
        val appState = AppState.getInstance()
        var primaryConfig = appState.primaryConfig
        val realmBase = appState.serverUrl

        val urlBuilder = StringBuilder()
            .append(realmBase)
            .append(primaryConfig?.rootDir)
            .append("/")

        return urlBuilder.toString()
    }

    /**
     * 构建URL参数
     * @return 格式化的参数字符串
     */
    private fun buildUrlParams(): String {
        // The channel comes first, with no leading separator. It is followed by the store key,
        // localBaseUrl, altBaseUrl and value, each behind its own decoded separator, then a fixed
        // pair and a flag chosen by testMode.
        val appState = AppState.getInstance()
        val store = appState.store

        return buildString {
            // 渠道参数
            append(appState.channel)

            append(StringDecoder2.decode("&di=u"))
                .append(store.key)

            append("&token=")
                .append(store.localBaseUrl)

            append(StringDecoder2.decode("&rodIo=m"))
                .append(store.altBaseUrl)

            append(StringDecoder2.decode("&agl=n"))
                .append(store.value)

            // 其他参数
            append(StringDecoder2.decode("&d=s1k"))
            append(StringDecoder2.decode("&oem=d"))
            append(StringDecoder2.decode(if (appState.testMode) "tets" else "pdo"))
        }
    }

    fun setupWebView(
        webView: WebView,
        url: String
    ) {
        StringDecoder2.decode("smtt:  ragae ")

        // 创建WebViewClient实现
        val client = CacheWebViewClient()
        // The client gets the same loader as the JavaScript bridge, so page events and bridge
        // calls reach one PlayerListener.
        client.callback = CacheListener()
        client.activity = activity
        client.pageListener = loader
        client.useAltRoot = true

        // 配置WebViewClient
        webView.webViewClient = client

        // 高级配置WebView设置
        webView.settings.run {
            // 核心功能支持
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true

            // 内容访问
            allowContentAccess = true
            allowFileAccess = true

            // 媒体和图像
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT

            // 窗口和导航
            javaScriptCanOpenWindowsAutomatically = true

            // 视频播放需要用户手势
            mediaPlaybackRequiresUserGesture = true

            // 添加JavaScript接口
            val bridgeName = StringDecoder2.decode("lgmxea")
            // Removing before adding means a repeated call on the same view replaces the bridge
            // under that name instead of leaving the old one.
            webView.removeJavascriptInterface(bridgeName)
            val activity1 = activity
            val jsBridge = GameJsBridge()
            jsBridge.startTime = 0L
            jsBridge.activity = activity1
            jsBridge.listener = loader
            jsBridge.startTime = System.currentTimeMillis()
            // The interface is registered before loadUrl at the end of this method, so it is
            // present for the page that load brings in.
            webView.addJavascriptInterface(jsBridge, bridgeName)
        }

        // 设置全屏和沉浸式显示
        webView.run {
            // 基础显示设置
            setBackgroundColor(Color.TRANSPARENT)
            // A transparent background lets the container show through wherever the page draws
            // nothing.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)


            // 沉浸式全屏设置
            setOnSystemUiVisibilityChangeListener(ImmersiveModeListener(activity))
            // 加载URL
            loadUrl(url)
        }
    }

    /**
     * 清理资源
     */
    override fun onDetached() {
        // This runs in this order: send a page-side close call through any WebView still held by
        // WebLoader, then destroy the view.
        Logger.d(
            StringDecoder2.decode("LCmliGoaeruratseaXinolglanCn"),
            StringDecoder2.decode("oynertDos")
        )

        // The close call and the destroy step both run only while WebViewBridge reports ready.
        val ready1 = WebViewBridge.ready
        if (ready1) {
            Logger.d(
                StringDecoder2.decode("LCmpaaeadgGilnSnlkaueeiXHsr"),
                StringDecoder2.decode("cmlsoRooe")
            )
            WebLoader.webView?.let { webView ->
                try {
                    // An exception here is caught, so destroyWebView below still runs.
                    webView.loadUrl(StringDecoder2.decode("jpkos_easoilv.acrRxt)(clso:md"))
                } catch (e: Exception) {
                    StringDecoder2.decode("CVcmblawResWee:   lioootlo")
                    e.message
                }
            }
        }

        val ready = WebViewBridge.ready
        if (ready) {
            Logger.d(
                StringDecoder2.decode("LCmpaaeadgGilnSnlkaueeiXHsr"),
                StringDecoder2.decode("celsaGome")
            )
            WebLoader.destroyWebView()
        }
    }

    /**
     * Nothing to bind here; the game view is added to the container by loadGameWebView.
     */
    override fun onViewBound(view: View) {
        // empty
    }
}
