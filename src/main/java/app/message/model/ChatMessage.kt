/*
 * Wraps an optional IM message with its push category and business payload. When a message is
 * given, the init block derives both the type and the payload from it, overriding any values
 * passed to the constructor; with a null message, the constructor values stay as given.
 */
package app.message.model

import app.config.PushMessage
import app.msgmodel.MessagePair
import app.msgmodel.MessageType
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * IM消息汇总
 * @param message 具体IM消息
 * @param category 推送消息种类
 * @param payload Push Message(业务方Payload)
 */
data class ChatMessage(
    val message: IMMessage? = null,

    val category: MessagePair? = null,

    var payload: PushMessage? = null,

    var type : MessageType = MessageType.IM
){
    init {
        //get message type from remote extension
        if (message != null) {
            // A missing extension, a missing key or a non-String value all yield null, which falls
            // to the else branch and leaves the type as IM.
            val ms = message.remoteExtension?.get("ms_orgmf") as? String
            // Each recognised fixed string maps to exactly one message type, and any other value
            // maps to IM.
            type = when (ms) {
                "monocieen_mtt"-> MessageType.MOMENT_NOTICE
                "cu_nphmmsoo"-> MessageType.COMMON_PUSH
                "rrhs_ohuusup_h"-> MessageType.ANCHOR_RUSH_HOUR_PUSH
                "c_eticech_onkin"-> MessageType.SIGN_IN
                "hrehmodenqmonar__cc"-> MessageType.RECOMMEND_ANCHOR
                "cmkoemttior__ahc_a"-> MessageType.RECOMMEND_CHATROOM
                "se_nblmmlou"-> MessageType.SUMMON_BELL
                "r_eetgsnomaalsie" -> MessageType.RELATION_MESSAGE
                "gv_uopnetiri" -> MessageType.GROUP_INVITE
                "reeoagcm_" -> MessageType.RECOMMEND_GAME
                "reeoilcv_" -> MessageType.RECOMMEND_LIVE
                "svreanlroht_a_tci" -> MessageType.ANCHOR_LIVE
                "snowdinorutnwec_pu_" -> MessageType.SUPER_WIN
                "ouoprhic__esnlnanh" -> MessageType.ANCHOR_ONLINE
                "mciym_ddhoerntran_l" -> MessageType.VIP_CARD
                "sor_osrameh" -> MessageType.SHARE_LIVE_ROOM
                else -> MessageType.IM
            }
        }

        if (message != null) {
            // A null push payload is replaced by an empty map, so parse runs for every non-null
            // message and its result always replaces the payload.
            payload = PushMessage.factory.parse(message.pushPayload ?: emptyMap(), message)
        }
    }
}
