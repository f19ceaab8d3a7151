/*
 * Handles calls a running game makes into native code on behalf of one SocialGameHost. Each call
 * is logged, dropped when its gameId is not the host's gameId, and dispatched on the action
 * string. The matching branch may enter a chat room, set a one-time flag in KvStore, post a status
 * event, or post a close request to the host's view. The callback is then answered with a result
 * code and a data map. The handler keeps no state of its own. It shares CurrentChatRoom.id and
 * ChatRoomManager.roomConfig with the host, whose onDetached exits that room and clears that
 * config.
 */
package app.chatroom2

import android.text.TextUtils
import app.bridge.CallNativeCallback
import app.chatroom3.ChatRoomManager
import StringDecoder.StringDecoder
import app.core4.Logger
import app.event2.AppEventBus as EventBusHelper
import app.chatroom2.CallNativeCaller as NativeCallHandler
import app.live.ctrl.ValueBox
import app.dispatch2.LogJoin as BooleanAppender
import app.params.MapParamHelper
import app.chatroom2.ChatRoomListener as ChatRoomEnterListener
import app.ui12.KvStore
import app.user3.UserManager
import com.prirerex.lib.game.model.bridge.CallNativeModel
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData

/**
 * owner supplies the gameId used to filter calls, the view model handed to the room listener, and
 * the view that close requests are posted to.
 */
class GameBridgeHandler(val owner: SocialGameActivity) : NativeCallHandler {
    override fun handle(
        action: String,
        model: CallNativeModel,
        callback: CallNativeCallback
    ) {
        Logger.log(
            StringDecoder.decode("SmllraoarneicGoelCot"),
            StringDecoder.decode("otda:vaceNli Cn:lm") + action + StringDecoder.decode(" model:") + model
        )
        // Calls for another game return here without invoking the callback, so such a caller never
        // receives a result.
        if (model.gameId != owner.gameId) {
            return
        }
        // The result starts at 1 and stays 1 for unmatched actions and for branches that do not
        // lower it. The negative codes below mark rejected input.
        var result: Int = 1
        val data = hashMapOf<String, Any>()
        when (action) {
            StringDecoder.decode("rNifoetrigetsy") -> {
                // A missing value or a value that is not a String gives null here.
                val params: String? = model.data?.get(StringDecoder.decode("cDhnleaIn")) as? String
                Logger.log(
                    StringDecoder.decode("SmllraoarneicGoelCot"),
                    StringDecoder.decode("ltimRhCaogoon,") + params + StringDecoder.decode(",trdah=e") + Thread.currentThread().name
                )
                // Null and empty values both skip entering the room. TextUtils.isEmpty treats null
                // as empty, so both cases reach the -100 result below.
                if (params != null) {
                    val viewModel = owner.getViewModel()
                    if (!TextUtils.isEmpty(params)) {
                        // The id is stored before entering so that onDetached can later exit this
                        // same room.
                        CurrentChatRoom.id = params
                        EnterChatRoomData(params).run {
                            val user = UserManager.getCurrentUser()
                            this.setNick(user?.nickName)
                            val user2 = UserManager.getCurrentUser()
                            this.setAvatar(user2?.avatarUrl)
                            this.setExtension(null)
                            // The room listener is installed right after the enter call and wraps
                            // the host's view model.
                            ChatRoomManager.enterRoom(this, 1)
                            ChatRoomManager.roomConfig = ChatRoomEnterListener(viewModel)
                        }
                    }
                }
                if (TextUtils.isEmpty(params)) {
                    result = -100
                }
            }

            StringDecoder.decode("cdieeGkhuc") -> {
                // Only an Int survives the check below. A Long or String value becomes null, so 1L
                // still yields -103.
                var type = model.data?.get(StringDecoder.decode("tyep"))
                if (type is Int) {

                } else {
                    type = null
                }
                Logger.log(
                    StringDecoder.decode("SmllraoarneicGoelCot"),
                    StringDecoder.decode("g_UeDIaEtMEC H=GC eC_pyKmD") + type
                )
                // Any value other than the Int 1, including null, is rejected with -103 and data
                // stays empty.
                if (type == null || type != 1) {
                    result = -103
                    Logger.e(
                        StringDecoder.decode("SmllraoarneicGoelCot"),
                        StringDecoder.decode("g_UoC_nMIdEgCiHeG a EreKCmDD")
                    )
                } else {
                    // Only the first accepted call, while the stored flag is false, puts a value
                    // into data. It then stores true under the key returned by MapParamHelper.
                    // Later calls answer 1 with an empty map.
                    if (!KvStore.getBoolean(
                            StringDecoder.decode("igeds_mseohuam_aml_a__wbiksdon")
                        )
                    ) {
                        result = 1
                        val key = MapParamHelper.putAndDecode(
                            "oiGwuehSdon",
                            data,
                            StringDecoder.decode("cdm"),
                            "igeds_mseohuam_aml_a__wbiksdon"
                        )
                        KvStore.put(true, key)
                    }
                }
            }

            StringDecoder.decode("nmoSfutaGetitays") -> {
                val txt: String? = model.data?.get(StringDecoder.decode("sautst")) as? String
                BooleanAppender.log(
                    "gt a s=eatmus",
                    StringBuilder(),
                    txt,
                    StringDecoder.decode("SmllraoarneicGoelCot")
                )
                // Only null is filtered out. An empty status string is still posted as ValueBox
                // code 4184.
                if (txt != null) {
                    EventBusHelper.post(ValueBox(4184, txt))
                }
            }

            StringDecoder.decode("cicAtnciokl") -> {
                // Closing is posted to the view's queue, so the callback below answers with result
                // 1 before the close runs.
                owner.view.post(Runnable { handleCloseGame(model, result, owner) })
            }
        }
        // The callback runs once for every call that passed the gameId check, including actions
        // that match no branch.
        callback.invoke(result, data)
    }

    /**
     * The game asked to be closed (posted from [handle], after the callback answered [result]):
     * the game view is hidden inside the live room, otherwise its activity finishes
     * ([SocialGameHost.closeOrExit]). [model] and [result] are what the call carried; closing needs
     * neither.
     */
    private fun handleCloseGame(model: CallNativeModel, result: Int, owner: SocialGameActivity) {
        SocialGameHost.closeOrExit(owner)
    }

}
