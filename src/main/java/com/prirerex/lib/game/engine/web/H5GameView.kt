/*
 * Hosts a GameWebView in a frame layout and manages the JS bridge handlers the page can call. The
 * handlers live in bridgeRegistry. A base set is registered when the web view is built, and each
 * setter adds more, most wrapping a provider or listener passed in by the caller. reset, which
 * runs on detach, clears the handlers, the error listener and the shared main-process connection
 * state, so the setters must be called again before the view is reused. sendCommand pushes a
 * command to the page and converts the reply map into a CallBackEntity.
 */
package com.prirerex.lib.game.engine.web

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import com.prirerex.lib.game.model.bridge.CallBackEntity
import com.prirerex.lib.game.model.bridge.JsParam
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lib.js_bridge.web.BridgeWebView
import app.core4.Logger
import app.bridge.HttpRequestCommand
import app.bridge.CallNativeHandler
import app.bridge.RpcCaller
import app.bridge.FetchHandler
import app.bridge.GameStatusHandler
import app.bridge.LogHandler
import app.bridge.OpenUrlCommand
import app.bridge.PlainActionCommand
import app.bridge.PlayGameSoundCommand
import app.bridge.SetParamHandler as PlayerStatusHandler
import app.bridge.PostHandler
import app.bridge.RequestCommand
import app.bridge.RequestCommand2
import app.bridge.RequestForwardHandler
import app.bridge.RequestRelayHandler
import app.bridge.ResultListener
import app.bridge.StatusBarCommand
import app.bridge.ShareHandler
import app.bridge.SimpleRequestCommand
import app.bridge.TokenRequestHandler
import app.bridge.TypedRequestHandler
import app.game.bridge.PageLoadLogger
import app.game.bridge.UrlLoadHandler
import app.game.service.MainProcessServiceConnection
import app.ipc.RemoteInvoker
import app.jsbridge.GameCommandHandler
import app.jsbridge.HandlerRegistry
import config.ParamSink as ChatPanelMode
import app.chatroom2.ResultCallback as FunGamePlayType
import app.chatroom2.CallNativeCaller as Listener
import app.session6.UserRepository
import StringDecoder.StringDecoder as StringDecoder2

class H5GameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayoutWrapper(context, attrs, defStyle, defStyleRes) {
    var pageFinished = false
    /** Whether the page may read file URLs universally (GameWebHost sets it false and reads it before loading); nothing else in the tree sets it. */
    @JvmField
    var attached = false
    @JvmField
    var loaded = false
    @JvmField
    var url: String? = null
    @JvmField
    var gameId: String? = null
    /**
     * Must stay declared above webView: the webView initializer registers handlers into it, and
     * properties initialize in declaration order.
     */
    @JvmField val bridgeRegistry = HandlerRegistry()

    /**
     * Built with this view as host, so its client can report to errorListener. Its command handler
     * shares the registry that the setters below fill.
     */
    @JvmField val webView: GameWebView = GameWebView(this, getContext()).apply {
        isFocusableInTouchMode = true
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addHandler(GameCommandHandler(bridgeRegistry))
        bridgeRegistry.register(RpcCaller())
        bridgeRegistry.register(RequestCommand())
        bridgeRegistry.register(LogHandler())
        // The load and finish hooks receive this layout, not the web view.
        onLoadingUrl = UrlLoadHandler(this@H5GameView)
        onPageLoadFinish = PageLoadLogger(this@H5GameView)
    }

    init {
        addView(webView)
    }

    /**
     * Receives (code, text) from the web client: 200 on a clean finish, the web error code, or the
     * SSL primary error. Cleared by reset.
     */
    @JvmField
    var errorListener: ((Int, String) -> Unit)? = null


    /**
     * Registers twelve handlers that all share the given provider.
     */
    fun setJSBridgeBizProvider(provider: UserRepository) {
        bridgeRegistry.apply {
            register(OpenUrlCommand(provider))
            register(TypedRequestHandler(provider))
            register(SimpleRequestCommand(provider))
            register(HttpRequestCommand(provider))
            register(ShareHandler(provider))
            register(PlainActionCommand(provider))
            register(RequestForwardHandler(provider))
            register(PostHandler(provider))
            register(FetchHandler(provider))
            register(TokenRequestHandler(provider))
            register(RequestCommand2(provider))
            register(RequestRelayHandler(provider))
        }
    }

    fun setBackgroundAlphaEventListener(listener: ResultListener) {
        bridgeRegistry.register(StatusBarCommand(listener))
    }

    fun setCallNativeListener(listener: Listener) {
        bridgeRegistry.register(CallNativeHandler(listener))
    }

    fun setPlayerStatusChangeListener(listener: ChatPanelMode) {
        bridgeRegistry.register(PlayerStatusHandler(listener))
    }

    fun setGameStatusChangeListener(listener: FunGamePlayType) {
        bridgeRegistry.register(GameStatusHandler(listener))
    }

    /**
     * gameId is captured at call time, so set it first; later changes to gameId do not reach this
     * handler.
     */
    fun setGameAudioPlayEventListener(listener: FunGamePlayType) {
        bridgeRegistry.register(PlayGameSoundCommand(gameId, listener))
    }
    /**
     * Keeps this layout and the bridge wrapper transparent and applies the color only to the inner
     * web view.
     */
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(Color.TRANSPARENT)
        webView.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            it.webView.apply {
                setBackgroundColor(color)
            }
        }
    }

    fun getWebView(): BridgeWebView {
        return webView
    }

    fun reset() {
        // The loaded guard makes repeated detaches do nothing until the view is marked loaded
        // again.
        if (!loaded) return
        loaded = false
        errorListener = null
        MainProcessServiceConnection.instance.value.apply {
            // The same empty map goes to the local invoker and, if a service is connected, to that
            // service.
            val extras = LinkedHashMap<String, Any?>()
            RemoteInvoker.INSTANCE.setExtras(extras)
            service?.setExtras(extras)
        }
        // Removes every handler, including the base ones added when webView was built.
        bridgeRegistry.handlers.clear()
        MainProcessServiceConnection.instance.value.apply {
            callback = null
            listener = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    fun sendCommand(param: JsParam, callback: ((CallBackEntity) -> Unit)?) {
        // Null or empty commands are skipped, and the callback is never invoked for them.
        if (!TextUtils.isEmpty(param.command)) {
            webView.sendRequest(
                StringDecoder2.decode("gmHanadeoCmm5"), mapOf(
                    StringDecoder2.decode("command") to param.command,
                    StringDecoder2.decode("parma") to param.param
                ), CommandCallback(callback, this)
            )
        }
    }

    /**
     * Adapts the page's reply map into a CallBackEntity. The reply is logged even when no callback
     * was given.
     */
    class CommandCallback(
        private val callback: ((CallBackEntity) -> Unit)?,
        val view: H5GameView
    ): (Map<String, Any?>?) -> Unit {
        override fun invoke(result: Map<String, Any?>?) {
            Logger.d("H5GameView", "95f87" + result)
            callback?.let { onResult ->
                val resultCode = (result?.get(StringDecoder2.decode("coed")) as Long).toInt()
                val resultText = result!![StringDecoder2.decode("mgs")] as? String ?: StringDecoder2.decode("")
                // The game id falls back first to the view's gameId, then to a fixed string. A
                // missing value entry becomes 0L, and missing data stays null.
                val resultGameId = result[StringDecoder2.decode("gmIade")] as? String ?: view.gameId ?: StringDecoder2.decode("")
                val resultValue = result[StringDecoder2.decode("tpieatmms")] as? Long
                val resultData = result[StringDecoder2.decode("daat")] as? Map<String, Any>
                onResult.invoke(CallBackEntity(resultCode, resultText, resultGameId, resultValue ?: 0L, resultData))
            }
        }

    }
}
