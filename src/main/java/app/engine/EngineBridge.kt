/*
 * Connects a Cocos2d-x game surface to the host app: the set…Listener and setSurfaceCallback
 * methods register command handlers on the shared jsBridge, and invokeCallback pushes named events
 * into the game. setCallBack drives shutdown by marking a launched surface as destroying and then
 * either finishing at once or asking the game for a status reply after one second. Every shutdown
 * branch ends in handleResult, which stores a ResultCallback in pendingCallback, gives up the
 * engine's audio focus and clears the view, bridge and sensor references. Handlers must be
 * registered while jsBridge is set, because once handleResult nulls it every register and dispatch
 * call is silently skipped.
 */
package app.engine

import android.content.Context
import android.media.AudioManager
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import audio.AudioTask
import app.bridge.CallNativeHandler
import app.bridge.FetchHandler
import app.bridge.GameStatusHandler
import app.bridge.HttpRequestCommand
import app.bridge.OpenUrlCommand
import app.bridge.PlainActionCommand
import app.bridge.PlayGameSoundCommand
import app.bridge.PostHandler
import app.bridge.RequestCommand2
import app.bridge.RequestForwardHandler
import app.bridge.RequestRelayHandler
import app.bridge.SetParamHandler
import app.bridge.ShareHandler
import app.bridge.SimpleRequestCommand
import app.bridge.TokenRequestHandler
import app.bridge.TypedRequestHandler
import app.chat.session.MessageUtils
import app.chatroom2.GameBridgeHandler
import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView
import com.prirerex.lib.game.model.NetworkCallback
import com.prirerex.lib.game.model.bridge.CallBackEntity
import app.core2.EngineMarker
import app.core2.GameViewBridge
import app.core4.Logger
import app.chatroom2.ResultCallback as FrameCallback
import config.ParamSink as TouchCallback
import app.jsbridge.JsBridge
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media5.MediaHelper
import org.cocos2dx.lib.Cocos2dxAccelerometer
import org.cocos2dx.lib.Cocos2dxAudioFocusManager
import org.cocos2dx.lib.Cocos2dxLib
import org.cocos2dx.lib.Cocos2dxOrientationHelper
import runtime.CoroutineDispatchers as DefaultContext
import app.core.Scopes
import StringDecoder.StringDecoder
import app.target.AppUtils as EventTracker
import util.AppUtils
import app.viewmodel2.JsBridgeHandler

/**
 * 游戏视图管理器，负责管理 Cocos2d-x 游戏引擎的生命周期和交互
 */
class EngineBridge : GameViewBridge {
    /** 游戏视图的根布局 */
    @JvmField
    var container: FrameLayout? = null
    /** Cocos2d-x 游戏引擎的 OpenGL 表面视图 */
    @JvmField
    var surfaceView: Cocos2dxGLSurfaceView? = null
    /** Android 上下文对象 */
    @JvmField
    var context: Context? = null
    /** 方向感应帮助类 */
    @JvmField
    var orientationHelper: Cocos2dxOrientationHelper? = null
    /** 加速度传感器处理类 */
    @JvmField
    var accelerometer: Cocos2dxAccelerometer? = null
    /** JavaScript桥接对象，用于Android与JavaScript的双向通信 */
    @JvmField
    var jsBridge: JsBridge? = null
    /** 网络状态变化回调 */
    @JvmField
    var networkCallback: NetworkCallback? = null
    /** 附加到事件参数和回调结果中的标识 */
    @JvmField
    var userId: String = StringDecoder.decode("")
    /** 游戏是否处于活跃状态 */
    @JvmField
    var loading = false
    @JvmField
    val scope = Scopes.create(DefaultContext.Default)
    @JvmField
    var engineCreated = false
    /** Whether the game's sensors are registered again when it resumes (AudioFocusCoroutine reads it); nothing in the tree sets it, so they stay off. */
    @JvmField
    var active = false
    /** 待执行的回调函数 */
    @JvmField
    var pendingCallback: (() -> Unit)? = null
    /** 当前会话 ID */
    @JvmField
    var currentSessionId = 0L

    /**
     * 获取游戏引擎句柄
     * @return 游戏引擎句柄实现
     */
    override fun getEngineHandle(): EngineMarker {
        // Builds a new MediaHelper around this bridge on every call, so each caller gets its own
        // handle.
        return MediaHelper(this)
    }

    /**
     * 设置JavaScript桥接处理器
     * @param javaScriptSurfaceHandler JavaScript表面处理器
     */
    override fun setSurfaceCallback(javaScriptSurfaceHandler: JsBridgeHandler) {
        // 注册各种命令处理器到JavaScript桥接
        jsBridge?.registerCommand(SimpleRequestCommand(javaScriptSurfaceHandler))
        // All twelve commands in this method wrap the same handler; if jsBridge is still null,
        // each call is skipped with no error, so this only works after jsBridge is assigned and
        // before handleResult clears it.
        jsBridge?.registerCommand(TypedRequestHandler(javaScriptSurfaceHandler))
        jsBridge?.registerCommand(HttpRequestCommand(javaScriptSurfaceHandler))
        jsBridge?.registerCommand(RequestCommand2(javaScriptSurfaceHandler))
        jsBridge?.registerCommand(ShareHandler(javaScriptSurfaceHandler))
        jsBridge?.registerCommand(PlainActionCommand(javaScriptSurfaceHandler))
        jsBridge?.registerCommand(RequestForwardHandler(javaScriptSurfaceHandler))
        jsBridge?.registerCommand(PostHandler(javaScriptSurfaceHandler))
        jsBridge?.registerCommand(FetchHandler(javaScriptSurfaceHandler))
        jsBridge?.registerCommand(TokenRequestHandler(javaScriptSurfaceHandler))
        jsBridge?.registerCommand(OpenUrlCommand(javaScriptSurfaceHandler))
        jsBridge?.registerCommand(RequestRelayHandler(javaScriptSurfaceHandler))
    }

    /**
     * 设置触摸监听器
     * @param touchTypeInterface 触摸事件回调
     */
    override fun setTouchListener(touchTypeInterface: TouchCallback) {
        // 注册参数设置处理器
        jsBridge?.registerCommand(SetParamHandler(touchTypeInterface))
    }

    /**
     * 获取游戏视图
     * @return 游戏视图对象
     */
    override fun getView(): View? {
        // 优先返回容器视图，如果没有容器则返回Cocos2dx的GL表面视图
        return container ?: surfaceView
    }

    /**
     * 设置事件监听器
     * @param eventHandler 事件监听器
     */
    override fun setEventListener(eventHandler: GameBridgeHandler) {
        // 注册调用原生方法的命令处理器
        jsBridge?.registerCommand(CallNativeHandler(eventHandler))
    }

    /**
     * 设置前端触发器
     * @param unityInterface 前端回调接口
     */
    override fun setFrameListener(unityInterface: FrameCallback) {
        // 注册前端交互相关的命令处理器
        if (jsBridge != null) {
            // The current identifier is captured when the handler is built, so giving userId a new
            // value later does not reach PlayGameSoundCommand.
            val userId = userId
            jsBridge?.registerCommand(GameStatusHandler(unityInterface))
            jsBridge?.registerCommand(PlayGameSoundCommand(userId, unityInterface))
        }
    }

    /**
     * 调用游戏引擎的回调函数
     * @param action 事件名称
     * @param params 事件参数
     */
    override fun invokeCallback(action: String, params: java.util.HashMap<Any?, Any?>) {
        // 确保游戏引擎处于活动状态（非初始化或销毁状态）时才进行调用
        if (Cocos2dxLib.getEngineState() != Cocos2dxLib.L.IDLE && Cocos2dxLib.getEngineState() != Cocos2dxLib.L.DESTROYING) {
            // Reaching here means the engine is neither IDLE nor DESTROYING; in those states the
            // event is dropped with no log and no error.
            Logger.DEFAULT.i("8ebee", "5f38e7ddb" + action)
            // 缺少标识字段时补上
            if (!params.containsKey(StringDecoder.decode("gmIade"))) {
                // The caller's map is changed in place, so the identifier stays in it after the
                // call, and a value the caller already put under that key is kept.
                params.put(StringDecoder.decode("gmIade"), userId)
            }
            // 通过jsBridge发送事件
            jsBridge?.dispatchCommand(action, params as HashMap<String, Any?>, null)
        }
    }

    /**
     * 设置游戏引擎回调
     * @param callback 结果回调函数
     */
    override fun setCallBack(callback: ((CallBackEntity) -> Unit)?) {
        // Logs whether the game is marked loading before any shutdown step runs.
        Logger.DEFAULT.i("8ebee", "0615a9" + loading)
        // 记录开始时间，用于统计耗时
        val startTime = System.currentTimeMillis()

        // 创建统一的回调包装器，用于发送统计数据
        val wrappedCallback = object : Function1<CallBackEntity, Unit> {
            // Reports the result code, message, session id and the elapsed milliseconds since
            // setCallBack was entered (entry at 1000 and result at 2250 gives "1250") before
            // forwarding to the caller's callback, which may be null.
            override fun invoke(result: CallBackEntity) {
                // 发送结果统计数据
                EventTracker.logEvent(
                    StringDecoder.decode("fd_tegyolmsear_"), StringDecoder.decode("cocso"), userId,
                    Pair(StringDecoder.decode("rsletu"), result.code.toString()),
                    Pair(StringDecoder.decode("esrrgaeoemrs_"), result.msg),
                    Pair(StringDecoder.decode("plymiaet"), currentSessionId.toString()),
                    Pair(StringDecoder.decode("tm"), (System.currentTimeMillis() - startTime).toString())
                )
                // 调用原始回调
                callback?.invoke(result)
            }
        }

        // 如果视图存在且引擎状态为准备或启动，则标记为销毁并设置引擎状态为销毁
        if(surfaceView != null && surfaceView?.launched == true && (Cocos2dxLib.getEngineState() == Cocos2dxLib.L.PREPARE || Cocos2dxLib.getEngineState() == Cocos2dxLib.L.LAUNCH) ){
            // Only a launched surface in PREPARE or LAUNCH is switched to DESTROYING; from then on
            // invokeCallback drops events, while the status request below still goes out because
            // DESTROYING is not IDLE.
            surfaceView?.destroying = true
            Cocos2dxLib.setEngineState(Cocos2dxLib.L.DESTROYING)
        }

        // 如果游戏未正在运行，直接执行回调并清理资源
        if (!loading) {
            // Code -2 means the game was not loading; handleResult assigns pendingCallback before
            // the coroutine starts, so the coroutine finds it set, runs it once and clears it.
            handleResult(-2, null, wrappedCallback)
            AppUtils.launchWithDefaultScope {
                pendingCallback?.invoke()
                pendingCallback = null
            }
            return
        }

        // 如果游戏正在运行，尝试通过JavaScript获取当前状态
        if (callback != null && Cocos2dxLib.getEngineState() != Cocos2dxLib.L.IDLE) {
            // 发送获取状态信息的请求
            val action = StringDecoder.decode("dayoGetsmre")
            // The request carries only the identifier added below.
            val data = HashMap<String, Any>()

            // 设置获取状态的回调
            val internalCallback = object : Function1<CallBackEntity, Unit> {
                override fun invoke(result: CallBackEntity) {
                    // A -1 reply cleans up with that code and no result; any other reply passes
                    // its own code and result through, and in that branch pendingCallback is
                    // stored but not run here.
                    if (result.code == -1) {
                        // 如果请求失败，执行统一回调并清理引擎
                        handleResult(-1, null, wrappedCallback)
                        if (!loading) {
                            AppUtils.launchWithDefaultScope {
                                pendingCallback?.invoke()
                                pendingCallback = null
                            }
                        }
                    } else {
                        // 如果请求成功，执行统一回调
                        handleResult(result.code, result, wrappedCallback)
                    }
                }
            }

            // 缺少标识字段时补上
            if (!data.containsKey(StringDecoder.decode("gmIade"))) {
                data.put(StringDecoder.decode("gmIade"), userId)
            }

            // 延迟1秒后发送请求
            GlobalScope.launch {
                // The one-second wait runs on GlobalScope, not on scope; jsBridge is read only
                // after the wait, so if it has been cleared by then, nothing is sent and
                // internalCallback is never called.
                delay(1000L)
                jsBridge?.dispatchCommand(action, data as HashMap<String, Any?>, internalCallback)
            }
        } else {
            // 如果游戏未处于运行状态，执行统一回调并清理引擎
            handleResult(2, null, wrappedCallback)
            // Code 2 covers a null callback or an engine already in IDLE.
            AppUtils.launchWithDefaultScope {
                pendingCallback?.invoke()
                pendingCallback = null
            }
        }
    }

    /**
     * Common end of every shutdown path: stores the result handler for later, releases audio
     * focus, then clears references on the default scope, so the cleanup may finish after this
     * method returns.
     */
    fun handleResult(
        code: Int,
        result: CallBackEntity?,
        callback: ((CallBackEntity) -> Unit)?
    ) {
        Logger.DEFAULT.i("8ebee", "df90f5f80")
        // 包装回调，在回调执行后清理资源
        pendingCallback = ResultCallback(code, this, result, callback)
        // 释放音频焦点
        synchronized(
            Cocos2dxAudioFocusManager::class.java
        ) {
            // The lock is on the focus manager's class; h1 is set to null afterwards, so a second
            // call finds nothing to release.
            val focusView = Cocos2dxAudioFocusManager.h1
            if (focusView != null) {
                val audioManager =
                    focusView.context.getSystemService(
                        StringDecoder.decode("aidou")
                    ) as AudioManager
                // The outcome is only logged; AudioTask is posted to the focus view either way.
                if (audioManager.abandonAudioFocus(Cocos2dxAudioFocusManager.cv) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.d(
                        StringDecoder.decode("AursdnoieguFaMoac"),
                        StringDecoder.decode("ausdA bocnuoci!uFdndceeoas")
                    )
                } else {
                    Log.e(
                        StringDecoder.decode("AursdnoieguFaMoac"),
                        StringDecoder.decode("aus!dfnodoeFa Adlibnucoai")
                    )
                }
                focusView.postEvent(AudioTask())
                Cocos2dxAudioFocusManager.h1 = null
            }
        }
        // 清理资源
        AppUtils.launchWithDefaultScope {
            try {
                // The network callback is unregistered first because it needs context, which is
                // nulled right after.
                networkCallback?.let {
                    MessageUtils.unregisterNetworkCallback(context, it)
                }
                networkCallback = null
                context = null
                // Views are removed before the container is dropped, and the bridge's handler map
                // is cleared so commands registered earlier stop answering even through an old
                // reference to the bridge.
                container?.removeAllViews()
                container = null
                jsBridge?.let { it.commands.handlers.clear() }
                jsBridge = null
                accelerometer = null
                orientationHelper = null
                surfaceView = null
            } catch (e: Exception) {
                // An exception skips every clearing step after the one that threw; it is only
                // logged.
                Logger.DEFAULT.e("8ebee", "3d072" + e.message, e)
            }
        }
    }

}
