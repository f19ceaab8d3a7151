/*
 * Holds the data of a gift win message attachment. fill sets all ten fields from the caller, and
 * parsePayload sets them from a received payload. buildPayload writes them back under the same
 * keys that parsePayload reads. Getters expose part of the fields, and isUserType tests uType
 * against a fixed word.
 */
package app.chat.attachment

import convert.ValueConverter
import json.JsonObject as PropertyMap
import StringDecoder.StringDecoder

class GiftWinMessage : BaseAttachment(9) {
    private var cashLevel = 0
    private var userId: String? = null
    private var nickName: String? = null
    /**
     * The count is kept as an Int, with a separate Float in wonTimesShow. Both are carried through
     * parse and build independently, and neither is derived from the other.
     */
    private var wonTimes = 0
    private var wonTimesShow = 0f
    private var wonCoins = 0
    private var giftUrl: String? = StringDecoder.decode("")
    /**
     * Starts as true until fill or parsePayload sets it.
     */
    private var isPrivate = true
    private var comboId: String? = StringDecoder.decode("")
    private var uType: String? = StringDecoder.decode("")

    /**
     * Overwrites all ten fields unconditionally, nulls included, with no checks on the numbers.
     */
    fun fill(
        userId: String?, nickName: String?, wonTimes: Int,
        wonTimesShow: Float, wonCoins: Int, giftUrl: String?,
        isPrivate: Boolean, comboId: String?, cashLevel: Int, uType: String?
    ) {
        this.userId = userId
        this.nickName = nickName
        this.wonTimes = wonTimes
        this.wonTimesShow = wonTimesShow
        this.wonCoins = wonCoins
        this.giftUrl = giftUrl
        this.isPrivate = isPrivate
        this.comboId = comboId
        this.cashLevel = cashLevel
        this.uType = uType
    }

    //===================序列化/反序列化==============================
    override fun parsePayload(payload: PropertyMap?) {
        // A null payload leaves every field unchanged. Only wonTimesShow has an explicit fallback
        // here. The Int and Boolean reads use the JsonObject's typed getters directly.
        payload?.let { jsonObject ->
            userId = jsonObject.getString(StringDecoder.decode("user_id"))
            nickName = jsonObject.getString(StringDecoder.decode("uk_smaercienn"))
            wonTimes = jsonObject.getInt(StringDecoder.decode("wso_minet"))
            // The raw entry goes through ValueConverter.toFloat, and a null result becomes 0f.
            wonTimesShow = ValueConverter.toFloat(jsonObject[StringDecoder.decode("ws_o_miehnostw")]) ?: 0f
            wonCoins = jsonObject.getInt(StringDecoder.decode("wso_ionnc"))
            giftUrl = jsonObject.getString(StringDecoder.decode("gitrufl_"))
            isPrivate = jsonObject.getBoolean(StringDecoder.decode("itae_irsvp"))
            comboId = jsonObject.getString(StringDecoder.decode("cobi_mdo"))
            cashLevel = jsonObject.getInt(StringDecoder.decode("cevlsl_aeh"))
            uType = jsonObject.getString(StringDecoder.decode("utp_ey"))
        }
    }

    /**
     * Returns the same decoded text whatever the fields hold.
     */
    override fun getSummary(): String {
        return StringDecoder.decode("ltukiGcfy")
    }

    /**
     * Uses the same ten keys as parsePayload and stores wonTimesShow as a Float, so a round trip
     * keeps its fraction.
     */
    override fun buildPayload(): PropertyMap = PropertyMap().apply {
        put(StringDecoder.decode("user_id"), userId)
        put(StringDecoder.decode("uk_smaercienn"), nickName)
        put(StringDecoder.decode("wso_minet"), wonTimes)
        put(StringDecoder.decode("ws_o_miehnostw"), wonTimesShow)
        put(StringDecoder.decode("wso_ionnc"), wonCoins)
        put(StringDecoder.decode("gitrufl_"), giftUrl)
        put(StringDecoder.decode("itae_irsvp"), isPrivate)
        put(StringDecoder.decode("cobi_mdo"), comboId)
        put(StringDecoder.decode("cevlsl_aeh"), cashLevel)
        put(StringDecoder.decode("utp_ey"), uType)
    }

    fun getCashLevel(): Int {
        return cashLevel
    }

    fun getGiftUrl(): String? {
        return giftUrl
    }

    fun getNickName(): String? {
        return nickName
    }

    fun getUserId(): String? {
        return userId
    }

    fun isPrivate(): Boolean {
        return isPrivate
    }

    fun getWonCoins(): Int {
        return wonCoins
    }

    /**
     * An exact, case-sensitive comparison. A null uType gives false.
     */
    fun isUserType(): Boolean {
        return "user" == uType
    }

    /**
     * Appends nine fields in declaration order but leaves out cashLevel.
     */
    override fun toString(): String {
        val sb = StringBuilder(StringDecoder.decode("LteIimdA(khucctfruatneGyst="))
        sb.append(userId).append(StringDecoder.decode(",mNka=inec "))
        sb.append(nickName).append(StringDecoder.decode(",eiTm=owsn "))
        sb.append(wonTimes).append(StringDecoder.decode(",ewhio=w TSsnom"))
        sb.append(wonTimesShow)
            .append(StringDecoder.decode(",noCi=owsn "))
        sb.append(wonCoins).append(StringDecoder.decode(",lr=gtf Ui"))
        sb.append(giftUrl).append(StringDecoder.decode(",arsiPv=ei t"))
        sb.append(isPrivate).append(StringDecoder.decode(",dI=cbm oo"))
        sb.append(comboId).append(StringDecoder.decode(", Tepu=y"))
        sb.append(uType)
        sb.append(')')
        return sb.toString()
    }

    companion object {
        private val USER_ID = "user_id"
        private val USER_NICKNAME = "user_nickname"
        private val WON_TIMES = "won_times"
        private val WON_TIMES_SHOW = "won_times_show"
        private val WON_COINS = "won_coins"
        private val GIFT_URL = "gift_url"
        private val IS_PRIVATE = "is_private"
        private val COMBO_ID = "combo_id"
        private val CASH_LEVEL = "cash_level"
        private val USER_TYPE = "u_type"
    }
}
