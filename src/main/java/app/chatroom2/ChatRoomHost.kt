/*
 * Wraps an optional GameViewBridge delegate and forwards each bridge call to it, so while delegate
 * is null most calls silently do nothing. setCallBack wraps the caller's callback so that every
 * result is also logged by success or failure, then stops a sound effect and an RTC effect.
 * loadConfig decides useNative from the URL's scheme prefix and an optional query parameter, and
 * keeps the parsed query in extras. loadGame always reports an error to its callback.
 */
package app.chatroom2

import StringDecoder.StringDecoder
import android.view.View
import app.core2.EngineMarker
import app.core2.GameViewBridge
import app.core4.Logger
import app.gameload.GameLoadCallback
import app.dispatch3.ErrorLog
import app.viewmodel2.JsBridgeHandler
import app.live.rtc.RtcManager
import app.livecall.DebugFieldFormatter
import app.upload4.Analytics as FlagLogger
import app.chatroom2.ResultCallback
import config.ParamSink as TouchListener
import app.config15.ConfigReader
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.game.model.bridge.CallBackEntity

class ChatRoomHost : GameViewBridge {

    /**
     * Every bridge call is forwarded to this object; it is never set here, so it must be assigned
     * from outside before the calls have any effect.
     */
    internal var delegate: GameViewBridge? = null
    var useNative: Boolean = true
    var extras: HashMap<String, Any?> = HashMap()

    private val serviceLazy = lazy { AppJoint.get(ConfigReader::class.java) }

    /**
     * The ConfigReader is looked up through AppJoint on the first read of service, not when the
     * host is built.
     */
    internal val service: ConfigReader by serviceLazy

    /**
     * Unlike the other forwarding calls, this one throws NullPointerException when delegate is
     * null.
     */
    override fun getEngineHandle(): EngineMarker? = delegate!!.engineHandle



    /**
     * let runs even for a null handler, so null is forwarded to the delegate unchanged.
     */
    override fun setSurfaceCallback(chatViewModel: JsBridgeHandler?) {chatViewModel.let { delegate?.setSurfaceCallback(it) } }

    override fun setTouchListener(listener: TouchListener) {
        delegate?.setTouchListener(listener)
    }

    override fun getView(): View? = delegate?.view

    override fun setEventListener(listener: GameBridgeHandler) {
        delegate?.setEventListener(listener)
    }

    override fun setFrameListener(listener: ResultCallback) {
        delegate?.setFrameListener(listener)
    }

    override fun invokeCallback(callbackId: String, result: HashMap<Any?, Any?>) {
        delegate?.invokeCallback(callbackId, result)
    }

    // The delegate gets a callback that passes the result to the given callback and logs it.
    override fun setCallBack(callBack: (cb: CallBackEntity) -> Unit) {
        // The caller's callback runs first; the log then records success, or on failure appends
        // cb.code and cb.msg.
        delegate?.setCallBack { cb ->
            callBack(cb)
            if (cb.isSuccess()) {
                Logger.log(StringDecoder.decode("SmoHaeeaGepicllr"), StringDecoder.decode("dgcourc s atsyesemes"))
            } else {
                Logger.log(StringDecoder.decode("SmoHaeeaGepicllr"), StringDecoder.decode("dglsed cyomei oraa:eft,") + cb.code + StringDecoder.decode(",gs:m") + cb.msg)
            }
        }
        // Runs whether or not a delegate exists, every time a callback is registered.
        SoundEffectPlayer.effectPlayer?.cancel(null)
        RtcManager.stopEffect(6668889)
    }

    /**
     * Loads game [gameId] and tells [callback] how it goes. The tree holds no game engine to load it into (this
     * host's delegate stays unset), so the load reports a failure (a plain stand-in for the engine).
     */
    fun loadGame(gameId: String, callback: GameLoadCallback) {
        callback.onError(IllegalStateException("no game engine for game $gameId"))
    }

    fun loadConfig(url: String): Boolean {
        // The URL is lowercased first, so the prefix match ignores case.
        val isHttp = url.lowercase().startsWith(StringDecoder.decode("htpt"))
        // By default, useNative is true exactly when the prefix check fails.
        useNative = isHttp == false
        DebugFieldFormatter.logFlag("isHttp=", StringBuilder(), isHttp, StringDecoder.decode("SmoHaeeaGepicllr"))
        var map = HashMap<String, Any?>()
        // If parsing throws, the error is logged and map stays empty, so any earlier extras are
        // replaced by an empty map.
        try { map = WebUtils.parseQuery(url) } catch (e: Exception) { ErrorLog.log("uereprrsr o ira ", StringBuilder(), e, Logger, StringDecoder.decode("SmnascsiaarauBMeGlgeo")) }
        extras = map
        // When the key is present it overrides the scheme-based choice, and only a value equal to
        // "native" in any case gives true; a null value becomes the text "null" and gives false.
        if (map.containsKey(StringDecoder.decode("oepnytep_"))) useNative = extras[StringDecoder.decode("oepnytep_")].toString().lowercase() == "native"
        FlagLogger.logAppended(StringBuilder().append(StringDecoder.decode("iGtsem=aevNai")), useNative, StringDecoder.decode("SmoHaeeaGepicllr"))
        return useNative
    }
}
