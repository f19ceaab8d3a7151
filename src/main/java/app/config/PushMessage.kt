/*
 * Turns a push payload map into one typed message by reading its attachment and its service type.
 * parse first takes the attachment from the payload, either as a map or as a JSON string it parses
 * with Gson, and returns null when neither works. It logs the attachment, then picks a branch by
 * the payload's service-type string. Each branch copies attachment values into the matching
 * subtype's constructor by position. Only the chat branch reads the NIMMessage, and an unknown
 * service type yields null.
 */
package app.config

import StringDecoder.StringDecoder
import app.core4.Logger
import app.json2.JsonHelper
import com.netease.nimlib.sdk.msg.model.NIMMessage

/**
 * Sealed, so parse can only return subtypes declared in this package, and a when over a
 * PushMessage can list them all.
 */
sealed class PushMessage {

    companion object PushMessageFactory {
        /** The factory itself, as callers that name it `PushMessage.factory` reach it. */
        val factory: PushMessageFactory get() = this

        /**
         * Returns null when the attachment is missing or cannot be parsed, or when the service
         * type is unknown; m may be null and is read only by the chat branch.
         */
        fun parse(payload: Map<String, Any?>, m: NIMMessage?): PushMessage? {
            // The attachment arrives either as a map or as a JSON string
            var attachment = payload[StringDecoder.decode("aa_ndaittoc")] as? Map<String, Any?> ?:
                (payload[StringDecoder.decode("aa_ndaittoc")] as? String)?.let { jsonString ->
                    runCatching { JsonHelper.MapAdapterGson.gson.fromJson<Any?>(jsonString, Map::class.java) }
                        .getOrNull() as? Map<String, Any?>
                }
                ?: return null

            // Logs the whole attachment at debug level before a branch is chosen, so payloads with
            // unknown service types still appear in the log.
            Logger.d(StringDecoder.decode("PonPtscholaDAdityaaau"),
                StringDecoder.decode("aanitod a ct") + attachment)

            // The service type comes from the outer payload, not the attachment, and is matched by
            // string equality, so a missing key or a non-matching value falls through to else.
            val serviceType = payload[StringDecoder.decode("atocni")]
            return when (serviceType) {
                "super_win" -> { // 中奖消息
                    val main = attachment[StringDecoder.decode("aiudcron_h")]?.toString() ?: StringDecoder.decode("")
                    val roomId = attachment[StringDecoder.decode("live_id")]?.toString() ?: StringDecoder.decode("")
                    // A missing or non-integer value gives -1; for example "250" gives 250, while
                    // "abc" or "12.5" gives -1.
                    val money = attachment[StringDecoder.decode("rodawrcsn_ei")]?.toString()
                        ?.toIntOrNull()
                        ?: -1
                    ErrorConfig(main, roomId,money)
                }
                "live" -> { // 直播提醒消息
                    val main = attachment[StringDecoder.decode("aiudcron_h")]?.toString() ?: StringDecoder.decode("")
                    val anchorId = attachment[StringDecoder.decode("live_id")]?.toString() ?: StringDecoder.decode("")
                    val status = attachment[StringDecoder.decode("levrvc_ioe")]?.toString() ?: StringDecoder.decode("")
                    val title = attachment[StringDecoder.decode("tltei")]?.toString() ?: StringDecoder.decode("")
                    val cover = attachment[StringDecoder.decode("seu_tiblt")]?.toString() ?: StringDecoder.decode("")
                    // Arguments follow LiveMessage's declared order of main, anchorId, status,
                    // title and cover, so reordering either side swaps fields.
                    LiveMessage(main, anchorId, status, title,cover)
                }
                "moment_notice" -> { // 动态通知
                    // Unlike most branches, these reads have no fallback, so each missing key
                    // leaves that MomentNoticeMessage field null.
                    val title = attachment[StringDecoder.decode("tltei")]?.toString()
                    val content = attachment[StringDecoder.decode("seu_tiblt")]?.toString()
                    val icon = attachment[StringDecoder.decode("aiudcron_h")]?.toString()
                    val cover = attachment[StringDecoder.decode("cevro")]?.toString()
                    val videoUrl = attachment[StringDecoder.decode("aaavrt")]?.toString()
                    MomentNoticeMessage(title, content, icon,cover,videoUrl)
                }
                "reco_live" -> { // 推荐直播消息
                    val main = attachment[StringDecoder.decode("tltei")]?.toString() ?: StringDecoder.decode("")
                    val sec = attachment[StringDecoder.decode("content")]?.toString() ?: StringDecoder.decode("")
                    val extraAvatar = attachment[StringDecoder.decode("cloeu_vrr")]?.toString() ?: StringDecoder.decode("")
                    val extraText1 = attachment[StringDecoder.decode("eugm_l_drin")]?.toString() ?: StringDecoder.decode("")
                    val extraText2 = attachment[StringDecoder.decode("mugm_l_drii")]?.toString() ?: StringDecoder.decode("")
                    val buttonText = attachment[StringDecoder.decode("aiudcron_h")]?.toString() ?: StringDecoder.decode("")
                    val buttonAction = attachment[StringDecoder.decode("live_id")]?.toString() ?: StringDecoder.decode("")
                    // Arguments go by position with extraAvatar first, then main and sec, so this
                    // order must stay in step with PaymentDialogConfig's parameters.
                    PaymentDialogConfig(extraAvatar, main, sec, extraText1, extraText2, buttonText, buttonAction)
                }
                "game_center" -> { // 游戏中心消息
                    val soloMode = attachment[StringDecoder.decode("tltei")]?.toString() ?: StringDecoder.decode("")
                    val squadMode = attachment[StringDecoder.decode("content")]?.toString() ?: StringDecoder.decode("")
                    val teams = attachment[StringDecoder.decode("cloeu_vrr")]?.toString() ?: StringDecoder.decode("")
                    val broadcasts = attachment[StringDecoder.decode("eugm_l_drin")]?.toString() ?: StringDecoder.decode("")

                    val timeSlots = attachment[StringDecoder.decode("game_id")]?.toString() ?: StringDecoder.decode("")
                    // Positional mapping: teams fills main, soloMode fills sec, squadMode fills
                    // extraAvatar, broadcasts fills buttonText1 and timeSlots fills buttonText2.
                    GameCenterMessage(teams,soloMode,squadMode,broadcasts,timeSlots)
                }
                "common_push" -> { // 通用推送消息
                    val header = attachment[StringDecoder.decode("cloeu_vrr")]?.toString() ?: StringDecoder.decode("")
                    // A missing or non-integer value gives 1; for example "3" gives 3 and "x"
                    // gives 1.
                    val adType = attachment[StringDecoder.decode("cys_teevlro")]?.toString()?.toIntOrNull() ?: 1
                    // For tags and scores, any value that is not a List, including a missing key,
                    // becomes an empty list rather than null.
                    val tags = attachment[StringDecoder.decode("beristgl_dano_gcro")] as? List<String> ?: emptyList()
                    val scores = attachment[StringDecoder.decode("bersnogot_ec__irsfgdolaft")] as? List<Float> ?: emptyList()
                    // These six fields have no fallback and stay null when their keys are missing.
                    val adLabel = attachment[StringDecoder.decode("bnkrdoruuca_gl")]?.toString()
                    val adTitle = attachment[StringDecoder.decode("tltei")]?.toString()
                    val jumpUrl = attachment[StringDecoder.decode("tlc_orltoei")]?.toString()
                    val bodyContent = attachment[StringDecoder.decode("content")]?.toString()
                    val updateDate = attachment[StringDecoder.decode("cceoolrt_tnon")]?.toString()
                    val moreInfo = attachment[StringDecoder.decode("depniekl")]?.toString()

                    CommonPushMessage(header,adType,tags,scores,adLabel,adTitle,jumpUrl,bodyContent,updateDate,moreInfo)
                }
                "relation_message" -> { // 关系链通知消息
                    // Only this one key is read; its value becomes the RelationMessage text, or
                    // null when it is absent.
                    val title = attachment[StringDecoder.decode("depniekl")]?.toString()
                    RelationMessage(title)
                }
                "chat" -> { // 聊天消息
                    val title = attachment[StringDecoder.decode("sneec")]?.toString() ?: StringDecoder.decode("")
                    // The content is the sender account of the NIMMessage rather than an
                    // attachment value, so it falls back when m is null or has no sender account.
                    val content = m?.fromAccount ?: StringDecoder.decode("")
                    val icon = attachment[StringDecoder.decode("aeg")]?.toString() ?: StringDecoder.decode("")
                    val cover = attachment[StringDecoder.decode("co_ocuni")]?.toString() ?: StringDecoder.decode("")

                    val time = attachment[StringDecoder.decode("mgisd_")]?.toString() ?: StringDecoder.decode("")

                    // PromptConfig takes title, content, icon, cover and time by position.
                    PromptConfig(title,content,icon,cover,time)
                }
                else -> null
            }
        }
    }
}
