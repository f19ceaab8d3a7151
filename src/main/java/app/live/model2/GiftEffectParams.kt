package app.live.model2

import android.view.ViewGroup
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * gift, giftUrl, comboText, level and type have no defaults and must always be passed; count
 * defaults to -1 and duration to 1.
 */
data class GiftEffectParams(
    val container: ViewGroup? = null,  // 容器
    val name: String = "",  // 礼物名称
    val iconUrl: String = "",  // 图标链接
    val description: String = "",  // 礼物描述
    val count: Int = -1,  // 数量
    val gift: GiftInfo,  // 礼物信息，类型为 GiftInfo 数据类
    val giftUrl: String,  // 礼物图片链接
    val comboText: String,  // 连击文字
    val level: Int,  // 等级
    val message: String? = null,  // 信息
    val target: String? = null,  // 目标用户
    val user: UserInfo? = null,  // 用户信息数据类
    val extra: String? = null,  // 额外
    val duration: Int = 1,  // 时长（默认：1）
    val tag: String? = null,  // 标签（默认：null）
    val id: Int? = null,  // ID（默认：null）
    val type: Int
) {
    companion object {
        /**
         * The game-win share's send under its own names, in the fields' order (as the mic-gift
         * presenter passes them): the room kind and anchor name lead, the gift, its type as the
         * url, the send source as the combo text, the amount as the level, the entry, the
         * recipients' names as the target, the scene as the extra, and the recipient count as
         * both the duration and the send type.
         */
        operator fun invoke(
            liveType: String,
            anchorName: String,
            headUrl: String,
            roomType: Int,
            gift: GiftInfo,
            giftType: String,
            giftBatchId: String?,
            giftCount: Int,
            callFrom: String?,
            nickNames: String?,
            eventSceneId: String?,
            dangerous: Int,
            totalCount: Int,
        ): GiftEffectParams = GiftEffectParams(
            name = liveType,
            iconUrl = anchorName,
            description = headUrl,
            count = roomType,
            gift = gift,
            giftUrl = giftType,
            comboText = giftBatchId ?: "",
            level = giftCount,
            message = callFrom,
            target = nickNames,
            extra = eventSceneId,
            duration = totalCount,
            type = totalCount,
        )

        /**
         * The game-share send dialog's send (GiftSendClickHandler) under its own names, put in the
         * same slots as the form above: the room kind leads, the anchor's uid as the
         * target uid, the profile as the sub-source, the entry (fromType) as the seat slot, the
         * gift, its type as the url, the send source as the combo text, the amount as the level,
         * the caller's from as the message, the gift type as the target, the room as the extra,
         * the horizontal flag as the duration, the acceleration flag as the send type, the send
         * kind as the tag.
         */
        operator fun invoke(
            cmd: String,
            sceneId: String,
            profileId: String,
            giftCount: Int,
            giftInfo: GiftInfo,
            giftName: String,
            giftSourceFrom: String,
            giftType: String?,
            fromType: Int,
            roomId: String?,
            userInfo: UserInfo?,
            type: String?,
            notHorizontalShow: Int,
            from: String?,
            isEnableAcleration: Int,
        ): GiftEffectParams = GiftEffectParams(
            name = cmd,
            iconUrl = sceneId,
            description = profileId,
            count = fromType,
            gift = giftInfo,
            giftUrl = giftName,
            comboText = giftSourceFrom,
            level = giftCount,
            message = from,
            target = giftType,
            user = userInfo,
            extra = roomId,
            duration = notHorizontalShow,
            tag = type,
            type = isEnableAcleration,
        )
    }
}
