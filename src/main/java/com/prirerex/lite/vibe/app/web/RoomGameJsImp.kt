/*
 * Bridges a mini-game page in a WebView to the native room: the page calls the JavascriptInterface
 * methods, and each one either forwards to the GemDialogHelper controller, posts a GameStatusEvent
 * on the EventBus, or finishes the activity. entranceType decides which of these happens on close
 * and destroy, and which status updates getConfig sends back. Native-to-page messages go through
 * callJs, which runs a script string on the WebView's thread. Mall info and game actions are only
 * forwarded when the controller's callback is GamePlatform.BaiShun.
 */
package com.prirerex.lite.vibe.app.web

import kotlinx.coroutines.Dispatchers
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.event2.EventBus
import com.prirerex.lite.vibe.app.lib_commons.base.BaseJsImp
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import com.google.gson.Gson
import config.AppConfig
import app.service.ServiceLocator
import app.upload.model.GameStatusEvent
import app.game.GameConfig2
import app.game.GameParams
import app.game.GemDialogHelper
import app.game.GemType
import kotlinx.coroutines.launch
import app.core4.Logger
import app.mall.GetMallInfoScene as MallInfoScene
import org.json.JSONObject
import app.settings4.GameType as GamePlatform
import live.audit.LiveRoomActions as UrlHandler
import live.audit.LiveRoomActions as WebPageLauncher
import app.live.ctrl.ValueBox as GameStatusMessage
import StringDecoder.StringDecoder
import app.user3.UserManager
import java.util.HashMap

/**
 * 小游戏js交互
 */
class RoomGameJsImp(
    activity: AppCompatActivity,
    webView: WebView,
    private val controller: GemDialogHelper,
    private val liveId: String? = null,
    private val gameConfig: LiveGameConfig? = null,
    val entranceType: Int = ENTRANCE_LIVE
) : BaseJsImp(activity, webView) {

    /**
     * Entrance codes passed as entranceType; ENTRANCE_MAIN owns its activity, so only that
     * entrance finishes it from destroy and closeGamePage.
     */
    companion object {
        const val ENTRANCE_LIVE: Int = 0

        const val ENTRANCE_GAME: Int = 1

        const val ENTRANCE_MAIN: Int = 2

        const val ENTRANCE_PARTY: Int = 3

        /**
         * 是否跳过百顺游戏
         */
        const val SKIP_BS_GAME = true
    }

    /**
     * Builds a one-entry-plus-type map, serializes it with Gson and wraps it as a call with the
     * JSON as its argument. A non-zero subtype replaces the status entry, so gameActionUpdate(2,
     * 0) sends type 2 with status 0, and the status value is only sent when subtype is 0.
     */
    private fun gameActionUpdate(type: Int, status: Int = 0, subtype: Int = 0) {
        val map = HashMap<String, Int>()
        map[StringDecoder.decode("tyep")] = type
        if (subtype != 0) {
            map[StringDecoder.decode("mSiutzietniams")] = subtype
        } else {
            map[StringDecoder.decode("sutsotShaw")] = status
        }
        val json = Gson().toJson(map)
        val msg = StringDecoder.decode("go(nmdteetacpUAai") + "$json)"
        Logger.d(
            StringDecoder.decode("BGMSEA"),
            StringDecoder.decode("go:bampCp UarAekat cs amdsjeclni asilta") + msg
        )
        callJs(msg)
    }

    /**
     * Dismisses the game dialog and posts the same hidden-with-audio event used by foldGame and by
     * closeGamePage outside the main entrance.
     */
    @JavascriptInterface
    fun onClickFold(json: String? = null) {
        Logger.d(StringDecoder.decode("JOYGAME"), StringDecoder.decode("ooclCiF dknl") + json)
        controller.dismiss()
        EventBus.post(
            GameStatusEvent(
                isVisiable = false,
                isAudio = true,
                silentDuration = 4
            )
        )
    }

    @JavascriptInterface
    fun clickRecharge() {
        controller.startRecharge()
    }

    @JavascriptInterface
    fun newTppClose() {
        controller.finishActivity()
    }

    /**
     * With null params the defaults apply (gemType 1, not BS); an unknown gemType maps to
     * NormalGem.
     */
    @JavascriptInterface
    fun onFlatNotEnoughBalance(params: String? = null) {
        // 游戏余额不足
        Logger.d(StringDecoder.decode("JOYGAME"), StringDecoder.decode("otaFocoaNnnnButaEh egll") + params)

        // If params is present but lacks a key, getInt/getBoolean throws, and onFailure falls back
        // to plain recharge instead of the gem request.
        runCatching {
            val jsonObject = params?.let { JSONObject(it) }
            val gemType = jsonObject?.getInt(StringDecoder.decode("gemType")) ?: 1
            val isBs = jsonObject?.getBoolean(StringDecoder.decode("hseatB")) ?: false
            val gemTypeEnum =
                GemType.values().find { it.value() == gemType } ?: GemType.NormalGem
            controller.onGemRequest(gemTypeEnum, isBs)
        }.onFailure {
            controller.startRecharge()
        }

    }

    @JavascriptInterface
    fun loadSuccess() {
        Logger.d(StringDecoder.decode("JOYGAME"), StringDecoder.decode("lecucsdasSo"))
        // Marks the controller as muted once the page reports it has loaded.
        controller.muted = true
    }

    /**
     * Unlike onClickFold, this only posts the fold event and leaves the controller's dialog state
     * alone.
     */
    @JavascriptInterface
    fun foldGame(json: String? = null) {
        Logger.d(StringDecoder.decode("BGMSEA"), StringDecoder.decode("f:e laGomd"))
        EventBus.post(
            GameStatusEvent(
                isVisiable = false,
                isAudio = true,
                silentDuration = 4
            )
        )
    }

    @JavascriptInterface
    fun destroy(json: String) {
        // Other entrances ignore this call, so their hosting screen stays open.
        if (entranceType == ENTRANCE_MAIN) {
            // 只有主页入口才需要调用该方法 关闭游戏页面
            activity?.finish()
        }
    }

    @JavascriptInterface
    fun openFreeGameGemPage(json: String? = null) {
        Logger.d(StringDecoder.decode("JOYGAME"), StringDecoder.decode("oGaePeeeFpmegnmaeGr"))
        // JavascriptInterface methods run on a WebView background thread, so opening the page is
        // posted to the WebView's UI thread.
        web.post {
            val url = AppConfig.h5BaseUrl + StringDecoder.decode("/mgeeeeaxg--hrfcen")
            if (url.isNotEmpty()) {
                ServiceLocator.get(WebPageLauncher::class.java).openPage(controller.activity, url)
            }
        }
    }

    @JavascriptInterface
    fun checkGuide(json: String? = null) {
        Logger.d(StringDecoder.decode("JOYGAME"), StringDecoder.decode("cdieeGkhuc"))
        web.post {
            // Focus changes on a view must happen on its UI thread, hence the post.
            web.requestFocus()
        }
    }

    @JavascriptInterface
    fun gameLoaded(json: String?) {
        Logger.d(StringDecoder.decode("BGMSEA"), StringDecoder.decode("gL eomaedteagd"))
        val scene = MallInfoScene.GET_MALL_INFO_SCENE_BS
        // 商城信息只在百顺游戏中加载
        if (controller.callback == GamePlatform.BaiShun) {
            // Mall loading runs on the IO dispatcher inside the controller's lifecycle scope, so
            // it stops with that owner.
            controller.lifecycleOwner.launch(Dispatchers.IO) {
                controller.loadMallInfo(scene)
            }
        }
    }

    @JavascriptInterface
    fun gameRecharge(json: String) {
        Logger.d(StringDecoder.decode("BGMSEA"), StringDecoder.decode("gR etam egeahcgre") + json)
        controller.startRecharge()
    }

    @JavascriptInterface
    fun recharge() {
        controller.startRecharge()
    }

    @JavascriptInterface
    fun getConfig(param: String) {
        Logger.d(StringDecoder.decode("BGMSEA"), StringDecoder.decode("gogeifg Cttne"))
        // Reads the callback name, answers it with GameParams built from gameConfig (or a default
        // GameParams when there is none), then sends status updates. A malformed param is caught
        // and logged, so neither the callback nor the updates happen.
        try {
            val jsonObject = JSONObject(param)
            val jsonName = jsonObject.optString(StringDecoder.decode("jcakCllsba")).toString()
            val params = gameConfig?.run {
                GameParams(
                    appChannel ?: StringDecoder.decode(""),
                    appId,
                    userId ?: StringDecoder.decode(""),
                    code ?: StringDecoder.decode(""),
                    roomId ?: StringDecoder.decode(""),
                    gameMode ?: StringDecoder.decode(""),
                    language ?: StringDecoder.decode(""),
                    GameConfig2(
                        this.gameConfig?.sceneMode ?: 0,
                        this.gameConfig?.currencyIcon ?: StringDecoder.decode("")
                    ),
                    gsp,
                )
            } ?: GameParams()
            // Produces a call such as cb({...}) with the serialized params as the single argument.
            val json = "$jsonName(${Gson().toJson(params)})"
            // Only names that pass isCallbackName are put into the script; any other name skips
            // the callback, but the status updates below still run.
            if (isCallbackName(jsonName)) {
                callJs(json)
            }

            // Live and party entrances get both updates (2, then 2007 with status 1), main gets
            // only 2007, and game gets only 2.
            if (entranceType != ENTRANCE_MAIN) {
                gameActionUpdate(2, 0)

            }
            if (entranceType != ENTRANCE_GAME) {
                gameActionUpdate(2007, 1)

            }

            Logger.d(
                StringDecoder.decode("BGMSEA"),
                StringDecoder.decode("gglre c fbsik CmjassantapiolaC :") + json
            )
        } catch (e: Exception) {
            Logger.d(StringDecoder.decode("BGMSEA"), StringDecoder.decode("gg  trfC:renreooi") + e)
        }
    }

    @JavascriptInterface
    fun postMessage(param: String) {
        // 打印参数
        runCatching {
            // Missing fields fall back through optString rather than throwing; only unparsable
            // JSON reaches onFailure.
            val jsonObject = JSONObject(param)
            val module = jsonObject.optString(StringDecoder.decode("mdloeu"), StringDecoder.decode(""))
            val op = jsonObject.optString(StringDecoder.decode("mtoedh"), StringDecoder.decode(""))
            val data = jsonObject.optString(StringDecoder.decode("daat"), StringDecoder.decode(""))
            val callback = jsonObject.optString(StringDecoder.decode("calcalkb"), StringDecoder.decode(""))

            Logger.d(
                StringDecoder.decode("CSAHR"),
                StringDecoder.decode("module:") + module + StringDecoder.decode(",: eohmdt") + op +
                    StringDecoder.decode(", data ") + data + StringDecoder.decode(",cbla ackl ") + callback
            )

            // module is matched against plain literals, while op values are matched against
            // decoded strings; unknown modules and ops are ignored.
            when (module) {
                "data" -> {
                    when (op) {
                        StringDecoder.decode("oaetGhSagnneCemat") -> {}

                        StringDecoder.decode("cqleRtien") -> {
                            // Asset fetching is suspended work in the controller's lifecycle
                            // scope; the page's callback name is passed through for the reply.
                            controller.lifecycleOwner.launch {
                                controller.fetchAssets(data, callback)
                            }
                        }

                        StringDecoder.decode("gaaemasBPetrs") -> {
                            // isFreeGift is true only for the main entrance; a null liveId is
                            // replaced by a default string.
                            controller.notifyPayment(
                                callback,
                                UserManager.getUid(),
                                liveId ?: StringDecoder.decode(""),
                                isFreeGift = entranceType == ENTRANCE_MAIN
                            )
                        }

                        StringDecoder.decode("oalreMcnadpeegRoh") -> controller.startRecharge()
                        StringDecoder.decode("reEtvtopnre") -> {}
                        StringDecoder.decode("otnaBeGem") -> {}
                    }
                }

                "ui" -> {
                    when (op) {
                        "jumpNative" -> {}

                        //H5 关闭页面
                        "closeGamePage" -> {
                            // The main entrance closes its activity; every other entrance only
                            // hides the game through the fold event.
                            when (entranceType) {
                                ENTRANCE_MAIN -> activity?.finish()
                                else -> {
                                    EventBus.post(
                                        GameStatusEvent(
                                            isVisiable = false,
                                            isAudio = true,
                                            silentDuration = 4
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }.onFailure {
            Logger.d(StringDecoder.decode("CSAHR"), StringDecoder.decode("pars etr segrsoeMo") + it)
        }
    }

    @JavascriptInterface
    fun sendGameAction(params: String) {
        Logger.d(StringDecoder.decode("BGMSEA"), StringDecoder.decode("sAnimd neatcGoe") + params)
        runCatching {
            // Both the integer type and the nested object are required; a missing one throws and
            // is only logged.
            val jsonObject = JSONObject(params)
            val type = jsonObject.getInt(StringDecoder.decode("tyep"))
            val gameJsonObject = jsonObject.getJSONObject(StringDecoder.decode("prmasa"))
            // 游戏动作只转发给百顺游戏
            if (controller.callback == GamePlatform.BaiShun) {
                controller.lifecycleOwner.launch {
                    controller.handleGameAction(type, gameJsonObject)
                }
            }
        }.onFailure {
            Logger.d(StringDecoder.decode("BGMSEA"), StringDecoder.decode("sAanirelmutefoaGc  endi") + it)
        }
    }

    @JavascriptInterface
    fun foldGameStatus(param: String) {
        Logger.d(StringDecoder.decode("BGMSEA"), StringDecoder.decode("fSp trds=t ulaeGsmom :aaa") + param)
        // Forwards the raw string unparsed, tagged with the fixed code, for whoever handles
        // GameStatusMessage.
        EventBus.post(GameStatusMessage(4184, param))
    }

    @JavascriptInterface
    fun openUrl(url: String) {
        Logger.d(StringDecoder.decode("JOYGAME"), StringDecoder.decode("o  ll: mUprU=nujepr") + url)
        // Inside apply, this is the activity, which is passed as the context; with no activity
        // nothing is opened.
        activity?.apply {
            web.post {
                ServiceLocator.get(UrlHandler::class.java).openPage(this, url)
            }
        }
    }

    /**
     * 按钻石类型处理充值：action 为 0 时弹出钻石请求，否则普通钻石直接充值
     */
    private fun gameRecharge(type: Int, gemType: Int, action: Int) {
        Logger.d(
            StringDecoder.decode("BGMSEA"),
            StringDecoder.decode("gR etam egeahcgre") + type + " " + gemType + " " + action
        )
        // Unknown gem values fall back to NormalGem, as in onFlatNotEnoughBalance.
        val gemTypeEnum =
            GemType.values().find { it.value() == gemType } ?: GemType.NormalGem

        if (action == 0) {
            // type 1 becomes the boolean flag of onGemRequest, so gameRecharge(1, 2, 0) asks for
            // the matching gem with that flag set.
            controller.onGemRequest(gemTypeEnum, type == 1)
        } else {
            // With a non-zero action only NormalGem starts a recharge; other gem types do nothing.
            when (gemTypeEnum) {
                GemType.NormalGem -> controller.startRecharge()
                else -> {}
            }
        }

    }

    /**
     * Accepts one or more dot-separated identifiers, each starting with a letter, underscore or $
     * followed by word characters or $. For example, window.cb passes, while cb() or a name with
     * spaces fails.
     */
    private fun isCallbackName(name: String): Boolean =
        name.matches(Regex("[A-Za-z_\$][\\w\$]*(\\.[A-Za-z_\$][\\w\$]*)*"))

    private fun callJs(msg: String) {
        // loadUrl must run on the WebView's UI thread; the message is logged after the load is
        // issued.
        web.post {
            web.loadUrl(StringDecoder.decode("jprci:avtsa") + msg)
            Logger.d(StringDecoder.decode("BGMSEA"), StringDecoder.decode("cal:sl J") + msg)
        }
    }

}
