package com.prirerex.lite.vibe.app.lib_commons.model

import app.calltask.AppConfig
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A gift from the gift list: its price, names, icons, animation and sound, and the group it sits
 * in on the panel. The gift table keeps these fields (app.dao.GiftInfoLoader sets them one by one);
 * the body holds what the panel and the animation queue add while a gift is shown or sent.
 */
data class GiftInfo(
    @SerializedName("coins")
    var coins: Int = 0,

    @SerializedName("display_coins")
    var displayCoins: Int = 0,

    @SerializedName("ctime")
    var ctime: String? = null,

    @SerializedName("gift_rank")
    var giftRank: String? = null,

    @SerializedName("gift_name")
    var giftName: String? = null,

    @SerializedName("gift_names")
    var giftNames: Map<String, String>? = null,

    @SerializedName("icon_url")
    var iconUrl: String? = null,

    @SerializedName("gift_id")
    var giftId: String? = null,

    @SerializedName("animation_duration_sec")
    var animationDurationSec: Int = 0,

    @SerializedName("animation_file_type")
    var animationFileType: String? = null,

    @SerializedName("animation_file_url")
    var animationFileUrl: String? = null,

    @SerializedName("specie")
    var specie: Int = 0,

    @SerializedName("gift_group")
    var giftGroup: String? = null,

    @SerializedName("required_level")
    var requiredLevel: Int = 0,

    @SerializedName("gift_group_sort")
    var giftGroupSort: String? = null,

    @SerializedName("gift_group_icon")
    var giftGroupIcon: String? = null,

    @SerializedName("count")
    var count: Int = 0,

    @SerializedName("gift_property")
    var giftProperty: Int = 0,

    @SerializedName("specie_type")
    var specieType: Int = 0,

    @SerializedName("is_new_combo")
    var isNewCombo: Boolean = false,

    @SerializedName("ext_desc")
    var extDesc: String? = null,

    @SerializedName("icon_anim_url")
    var iconAnimUrl: String? = null,

    @SerializedName("icon_anim_type")
    var iconAnimType: String? = null,

    @SerializedName("sound_url")
    var soundUrl: String? = null,

    @SerializedName("ext_anim_url")
    var extAnimUrl: String? = null,

    @SerializedName("gift_type")
    var giftType: String? = null,
) : Serializable {
    /** How many of this gift the user holds in the bag; the panel counts it down as gifts go. */
    var giftBagCount: Int = 0

    /** The amounts the panel offers for this gift; null or empty: sent one at a time. */
    @SerializedName("gift_amount_list")
    var giftAmountList: List<Int>? = null

    /** Which of [giftAmountList] the panel starts on. */
    @SerializedName("select_amount_position")
    var selectAmountPosition: Int = 0

    /** The amount at [selectAmountPosition]; 1 when the list has none there. */
    val selectAmount: Int
        get() = giftAmountList?.getOrNull(selectAmountPosition) ?: 1

    /** The gift's specie rate, shown on the panel's specie banner. */
    @SerializedName("specie_rate")
    var specieRate: Float = 0f

    /** The activity (banner) this gift belongs to; null when none. */
    @SerializedName("gift_activity_info")
    var giftActivityInfo: GiftActivityInfo? = null

    /** When a bag gift expires, in seconds; 0: never. */
    @SerializedName("expire_at")
    var expireAt: Long = 0

    /** Whether GiftLoader preloads the gift's animation file; nothing in the tree sets it (the key is not from the tree). */
    @SerializedName("is_need_preload")
    var isNeedPreload: Boolean = false

    /** Whether the gift sits in the panel tab [tab] (the tabs are its gift groups, lower-cased). */
    fun filterGiftGroup(tab: String): Boolean = giftGroup.equals(tab, ignoreCase = true)

    /**
     * Whether a bag gift can still be sent: until its expiry second, as BagResItem.canWear counts it
     * (0 never expires; the clock is shifted by the server time offset).
     */
    fun checkExpireAt(): Boolean =
        expireAt == 0L || expireAt >= (System.currentTimeMillis() + AppConfig.timeOffset) / 1000

    /** Chosen on the panel. */
    @Transient
    var select: Boolean = false

    /** The batch this gift was sent in, kept for the animation that plays it. */
    @Transient
    var tempGiftDetail: BatchGiftDetails? = null

    /** The animation to play: the animation file. */
    val animUrl: String?
        get() = animationFileUrl

    companion object {
        /**
         * A gift under the names the gift screens build one with from a message or a panel item:
         * id/giftId, gift/name/giftName, giftIcon/image/iconUrl, giftEffectId/animType (the animation
         * file's type), effectUrl/animUrl (its URL), voiceUrl/soundUrl, giftCoins/coins/counts, giftType.
         */
        operator fun invoke(
            id: Any? = null, giftId: Any? = null,
            gift: String? = null, name: String? = null, giftName: String? = null,
            giftIcon: String? = null, image: String? = null, iconUrl: String? = null,
            giftEffectId: String? = null, animType: String? = null,
            effectUrl: String? = null, animUrl: String? = null,
            voiceUrl: String? = null, soundUrl: String? = null,
            giftCoins: Number? = null, coins: Number? = null, counts: Number? = null,
            giftType: String? = null,
        ): GiftInfo = GiftInfo(
            coins = (giftCoins ?: coins ?: counts)?.toInt() ?: 0,
            giftName = gift ?: name ?: giftName,
            iconUrl = giftIcon ?: image ?: iconUrl,
            giftId = (id ?: giftId)?.toString(),
            animationFileType = giftEffectId ?: animType,
            animationFileUrl = effectUrl ?: animUrl,
            soundUrl = voiceUrl ?: soundUrl,
            giftType = giftType,
        )
    }
}
