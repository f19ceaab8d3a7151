/*
 * Carries one gift message between users and converts it to and from a Payload. On the sending
 * side setGiftData fills an instance and buildPayload writes its fields under keys from
 * StringDecoder2.decode, with runs of int fields chained through PayloadInts.putAndNextKey. On the
 * receiving side parsePayload reads the same keys back, substituting decoded defaults for missing
 * strings and URL-decoding the link fields. JSON text fields such as the lucky-win lists, the
 * batch specie and the target user list stay as strings and are parsed with Gson on first access,
 * then cached in matching list fields. Getters such as targetSpecie and extraSpecie use
 * UserManager.isCurrentUser to pick the current user's entry from the batch list.
 */
package app.chat.attachment

import FieldFormatter.BuilderAppender
import account.isCurrentUser
import json.JsonObject as Payload
import ToStringHelper.IntFieldAppender as ListFieldAppender
import app.compat.LongAppenders
import app.core4.AppResources
import app.core4.Logger
import app.device2.JsonUtils
import ToStringHelper.IntFieldAppender as StringFieldAppender
import app.json.PayloadInts
import app.dispatch3.CameraErrorLogger as ErrorLogFormatter
import ToStringHelper.IntFieldAppender
import ToStringHelper.IntFieldAppender as StringBuilderCloser
import StringDecoder.StringDecoder as StringDecoder2
import app.user3.UserManager
import app.util.AppUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.BatchGiftDetails
import com.prirerex.lite.vibe.app.lib_commons.model.GiftCbInfo
import com.prirerex.lite.vibe.app.lib_commons.model.LuckyGiftWon
import com.prirerex.lite.vibe.app.lib_commons.model.SuperLuckyGiftItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Mutable holder whose fields are filled either by setGiftData or by parsePayload; msgType goes
 * straight to BaseAttachment. Most fields have private setters, so outside code changes them only
 * through those two entry points or the few public vars.
 */
class GiftMsgAttachment(msgType: Int) : BaseAttachment(msgType) {

    /**
     * The same decoded default is used again in parsePayload when the type key is absent, so a
     * missing type reads the same as a fresh instance.
     */
    private var mGiftType = StringDecoder2.decode("gmonrltfa_i")
    private var mGiftName = StringDecoder2.decode("")
    private var mIconUrl = StringDecoder2.decode("")
    /**
     * Stored decoded; buildPayload URL-encodes it and parsePayload URL-decodes it, so this field
     * never holds the escaped form.
     */
    private var mGiftSoundUrl = StringDecoder2.decode("") //音乐资源
    private var mUserId = StringDecoder2.decode("")
    private var mRecordId = StringDecoder2.decode("")
    private var mTargetUid = StringDecoder2.decode("")
    private var mGiftAnimUrl = StringDecoder2.decode("")
    private var mGiftAnimExtUrl = StringDecoder2.decode("")
    private var mGiftAnimType = StringDecoder2.decode("")
    /**
     * The only nullable id field; parsePayload assigns the payload value with no fallback, so it
     * can become null after parsing.
     */
    private var mGiftId: String? = StringDecoder2.decode("")
    private var mUserAvatar = StringDecoder2.decode("")
    private var mUserNickname = StringDecoder2.decode("")
    private var mUserGender = StringDecoder2.decode("")
    /**
     * mVipExpire and mVipLevel are written only by parsePayload and read only by toString;
     * setGiftData leaves them untouched and buildPayload does not send them.
     */
    private var mVipExpire: Long = 0
    private var mVipLevel = 0
    /**
     * Starts from a decoded default that differs from the fallback parsePayload uses for a missing
     * scene. isSummonBell compares this value with SCENE_SUMMON_BELL.
     */
    var scene = StringDecoder2.decode("im")
        private set

    private var mDiamond = 0
    /**
     * targetSpecie uses this when it is above 0 and otherwise falls back to mDiamond, e.g. total 0
     * and diamond 50 give 50, while total 150 gives 150.
     */
    private var mTotalDiamond = 0 //多个接收人时总得钻石数
    /**
     * The public singleComboAmount getter clamps this to at least 1, so a 0 or negative value from
     * a payload reads as 1 while the raw value is still what buildPayload sends.
     */
    private var mSingleComboAmount = 1
    private var mGiftCoins = 0
    private var mGiftAnimSec = 0

    /**
     * setGiftData always resets this to false; only parsePayload can make it true.
     */
    private var isFree = false
    var portraitFrameType: String? = null          //头像框类型
        private set
    var portraitFrameUrl: String? = null           //头像框链接
        private set
    /**
     * The comboId getter replaces a blank value with a generated id and stores it; buildPayload
     * writes this field directly, so a blank id is sent blank unless comboId was read first.
     */
    private var mComboId = StringDecoder2.decode("")            //连送动作id

    /**
     * The comboCount getter returns max(this, 1): 0 reads as 1 and 3 reads as 3, while
     * buildPayload sends the raw value.
     */
    private var mComboCount = 1                             //连送计数
    private var mTargetNickname = StringDecoder2.decode("")             //单个用户名

    /**
     * The small-reward group (flag, multiplier, display multiplier, coins) is filled as a set by
     * setGiftData or parsePayload and sent as a chained run in buildPayload.
     */
    var isSmallReward = false //是否是小奖励
        private set
    var totalLuckyGiftWonMul = 0 //小奖励暴击的倍率
        private set
    var totalLuckyGiftWonMulShow = 0 //暴击倍率---展示用
        private set
    var totalLuckyGiftWonCoins = 0 //小奖励获得的金币
        private set

    /**
     * The big-reward group mirrors the small-reward one and is also sent through one putAndNextKey
     * chain.
     */
    var isBigReward = false //是否是超级奖励
        private set
    var bigLuckyGiftWonMul = 0 //超级奖励暴击的倍率
        private set
    var bigLuckyGiftWonMulShow = 0 //暴击倍率----展示用
        private set
    var bigLuckyGiftWonCoins = 0 //超级奖励获得的金币
        private set

    //多个人的美女品佩（json）
    private var batchGiftSpecie: String? = null

    // 多个人的美女品佩 转换成List
    private var batchGiftSpecieList: List<BatchGiftDetails>? = null
    /**
     * Parsed only by getTargetUserList, and only when versionCodeGift is above 0; otherwise that
     * method ignores it and returns the batch specie list.
     */
    private var targetUserListJson: String? = null

    /**
     * Cache for targetUserListJson; a null or empty cache makes getTargetUserList parse the JSON
     * again.
     */
    private var targetUserList: List<BatchGiftDetails>? = null  //给多个人什么品佩
    /**
     * setGiftData resets this to 0; buildPayload chains it just before luckyGiftWonListStr.
     */
    var luckyGiftType = 0
    /**
     * Source text for getLuckyGiftWonList; setGiftData sets it to a decoded default and
     * parsePayload replaces it with the payload value.
     */
    private var luckyGiftWonListStr: String? = null

    /**
     * Filled lazily from luckyGiftWonListStr; it is not cleared when that string changes, so a
     * non-empty cache keeps its contents.
     */
    private var luckyGiftWonList: List<LuckyGiftWon>? =
        null   //幸运礼物获奖的列表信息
    /**
     * Public read-only text of the super-lucky list; getSuperLuckyGiftWonList parses it into the
     * cache below.
     */
    var superLuckyGiftWonListStr: String? = null
        private set

    private var superLuckyGiftWonList: List<SuperLuckyGiftItem>? =
        null    //超级礼物获奖的列表信息

    /**
     * setGiftData resets this to 0; parsePayload reads it from the payload.
     */
    var giftAmount = 0

    /**
     * setGiftData stamps VERSION_CODE here, so payloads built from it make receivers take the
     * targetUserListJson path in getTargetUserList.
     */
    private var versionCodeGift = 0
    /**
     * Parsed-once cache for giftCbInfoJson, set only inside getCbRecordDuration.
     */
    private var giftCbInfo: GiftCbInfo? = null
    /**
     * Filled only by parsePayload from a key buildPayload never writes, so on a locally built
     * attachment it stays null and getCbRecordDuration returns 0.
     */
    private var giftCbInfoJson: String? = null
    var liveId: String? = null
        private set
    /**
     * Set by setGiftData and parsePayload and sent in the same chain as the super-lucky list.
     */
    private var mSpecieType = 0

    /**
     * Built in init and overwritten by parsePayload, so a received message carries the sender's
     * mark rather than a local one.
     */
    var msgMark: String //消息标记：uid+时间戳
        private set

    /**
     * Reserved extra scene; isAdvanceSceneRelation compares it with ADVANCE_SCENE_RELATION_GIFT,
     * and hintMsg returns it unchanged.
     */
    var advanceScene: String? //预留场景字段（如用于绑定关系意向赠送礼物）

    init {
        // The uid and the millisecond time are joined with no separator: uid 1001 at time 5000
        // gives "10015000". Two instances made by the same user in the same millisecond get equal
        // marks.
        msgMark = UserManager.uid + System.currentTimeMillis()
        advanceScene = StringDecoder2.decode("")
    }

    companion object {
        /**
         * Fills an existing attachment for sending and is exposed to Java as a static method. It
         * overwrites almost every field from its arguments but forces a few values: record id and
         * lucky-list text to decoded defaults, isFree false, luckyGiftType and giftAmount 0, and
         * versionCodeGift VERSION_CODE. It leaves msgMark, the vip fields, giftCbInfoJson and the
         * parsed-list caches as they were. Because the lazy getters re-parse only when a cache is
         * null or empty, lists already parsed on this instance keep their old contents.
         */
        @JvmStatic
        fun setGiftData(
            attachment: GiftMsgAttachment,
            giftType: String?,
            giftName: String?,
            coins: Int, diamond: Int,
            totalDiamond: Int,
            iconUrl: String?, userId: String,
            targetUid: String,
            animUrl: String?,
            animSec: Int,
            animType: String?,
            giftId: String?, userAvatar: String,
            userNickname: String,
            userGender: String, scene: String,
            framType: String,
            framUrl: String,
            comboId: String,
            comboCount: Int,
            singleComboAmount: Int,
            targetNickname: String,
            smallReward: Boolean,
            totalMul: Int,
            totalMulShow: Int,
            totalCoins: Int,
            bigReward: Boolean,
            bigMul: Int,
            bigMulShow: Int,
            bigCoins: Int,
            batchSpecie: String?,
            targetUserListJson: String?,
            liveId: String?,
            specieType: Int,
            superLuckyList: String?,
            soundUrl: String,
            animExtUrl: String?,
            advanceScene: String?
        ) {
            val defaultRecordId = StringDecoder2.decode("")
            val defaultLuckyGiftWonListStr = StringDecoder2.decode("")
            attachment.mGiftType = giftType
            attachment.mGiftName = giftName
            attachment.mGiftCoins = coins
            attachment.mDiamond = diamond
            attachment.mTotalDiamond = totalDiamond
            attachment.mIconUrl = iconUrl
            attachment.mUserId = userId
            attachment.mTargetUid = targetUid
            attachment.mGiftAnimUrl = animUrl
            attachment.mGiftAnimSec = animSec
            attachment.mGiftAnimType = animType
            attachment.mGiftId = giftId
            attachment.mUserAvatar = userAvatar
            attachment.mUserNickname = userNickname
            attachment.mUserGender = userGender
            attachment.scene = scene

            // The record id is never taken from the arguments; a sent message carries this decoded
            // default under the record id key.
            attachment.mRecordId = defaultRecordId
            attachment.isFree = false
            attachment.portraitFrameType = framType //头像框类型
            attachment.portraitFrameUrl = framUrl //头像框链接
            attachment.mComboId = comboId //连送动作id
            attachment.mComboCount = comboCount //连送计数
            attachment.mSingleComboAmount = singleComboAmount //单次连送的个数（为多个人时）
            attachment.mTargetNickname = targetNickname //单个用户名
            attachment.isSmallReward = smallReward //是否是小奖励
            attachment.totalLuckyGiftWonMul = totalMul //暴击的倍率
            attachment.totalLuckyGiftWonMulShow = totalMulShow //暴击倍率---展示用
            attachment.totalLuckyGiftWonCoins = totalCoins //获得的金币

            attachment.isBigReward = bigReward //是否是超级奖励
            attachment.bigLuckyGiftWonMul = bigMul //暴击的倍率
            attachment.bigLuckyGiftWonMulShow = bigMulShow //暴击倍率----展示用
            attachment.bigLuckyGiftWonCoins = bigCoins //超级奖励获得的金币
            attachment.batchGiftSpecie = batchSpecie //多个人品佩
            attachment.targetUserListJson = targetUserListJson //多个人品佩
            // These fixed values mean a sender-built message never carries a lucky type, a
            // lucky-win list text or a gift amount from this method.
            attachment.luckyGiftType = 0
            attachment.luckyGiftWonListStr = defaultLuckyGiftWonListStr
            attachment.giftAmount = 0
            // VERSION_CODE is 1, so versionCodeGift > 0 holds for every attachment filled here.
            attachment.versionCodeGift = VERSION_CODE
            attachment.liveId = liveId
            attachment.mSpecieType = specieType
            // Stored as raw text and parsed later by getSuperLuckyGiftWonList.
            attachment.superLuckyGiftWonListStr = superLuckyList //超级礼物获奖的列表信息
            attachment.mGiftSoundUrl = soundUrl // 音乐资源
            attachment.mGiftAnimExtUrl = animExtUrl // 礼物动画ext链接
            attachment.advanceScene = advanceScene
        }

        /**
         * Public gift-type values; the class stores whatever giftType string it receives and does
         * not check it against these.
         */
        const val GIFT_TYPE_NORMAL = "gift_normal"
        const val GIFT_TYPE_LUCKY = "gift_lucky"
        const val GIFT_TYPE_SUPER_LUCKY = "gift_super_lucky"
        const val GIFT_TYPE_WANT = "gift_want"
        const val GIFT_TYPE_WISH = "gift_wish"
        const val GIFT_TYPE_FREE_LUCKY = "gift_free_lucky" //免费的幸运礼物

        private const val TAG = "GiftMsgAttachment"
        /**
         * Scene values for the scene field; within this class only SCENE_SUMMON_BELL is compared,
         * in isSummonBell.
         */
        const val SCENE_IM = "im" //私信场景标志
        const val SCENE_CALL = "calling" //calling场景标志
        const val SCENE_LIVE = "live" //直播间场景标志
        const val SCENE_LIVE_PARTY = "party" //party直播间场景标志
        const val SCENE_LIVE_GAME = "game" //game直播间场景标志
        const val SCENE_SUMMON_BELL = "summon_bell" //召唤铃场景标志
        const val SCENE_RELATIONSHIP_INVITE = "relationship_invite" //关系邀请场景
        const val SCENE_PRIVATE_ROOM = "private_room" //私密房场景标志
        const val SCENE_INTIMACY_SPACE = "intimacy_space" //亲密空间场景标志
        const val SCENE_MATCH = "match" //速配场景标志
        const val SCENE_CRUSH_SEND_GIFT = "crush_send_gift" //crush送礼场景标志

        private const val KEY_ADVANCE_SCENE = "advance_scene" //预留场景字段
        /**
         * isAdvanceSceneRelation is true only when advanceScene equals this exact string.
         */
        const val ADVANCE_SCENE_RELATION_GIFT = "bind_relation" //意向绑定关系赠送礼物

        private const val GIFT_TYPE = "gift_type"

        private const val GIFT_NAME = "gift_name"

        private const val GIFT_COINS = "gift_coins"

        private const val GIFT_DIAMOND = "gift_diamond"

        private const val GIFT_TOTAL_DIAMOND = "gift_total_diamond"

        private const val GIFT_ICON_URL = "gift_icon_url"

        //接受礼物用户id
        private const val GIFT_TARGET_UID = "gift_target_uid"

        //发送礼物用户id
        private const val GIFT_USER_ID = "gift_user_id"

        private const val GIFT_ANIM_URL = "gift_anim_url"

        private const val GIFT_ANIM_DURATION = "gift_anim_duration"

        //礼物动画播放类型key
        private const val GIFT_ANIM_TYPE = "gift_anim_type"

        //礼物id
        private const val GIFT_ID = "gift_id"

        private const val USER_AVATAR = "user_avatar"

        private const val USER_NICKNAME = "user_nickname"

        private const val USER_GENDER = "user_gender"

        //record_id key
        private const val GIFT_RECORD_ID = "gift_record_id"
        private const val VIP_EXPIRE_TIME = "vip_expire"
        private const val VIP_LEVEL = "vip_level"

        private const val GIFT_SCENE = "gift_scene"

        private const val IS_FREE = "is_free"

        //头像框类型
        private const val PORTRAIT_FRAME_TYPE = "portrait_frame_type"

        //头像框链接
        private const val PORTRAIT_FRAME_URL = "portrait_frame_url"

        //连送动作id
        private const val GIFT_COMBO_ID = "gift_combo_id"
        private const val KEY_MSG_MARK = "msg_mark" //消息标记

        //连送计数
        private const val GIFT_COMBO_COUNT = "gift_combo_count"

        private const val GIFT_SINGLE_COMBO_AMOUNT = "gift_single_combo_amount"

        //目标用户名
        private const val TARGET_NICKNAME = "target_nickname"

        //是否小奖励
        private const val IS_SMALL_REWARD = "is_small_reward"

        private const val TOTAL_LUCKY_GIFT_WON_MUL = "total_lucky_gift_won_mul"

        private const val TOTAL_LUCKY_GIFT_WON_MUL_SHOW = "total_lucky_gift_won_mul_show"

        private const val TOTAL_LUCKY_GIFT_WON_COINS = "total_lucky_gift_won_coins"

        //是否大奖励
        private const val IS_BIG_REWARD = "is_big_reward"

        private const val BIG_LUCKY_GIFT_WON_MUL = "big_lucky_gift_won_mul"

        private const val BIG_LUCKY_GIFT_WON_MUL_SHOW = "big_lucky_gift_won_mul_show"

        //大奖励中奖的金币
        private const val BIG_LUCKY_GIFT_WON_COINS = "big_lucky_gift_won_coins"

        //多个人的美女品佩
        private const val BATCH_GIFT_SPECIE = "batch_gift_specie"

        private const val TARGET_USER_LIST = "target_user_list"

        private const val LUCKY_GIFT_TYPE = "lucky_gift_type"

        private const val LUCKY_GIFT_WON_LIST = "lucky_gift_won_list"

        private const val GIFT_AMOUNT = "gift_amount"

        //礼物版本gift
        const val VERSION_GIFT = "version_gift"

        private const val TYPE_GIFT_CB_INFO = "cb_info"

        private const val TYPE_LIVE_ID = "live_id"

        private const val SPECIE_TYPE = "specie_type"

        //超级礼物获奖的列表信息
        private const val SUPER_LUCKY_GIFT_WON_LIST = "super_lucky_gift_won_list"

        private const val GIFT_SOUND_URL = "gift_sound_url"

        private const val GIFT_ANIM_EXT_URL = "gift_anim_ext_url"

        /**
         * Stamped into versionCodeGift by setGiftData; getTargetUserList uses any value above 0 to
         * choose the targetUserListJson list.
         */
        const val VERSION_CODE: Int = 1
    }

    val giftId: String?
        get() = mGiftId

    val giftCoins: Int
        get() = mGiftCoins

    val giftName: String
        get() = mGiftName

    val giftAnimType: String
        get() = mGiftAnimType

    val giftAnimUrl: String
        get() = mGiftAnimUrl

    val giftAnimExtUrl: String
        get() = mGiftAnimExtUrl

    val giftAmountValue: Int
        get() = giftAmount

    val giftSoundUrl: String
        get() = mGiftSoundUrl

    /**
     * Lazily parses luckyGiftWonListStr with Gson and caches the result. It parses only when the
     * text is not blank and the cache is null or empty; otherwise it returns the cache, which is
     * null if nothing was ever parsed. For example, the text "[]" parses to an empty list, and
     * because an empty cache counts as unparsed, every call parses it again.
     */
    fun getLuckyGiftWonList(): List<LuckyGiftWon>? {
        if (!luckyGiftWonListStr.isNullOrBlank() && (luckyGiftWonList == null || luckyGiftWonList!!.isEmpty())) {
            try {
                Logger.d(
                    StringDecoder2.decode("GtttfhgtneiscaMmA"),
                    StringDecoder2.decode("ltSGsytf=LWkcinrtoui") + luckyGiftWonListStr
                )
                // getParameterized builds a List<LuckyGiftWon> type at runtime, so Gson creates
                // LuckyGiftWon elements instead of generic maps.
                val type = TypeToken
                    .getParameterized(
                        MutableList::class.java,
                        LuckyGiftWon::class.java
                    )
                    .type
                luckyGiftWonList = Gson()
                    .fromJson<List<LuckyGiftWon>>(luckyGiftWonListStr, type)
            } catch (e: Exception) {
                // A parse failure is printed and null is returned; the cache keeps its previous
                // value, so the next call tries again.
                e.printStackTrace()
                return null
            }
        }
        return luckyGiftWonList
    }

    val isSummonBell: Boolean
        get() = scene == SCENE_SUMMON_BELL

    val isAdvanceSceneRelation: Boolean
        get() = advanceScene == ADVANCE_SCENE_RELATION_GIFT

    /**
     * Same lazy pattern as getLuckyGiftWonList, applied to superLuckyGiftWonListStr: it parses
     * only for non-blank text and a null or empty cache, and returns null on a parse error.
     */
    fun getSuperLuckyGiftWonList(): List<SuperLuckyGiftItem>? {
        if (!superLuckyGiftWonListStr.isNullOrBlank() && (superLuckyGiftWonList == null || superLuckyGiftWonList!!.isEmpty())) {
            try {
                Logger
                    .d(StringDecoder2.decode("GtttfhgtneiscaMmA"), StringDecoder2.decode("skn=yietritfpLcrStuuoWLsG") + superLuckyGiftWonListStr)
                // The runtime List<SuperLuckyGiftItem> type lets Gson build typed elements.
                val type = TypeToken
                    .getParameterized(
                        MutableList::class.java,
                        SuperLuckyGiftItem::class.java
                    )
                    .type
                superLuckyGiftWonList = Gson()
                    .fromJson<List<SuperLuckyGiftItem>>(superLuckyGiftWonListStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        return superLuckyGiftWonList
    }

    val bigLuckyGiftWonMulValue: Int
        get() = bigLuckyGiftWonMul
    val bigLuckyGiftWonMulShowValue: Int
        get() = bigLuckyGiftWonMulShow
    val bigLuckyGiftWonCoinsValue: Int
        get() = bigLuckyGiftWonCoins

    /**
     * Returns the recordDuration from giftCbInfoJson, parsing it into this.giftCbInfo once with
     * the shared JsonUtils.gson. The local variable is set only when the JSON text is not blank,
     * so blank text or a failed parse both give 0. For example, JSON whose recordDuration is 15
     * yields 15 on every call, and only the first call parses.
     */
    fun getCbRecordDuration(): Int {
        var giftCbInfo: GiftCbInfo? = null
        if (!giftCbInfoJson.isNullOrBlank()) {
            try {
                if (this.giftCbInfo == null) {
                    this.giftCbInfo = JsonUtils.gson.fromJson(
                        giftCbInfoJson, GiftCbInfo::class.java
                    )
                }
            } catch (e: Exception) {
                // Unlike the list getters, a failure here is swallowed and the method goes on; the
                // null cache then makes it return 0.
                e.printStackTrace()
            }
            Logger.d(StringDecoder2.decode("GtttfhgtneiscaMmA"), StringDecoder2.decode("goIbttfCbf=nigConIf e") + this.giftCbInfo)
            giftCbInfo = this.giftCbInfo
        }
        return if (giftCbInfo != null) giftCbInfo.recordDuration else 0
    }

    val luckyGiftTypeValue: Int
        get() = luckyGiftType
    val iconUrl: String
        get() = mIconUrl
    val giftType: String
        get() = mGiftType
    val portraitFrameUrlValue: String?
        get() = portraitFrameUrl
    val portraitFrameTypeValue: String?
        get() = portraitFrameType
    val sceneValue: String
        get() = scene
    val userId: String
        get() = mUserId
    val userAvatar: String
        get() = mUserAvatar
    val userNickname: String
        get() = mUserNickname
    val userGender: String
        get() = mUserGender
    /**
     * An exact, case-sensitive match on "F"; any other value, including an empty gender, counts as
     * not female.
     */
    val isFemale: Boolean
        get() = mUserGender == "F"
    val isSmallRewardValue: Boolean
        get() = isSmallReward
    val totalLuckyGiftWonCoinsValue: Int
        get() = totalLuckyGiftWonCoins
    val totalLuckyGiftWonMulValue: Int
        get() = totalLuckyGiftWonMul
    val totalLuckyGiftWonMulShowValue: Int
        get() = totalLuckyGiftWonMulShow
    val isBigRewardValue: Boolean
        get() = isBigReward

    //礼物的数量
    val comboCount: Int
        get() = Math.max(mComboCount, 1)

    //是否有多个接受人
    fun hasMultipleTargets(): Boolean {
        // True only for two or more batch entries; a batch with a single receiver counts as one
        // target.
        val list = getBatchGiftDetails()
        return list != null && list.size > 1
    }

    //连送组id
    val comboId: String
        get() {
            //若连送id为空，则生成一个，保证每个送礼消息都有送礼动作id
            if (mComboId.isBlank()) {
                // The generated id is stored back into mComboId, so later reads and any later
                // buildPayload call reuse the same value instead of making a new one.
                mComboId = AppUtils.buildUniqueName(mTargetUid)
            }
            return mComboId
        }

    //单次连送的礼物个数
    val singleComboAmount: Int
        get() = Math.max(mSingleComboAmount, 1)
    val specieType: Int
        get() = mSpecieType

    //获取给多个人的品佩
    fun getBatchGiftDetails(): List<BatchGiftDetails>? {
        // Lazily parses batchGiftSpecie into batchGiftSpecieList with the same rules as the
        // lucky-list getters: it parses only for non-blank text and a null or empty cache, and
        // returns null on a parse error. hasMultipleTargets, targetSpecie, extraSpecie,
        // findTargetDetails and the older-version branch of getTargetUserList all read their list
        // from here.
        if (!batchGiftSpecie.isNullOrBlank() && (batchGiftSpecieList == null || batchGiftSpecieList!!.isEmpty())) {
            try {
                Logger.d(
                    StringDecoder2.decode("GtttfhgtneiscaMmA"),
                    StringDecoder2.decode("btapheefiSictcG=") + batchGiftSpecie
                )
                val type = TypeToken
                    .getParameterized(
                        MutableList::class.java,
                        BatchGiftDetails::class.java
                    )
                    .type
                batchGiftSpecieList =
                    Gson().fromJson<List<BatchGiftDetails>>(batchGiftSpecie, type)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        return batchGiftSpecieList
    }

    //动态获取赠送对象的美女品佩
    val targetSpecie: Int
        get() {
            // With no batch list, the gift counts as sent to one receiver, and the value is
            // mTotalDiamond when it is positive, else mDiamond. With a batch, the first entry
            // whose toUid is the current user supplies specie, e.g. 30. If no entry matches, the
            // same diamond fallback applies.
            val list = getBatchGiftDetails()
            if (list.isNullOrEmpty()) { //属于单个赠送
                return if (mTotalDiamond <= 0) mDiamond else mTotalDiamond
            }
            var details: BatchGiftDetails? = null
            if (list != null) {
                for (it in list) {
                    val toUid = it.toUid
                    if (UserManager.isCurrentUser(toUid)) {
                        details = it
                        break
                    }
                }
            }
            return details?.specie ?: if (mTotalDiamond <= 0) mDiamond else mTotalDiamond
        }

    //动态获取赠送对象的额外品佩
    val extraSpecie: Int
        get() {
            // Same current-user lookup as targetSpecie, but both a single gift and an unmatched
            // batch give 0 rather than a diamond fallback.
            val list = getBatchGiftDetails()
            if (list.isNullOrEmpty()) { //属于单个赠送
                return 0
            }
            var details: BatchGiftDetails? = null
            if (list != null) {
                for (it in list) {
                    val toUid = it.toUid
                    if (UserManager.isCurrentUser(toUid)) {
                        details = it
                        break
                    }
                }
            }
            return details?.extraSpecie ?: 0
        }

    /** The current user's entry of the batch (the one [extraSpecie] reads); null for a single gift or when the user is not in it. */
    fun getTargetExtraSpecie(): BatchGiftDetails? =
        getBatchGiftDetails()?.firstOrNull { UserManager.isCurrentUser(it.toUid) }

    //赠送对象的id
    val targetUid: String
        get() = mTargetUid
    val targetNickname: String
        get() = mTargetNickname

    //私信界面消息概要
    override fun getSummary(): String =
        "[" + AppResources.getString5(R.string.qrq) + "]"
    /**
     * Returns advanceScene unchanged, so it can be null when a caller sets that public var to
     * null.
     */
    val hintMsg: String?
        get() = advanceScene

    //获取赠送对象对应的品佩
    fun findTargetDetails(): BatchGiftDetails? {
        // Unlike targetSpecie, this matches entries on mTargetUid rather than on the current user,
        // and it returns the first match or null.
        val list = getBatchGiftDetails()
        return if (list == null) {
            null
        } else list.firstOrNull { r: BatchGiftDetails -> r.toUid == mTargetUid }
    }

    //根据版本号获取给多个人的品佩
    fun getTargetUserList(): List<BatchGiftDetails>? {
        // A versioned message (versionCodeGift > 0) uses its own targetUserListJson with the same
        // lazy, cached parsing; otherwise the method falls back to the batch specie list. A
        // versioned message with blank targetUserListJson returns the cache, which is null unless
        // it was filled earlier.
        if (versionCodeGift > 0) {
            if (!targetUserListJson.isNullOrBlank() &&
                (targetUserList == null || targetUserList!!.isEmpty())) {
                try {
                    Logger.d(
                        StringDecoder2.decode("GtttfhgtneiscaMmA"),
                        StringDecoder2.decode("teoUss=ieaJtngLrrst") + targetUserListJson
                    )
                    val type = TypeToken
                        .getParameterized(
                            MutableList::class.java,
                            BatchGiftDetails::class.java
                        )
                        .type
                    targetUserList = Gson().fromJson(targetUserListJson, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
            return targetUserList
        }
        return getBatchGiftDetails()
    }

    /**
     * Writes every sent field into a new Payload. The int fields go through putAndNextKey chains
     * in which each call's returned key names the next field. The last call of a chain returns the
     * key for the following non-int value, e.g. the total diamond call yields the key that
     * mTargetUid is put under. Inserting, removing or reordering a call therefore shifts every key
     * after it in that chain, and parsePayload reads the same literal keys, so both sides must
     * change together.
     */
    override fun buildPayload(): Payload {
        val payload = Payload()
        payload.put(StringDecoder2.decode("geitytfp_"), mGiftType)
        payload.put(StringDecoder2.decode("geitanfm_"), mGiftName)
        payload.put(StringDecoder2.decode("gneefs_ict"), scene)
        // each putAndNextKey stores the int under the given key and returns the next key
        var key = StringDecoder2.decode("gnisfc_iot")
        key = PayloadInts.putAndNextKey(mGiftCoins, payload, key, "gmdtf_adniio")
        key = PayloadInts.putAndNextKey(mDiamond, payload, key, "gantd_tmdotlafii_o")
        // This call writes mTotalDiamond and returns the key that mTargetUid is stored under.
        payload.put(PayloadInts.putAndNextKey(mTotalDiamond, payload, key, "ggf_atdiitte_ur"), mTargetUid)
        payload.put(StringDecoder2.decode("grutf_edisi_"), mUserId)
        key = StringDecoder2.decode("gmoindttuna_afir_i")
        // The animation duration is stored first, and the key it returns carries mGiftAnimType.
        payload.put(PayloadInts.putAndNextKey(mGiftAnimSec, payload, key, "gmtp_naiyfit_e"), mGiftAnimType)
        payload.put(StringDecoder2.decode("gift_id"), mGiftId)
        payload.put(StringDecoder2.decode("gotirerc_fid_d"), mRecordId)
        payload.put(StringDecoder2.decode("uk_smaercienn"), mUserNickname)
        payload.put(StringDecoder2.decode("udegnrree_s"), mUserGender)
        // Link fields are URL-encoded with the charset name from StringDecoder2; the ?: fallback
        // keeps a null link from reaching URLEncoder.encode.
        payload.put(StringDecoder2.decode("gn_irultocf_i"), URLEncoder.encode(mIconUrl ?: StringDecoder2.decode(""), StringDecoder2.decode("U-F8T")))
        payload.put(StringDecoder2.decode("gm_irultinf_a"), URLEncoder.encode(mGiftAnimUrl ?: StringDecoder2.decode(""), StringDecoder2.decode("U-F8T")))
        // mUserAvatar and mGiftSoundUrl are encoded with no fallback.
        payload.put(StringDecoder2.decode("utvaarrea_s"), URLEncoder.encode(mUserAvatar, StringDecoder2.decode("U-F8T")))
        payload.put(StringDecoder2.decode("gntrdosuufi__l"), URLEncoder.encode(mGiftSoundUrl, StringDecoder2.decode("U-F8T")))
        payload.put(StringDecoder2.decode("is_free"), isFree)
        payload.put(StringDecoder2.decode("p_yittearo_eptrfrma"), portraitFrameType)
        payload.put(StringDecoder2.decode("p_rtlrt_aiaferomru"), portraitFrameUrl)
        key = StringDecoder2.decode("gbi__ncmooutfoct")
        key = PayloadInts.putAndNextKey(mComboCount, payload, key, "ggoiemsbtm_altooc_nniu_f")
        // The combo chain writes mComboCount and then mSingleComboAmount, whose returned key
        // carries mComboId. The raw mComboId is sent, so a blank id goes out blank unless the
        // comboId getter ran earlier.
        payload.put(PayloadInts.putAndNextKey(mSingleComboAmount, payload, key, "gb_ii_dtmofoc"), mComboId)
        payload.put(StringDecoder2.decode("tirn_gematkcean"), mTargetNickname)
        payload.put(StringDecoder2.decode("i__wlsdrsaermal"), isSmallReward)
        key = StringDecoder2.decode("tc_oyn_taflokl_igwuulm_t")
        key = PayloadInts.putAndNextKey(totalLuckyGiftWonMul, payload, key, "tc__liuafsuntwoollgkwo__m_yht")
        key = PayloadInts.putAndNextKey(totalLuckyGiftWonMulShow, payload, key, "tc_nuwo_cln__ystglakfioito")
        // The total-coins call ends the small-reward chain and returns the key for the isBigReward
        // flag.
        payload.put(PayloadInts.putAndNextKey(totalLuckyGiftWonCoins, payload, key, "ieisradbr__wg"), isBigReward)
        key = StringDecoder2.decode("byo_flguigwklm_ic_tun_")
        key = PayloadInts.putAndNextKey(bigLuckyGiftWonMul, payload, key, "byohcwo_m__itg_ksufin_ullgw")
        key = PayloadInts.putAndNextKey(bigLuckyGiftWonMulShow, payload, key, "byoigcuw__l__sotfnnkciig")
        // The big-coins call returns the key for the batchGiftSpecie JSON text, which is sent as a
        // string rather than as the parsed list.
        payload.put(PayloadInts.putAndNextKey(bigLuckyGiftWonCoins, payload, key, "bfettpgcica_s_hei"), batchGiftSpecie)
        payload.put(StringDecoder2.decode("tsares_u_eigrltt"), targetUserListJson)
        key = StringDecoder2.decode("lfctgkepu__tyyi")
        // This puts the lucky-won list text luckyGiftWonListStr, which the receiver reads as a
        // string.
        payload.put(PayloadInts.putAndNextKey(luckyGiftType, payload, key, "lfiglitwyu_nsk_tco_"), luckyGiftWonListStr)
        key = StringDecoder2.decode("gumaottfn_i")
        key = PayloadInts.putAndNextKey(giftAmount, payload, key, "vgosri_tfnei")
        // The chain stores giftAmount and versionCodeGift; the last returned key carries liveId.
        payload.put(PayloadInts.putAndNextKey(versionCodeGift, payload, key, "live_id"), liveId)
        key = StringDecoder2.decode("sy_etecepip")
        // mSpecieType is stored first, and its returned key carries the super-lucky list text.
        payload.put(PayloadInts.putAndNextKey(mSpecieType, payload, key, "sc_tkoeis_igpwurl_ultf_ny"), superLuckyGiftWonListStr)
        // The mark is sent as is, and parsePayload replaces the receiver's own init mark with it.
        payload.put(StringDecoder2.decode("ms_ragkm"), msgMark)
        payload.put(StringDecoder2.decode("gml_ftntruiaxe__i"), URLEncoder.encode(mGiftAnimExtUrl ?: StringDecoder2.decode(""), StringDecoder2.decode("U-F8T")))
        payload.put(StringDecoder2.decode("asndneea_evcc"), advanceScene)
        return payload
    }

    /**
     * Reads a payload back into this instance. A null payload leaves every field unchanged.
     * Strings fall back to decoded defaults, while ints, longs and booleans take whatever the
     * Payload getters return. The vip and cb_info keys are read here but never written by
     * buildPayload.
     */
    override fun parsePayload(payload: Payload?) {
        if (payload == null) {
            return
        }
        // The same decoded default as the field initializer, so a missing type matches a fresh
        // instance.
        mGiftType = payload.getString(StringDecoder2.decode("geitytfp_")) ?: StringDecoder2.decode("gmonrltfa_i")
        mGiftName = payload.getString(StringDecoder2.decode("geitanfm_")) ?: StringDecoder2.decode("")
        // The fallback here differs from the initializer's decoded value, so a missing scene does
        // not restore the constructor default.
        scene = payload.getString(StringDecoder2.decode("gneefs_ict")) ?: StringDecoder2.decode("")
        mDiamond = payload.getInt(StringDecoder2.decode("gmdtf_adniio"))
        mTotalDiamond = payload.getInt(StringDecoder2.decode("gantd_tmdotlafii_o"))
        mGiftCoins = payload.getInt(StringDecoder2.decode("gnisfc_iot"))
        mGiftAnimSec = payload.getInt(StringDecoder2.decode("gmoindttuna_afir_i"))
        // No fallback, so a missing id leaves mGiftId null, which giftId then exposes.
        mGiftId = payload.getString(StringDecoder2.decode("gift_id"))
        mUserNickname = payload.getString(StringDecoder2.decode("uk_smaercienn")) ?: StringDecoder2.decode("")
        mUserGender = payload.getString(StringDecoder2.decode("udegnrree_s")) ?: StringDecoder2.decode("")
        mTargetUid = payload.getString(StringDecoder2.decode("ggf_atdiitte_ur")) ?: StringDecoder2.decode("")
        mUserId = payload.getString(StringDecoder2.decode("grutf_edisi_")) ?: StringDecoder2.decode("")
        mGiftAnimType = payload.getString(StringDecoder2.decode("gmtp_naiyfit_e")) ?: StringDecoder2.decode("")
        mRecordId = payload.getString(StringDecoder2.decode("gotirerc_fid_d")) ?: StringDecoder2.decode("")
        // The link fields reverse buildPayload's URL encoding with the same charset string. A
        // malformed escape makes URLDecoder.decode throw, which is not caught here and ends
        // parsing with later fields unset.
        mUserAvatar = URLDecoder.decode(payload.getString(StringDecoder2.decode("utvaarrea_s"))
            ?: StringDecoder2.decode(""), StringDecoder2.decode("U-F8T"))
        mIconUrl = URLDecoder.decode(payload.getString(StringDecoder2.decode("gn_irultocf_i"))
            ?: StringDecoder2.decode(""), StringDecoder2.decode("U-F8T"))
        mGiftAnimUrl = URLDecoder.decode(payload.getString(StringDecoder2.decode("gm_irultinf_a"))
            ?: StringDecoder2.decode(""), StringDecoder2.decode("U-F8T"))
        mVipExpire = payload.getLong(StringDecoder2.decode("vriepxeip_"))
        mVipLevel = payload.getInt(StringDecoder2.decode("vli_vepel"))
        isFree = payload.getBoolean(StringDecoder2.decode("is_free"))
        portraitFrameType = payload.getString(StringDecoder2.decode("p_yittearo_eptrfrma")) ?: StringDecoder2.decode("")
        portraitFrameUrl = payload.getString(StringDecoder2.decode("p_rtlrt_aiaferomru")) ?: StringDecoder2.decode("")
        // Raw counts are stored, and the comboCount and singleComboAmount getters clamp them to at
        // least 1.
        mComboCount = payload.getInt(StringDecoder2.decode("gbi__ncmooutfoct"))
        mSingleComboAmount = payload.getInt(StringDecoder2.decode("ggoiemsbtm_altooc_nniu_f"))
        mComboId = payload.getString(StringDecoder2.decode("gb_ii_dtmofoc")) ?: StringDecoder2.decode("")
        mTargetNickname = payload.getString(StringDecoder2.decode("tirn_gematkcean")) ?: StringDecoder2.decode("")
        isSmallReward = payload.getBoolean(StringDecoder2.decode("i__wlsdrsaermal"))
        totalLuckyGiftWonMul = payload.getInt(StringDecoder2.decode("tc_oyn_taflokl_igwuulm_t"))
        totalLuckyGiftWonMulShow = payload.getInt(StringDecoder2.decode("tc__liuafsuntwoollgkwo__m_yht"))
        totalLuckyGiftWonCoins = payload.getInt(StringDecoder2.decode("tc_nuwo_cln__ystglakfioito"))
        isBigReward = payload.getBoolean(StringDecoder2.decode("ieisradbr__wg"))
        bigLuckyGiftWonMul = payload.getInt(StringDecoder2.decode("byo_flguigwklm_ic_tun_"))
        bigLuckyGiftWonMulShow = payload.getInt(StringDecoder2.decode("byohcwo_m__itg_ksufin_ullgw"))
        bigLuckyGiftWonCoins = payload.getInt(StringDecoder2.decode("byoigcuw__l__sotfnnkciig"))
        // Replaces the JSON text but not batchGiftSpecieList; on an instance that already parsed a
        // non-empty list, getBatchGiftDetails keeps returning the old list.
        batchGiftSpecie = payload.getString(StringDecoder2.decode("bfettpgcica_s_hei")) ?: StringDecoder2.decode("")
        targetUserListJson = payload.getString(StringDecoder2.decode("tsares_u_eigrltt")) ?: StringDecoder2.decode("")
        luckyGiftType = payload.getInt(StringDecoder2.decode("lfctgkepu__tyyi"))
        luckyGiftWonListStr = payload.getString(StringDecoder2.decode("lfiglitwyu_nsk_tco_")) ?: StringDecoder2.decode("")
        giftAmount = payload.getInt(StringDecoder2.decode("gumaottfn_i"))
        // This decides which list getTargetUserList returns: values above 0 select
        // targetUserListJson.
        versionCodeGift = payload.getInt(StringDecoder2.decode("vgosri_tfnei"))
        // The only source of giftCbInfoJson; a missing key leaves a decoded default that
        // getCbRecordDuration parses only if it is not blank.
        giftCbInfoJson = payload.getString(StringDecoder2.decode("cb_info")) ?: StringDecoder2.decode("")
        liveId = payload.getString(StringDecoder2.decode("live_id")) ?: StringDecoder2.decode("")
        mSpecieType = payload.getInt(StringDecoder2.decode("sy_etecepip"))
        superLuckyGiftWonListStr = payload.getString(StringDecoder2.decode("sc_tkoeis_igpwurl_ultf_ny")) ?: StringDecoder2.decode("")
        mGiftSoundUrl = URLDecoder.decode(payload.getString(StringDecoder2.decode("gntrdosuufi__l"))
            ?: StringDecoder2.decode(""), StringDecoder2.decode("U-F8T"))
        // Overwrites the uid-plus-time mark created in init with the one carried in the payload.
        msgMark = payload.getString(StringDecoder2.decode("ms_ragkm")) ?: StringDecoder2.decode("")
        advanceScene = payload.getString(StringDecoder2.decode("asndneea_evcc")) ?: StringDecoder2.decode("")
        // Only this decode is guarded. On an error the exception is logged and mGiftAnimExtUrl
        // keeps its previous value, and parsing still counts as finished.
        try {
            mGiftAnimExtUrl= URLDecoder.decode(
                payload.getString(StringDecoder2.decode("gml_ftntruiaxe__i")) ?: StringDecoder2.decode("") ,
                StringDecoder2.decode("U-F8T") )
        }catch (e:Throwable){
            val logTag = StringDecoder2.decode("GtttfhgtneiscaMmA")
            // Logs the throwable through ErrorLogFormatter with a fresh StringBuilder, the Logger
            // and a decoded tag; nothing is rethrown.
            ErrorLogFormatter.log("errr:o", StringBuilder(), e, Logger, logTag)
        }
    }

    /**
     * Builds a debug string by passing each field value with a literal fragment to appender
     * helpers. StringFieldAppender, ListFieldAppender and StringBuilderCloser are all aliases of
     * ToStringHelper.IntFieldAppender; longs go through LongAppenders and booleans through
     * BuilderAppender.appendField.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("GttyMmttepAGf(imgTht'=scfiaen"))
        StringFieldAppender.append(builder, mGiftType, "'Nm=afite ,mG'")
        StringFieldAppender.append(builder, mGiftName, "'oim Dm=da,n")
        IntFieldAppender.append(builder, mDiamond, ",D aodmlainTmot=")
        IntFieldAppender.append(builder, mTotalDiamond, ",roImcU'=n l")
        StringFieldAppender.append(builder, mIconUrl, "'Ism Ur'=e,d")
        StringFieldAppender.append(builder, mUserId, "'rm=dceod ,IR'")
        StringFieldAppender.append(builder, mRecordId, "'e irm'=,aUtTdg")
        StringFieldAppender.append(builder, mTargetUid, "'A'n Ufm=l,imiGrt")
        StringFieldAppender.append(builder, mGiftAnimUrl, "'A,iGcmtfnem Si=")
        IntFieldAppender.append(builder, mGiftAnimSec, ",n'imytG=e fTmipA")
        StringFieldAppender.append(builder, mGiftAnimType, "'Iim Gt'=f,d")
        StringFieldAppender.append(builder, mGiftId, "'Cmsofitn ,iG=")
        IntFieldAppender.append(builder, mGiftCoins, ",vmarU'= etasrA")
        StringFieldAppender.append(builder, mUserAvatar, "'N=r'cmmkesia ,nUe")
        StringFieldAppender.append(builder, mUserNickname, "'G,nU=dreerm es'")
        StringFieldAppender.append(builder, mUserGender, "'=e' ec,ns")
        StringFieldAppender.append(builder, scene, "'xmeppiEr ,iV=")
        LongAppenders.append(builder, mVipExpire, ",vpVmie=lL e")
        IntFieldAppender.append(builder, mVipLevel, ",= serieF")
        BuilderAppender.appendField(builder, isFree, ",iyterTa=atoprrepF m")
        StringFieldAppender.append(builder, portraitFrameType, ",irrUa=rr emloFtpat")
        StringFieldAppender.append(builder, portraitFrameUrl, ",ImCmoo'=b d")
        StringFieldAppender.append(builder, mComboId, "'o umm=t,ooCCnb")
        IntFieldAppender.append(builder, mComboCount, ",eoiombSml=umoAtgnnC ")
        IntFieldAppender.append(builder, mSingleComboAmount, ",tegme'ca an=TiNmkr")
        StringFieldAppender.append(builder, mTargetNickname, "'l=l wmidr,SeRsaa")
        BuilderAppender.appendField(builder, isSmallReward, ",uWtyuLnlMk tGatcf=lioo")
        IntFieldAppender.append(builder, totalLuckyGiftWonMul, ",uWoltwcMof itnLhuGyoSatlk=")
        IntFieldAppender.append(builder, totalLuckyGiftWonMulShow, ",uW=cnoisynGtoLtio ltfaCk")
        IntFieldAppender.append(builder, totalLuckyGiftWonCoins, ",esdwgiRri aB=")
        BuilderAppender.appendField(builder, isBigReward, ",kngtbfioc=MiGWluLuy ")
        IntFieldAppender.append(builder, bigLuckyGiftWonMul, ",kn=yuitwiofbMcghS uoWLlG")
        IntFieldAppender.append(builder, bigLuckyGiftWonMulShow, ",knbincouiG ofLgyW=stiC")
        IntFieldAppender.append(builder, bigLuckyGiftWonCoins, ",ieG=tacShcfeb pti")
        StringFieldAppender.append(builder, batchGiftSpecie, ",UJritLatt=sresnegos ")
        StringFieldAppender.append(builder, targetUserListJson, ",ieap=ttSbiGtsi hcecLf")
        // The parsed-list caches are printed as they stand and are not parsed here, so they show
        // null until the matching getter has run.
        ListFieldAppender.append(builder, batchGiftSpecieList, ",U=stLeats grerit")
        ListFieldAppender.append(builder, targetUserList, ",nto=oeidisCGv erf")
        IntFieldAppender.append(builder, versionCodeGift, ",i tceTGyfpulyk=")
        IntFieldAppender.append(builder, luckyGiftType, ",isyiG=Wc Lntutflok")
        ListFieldAppender.append(builder, luckyGiftWonList, ",isuo=trWliGctS yLnktf")
        StringFieldAppender.append(builder, luckyGiftWonListStr, ",of tn=imAgut")
        IntFieldAppender.append(builder, giftAmount, ",If of=ibCgnt")
        // Appended as an object, so StringBuilder prints "null" until getCbRecordDuration has
        // parsed it.
        builder.append(giftCbInfo)
        builder.append(StringDecoder2.decode(",I=ngJCino toffsb"))
        StringFieldAppender.append(builder, giftCbInfoJson, ",= iIeldv")
        StringFieldAppender.append(builder, liveId, ",uWtrtrcLuf isnLSiGyotepsk=")
        // The last call appends superLuckyGiftWonListStr, closes with ')' and returns the finished
        // text.
        return StringBuilderCloser.appendAndClose(builder, superLuckyGiftWonListStr, ')')
    }
}
