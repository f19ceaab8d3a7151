/*
 * Holds the state of a call-related chat attachment and converts it between typed call objects, a
 * flat key-value payload and display text. bindCallInfo fills the fields from a CallUser, RoomInfo
 * and CallExtraInfo. buildPayload writes the fields into a PropertyMap, and parsePayload reads the
 * same keys back, supplying defaults where a value is missing. toCallExtraInfo and roomInfo
 * rebuild typed objects from the stored fields, and getSummary, isSpecialReason, hasAgent and
 * isFromService derive answers from them. The keys in buildPayload and parsePayload must stay
 * identical, or a round trip will not restore the same values.
 */
package app.chat.attachment

import app.core4.AppResources
import app.settings4.CallScene
import app.settings4.CallType
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.lib_commons.model.RoomInfo
import com.prirerex.lite.vibe.app.lib_commons.model.Transfer
import convert.ValueConverter
import json.JsonObject as PropertyMap
import StringDecoder.StringDecoder

class CallMessage : BaseAttachment(4) {

    /**
     * Starts at 1 and is changed only by bindCallInfo or parsePayload. parsePayload also falls
     * back to 1 when the key is absent.
     */
    var action: Int = 1
        private set
    /**
     * The four user fields are overwritten by bindCallInfo only when a user is passed. A null user
     * leaves the previous values in place.
     */
    private var userUid: String? = null
    private var userNickname: String? = null
    private var userAvatar: String? = null
    private var userType = 0

    private var roomChannelId: String? = null
    /**
     * Stores the enum's value rather than the enum, so the payload carries a plain integer.
     * toCallExtraInfo maps it back to a CallType entry.
     */
    private var callType: Int? = null
    private var callScene: String? = null
    private var callExt: String? = null
    private var agentId: String? = null
    private var agentName: String? = null
    private var agentAvatar: String? = null
    private var anchorId: String? = null
    private var callerId: String? = null
    var reason: String? = null
    var duration = 0
        private set
    var direct: Int? = null
    var account: String? = null
    /**
     * Set only through setTime or parsePayload. bindCallInfo never touches it.
     */
    private var time: Long? = null
    /**
     * Read only from the payload. isFromService treats exactly 1 as true, so the default 0 and any
     * other number mean false.
     */
    private var fromService = 0

    fun setTime(time: Long?) {
        this.time = time
    }

    /**
     * Unlike parsePayload, this leaves reason, duration, direct, account, time and fromService
     * untouched, so they keep whatever they held before the call.
     */
    fun bindCallInfo(action: Int, user: CallUser?, roomInfo: RoomInfo, callExtraInfo: CallExtraInfo) {
        this.action = action
        if (user != null) {
            userUid = user.uid
            userNickname = user.nickname
            userAvatar = user.avatarUrl
            userType = user.userType
        }

        roomChannelId = roomInfo.channelId

        // The enums are flattened to their value fields here, so buildPayload can write them
        // without conversion.
        callExtraInfo.callType.let { callType = it.value }
        callExtraInfo.callScene.let { callScene = it.value }
        callExt = callExtraInfo.ext
        val transfer = callExtraInfo.transfer
        // A null transfer leaves the five agent and caller fields as they were rather than
        // clearing them.
        if (transfer != null) {
            agentId = transfer.agentId
            agentName = transfer.agentName
            agentAvatar = transfer.agentAvatar
            anchorId = transfer.anchorId
            callerId = transfer.callerId
        }
    }

    /**
     * The list is rebuilt on every read, and reason must equal one of its entries exactly. Any
     * difference in case or spacing gives false.
     */
    val isSpecialReason: Boolean
        get() {
            val specialArr = arrayListOf<String?>(StringDecoder.decode("hnuapg"), StringDecoder.decode("plalo_ehcn"))
            return specialArr.contains(reason)
        }

    //=============================序列化/反序列化==========================================
    override fun parsePayload(payload: PropertyMap?) {
        // A null payload changes nothing. Otherwise every field is reassigned, and the elvis
        // fallbacks supply defaults: action 1, callType UNKNOWN's value, callScene Normal's value,
        // and 0 for userType, duration and fromService.
        payload?.let { jsonObject ->
            userUid = jsonObject.getString(StringDecoder.decode("usriued_"))
            userNickname = jsonObject.getString(StringDecoder.decode("uk_smaercienn"))
            userAvatar = jsonObject.getString(StringDecoder.decode("utvaarrea_s"))
            roomChannelId = jsonObject.getString(StringDecoder.decode("rnolhmdiocen__a"))
            userType = jsonObject.getInteger(StringDecoder.decode("uesrytep_")) ?: 0
            agentId = jsonObject.getString(StringDecoder.decode("agni_edt"))
            agentName = jsonObject.getString(StringDecoder.decode("amaee_tgnn"))
            agentAvatar = jsonObject.getString(StringDecoder.decode("aa_netvraagt"))
            anchorId = jsonObject.getString(StringDecoder.decode("adnh_rcio"))
            callerId = jsonObject.getString(StringDecoder.decode("cdal_rlie"))
            reason = jsonObject.getString(StringDecoder.decode("raoens"))
            action = jsonObject.getInteger(StringDecoder.decode("atocni")) ?: 1
            callType = jsonObject.getInteger(StringDecoder.decode("cealytlp_")) ?: CallType.UNKNOWN.value
            callScene = jsonObject.getString(StringDecoder.decode("cneels_acl")) ?: CallScene.Normal.value
            callExt = jsonObject.getString(StringDecoder.decode("calxelt_"))
            duration = jsonObject.getInteger(StringDecoder.decode("duaoirnt")) ?: 0
            direct = jsonObject.getInteger(StringDecoder.decode("drcite"))
            account = jsonObject.getString(StringDecoder.decode("account"))
            // Unlike the other numeric fields, time is taken as the raw entry and converted with
            // ValueConverter.toLong instead of a typed getter.
            time = ValueConverter.toLong(jsonObject[StringDecoder.decode("tiem")])
            fromService = jsonObject.getInteger(StringDecoder.decode("fvsmo_receri")) ?: 0
        }
    }

    /**
     * Chooses one of three bracketed resource strings: one for VIDEO's value, one for AUDIO's
     * value, and a third for null or any other value, such as UNKNOWN.
     */
    override fun getSummary(): String {
        val type = callType
        return if (type != null && type == CallType.VIDEO.value) {
            kotlin.jvm.internal.FileHelper.inBrackets(AppResources.getString5(R.string.qrr))
        } else {
            if (type != null && type == CallType.AUDIO.value) {
                kotlin.jvm.internal.FileHelper.inBrackets(AppResources.getString5(R.string.qrm))
            } else {
                kotlin.jvm.internal.FileHelper.inBrackets(AppResources.getString5(R.string.qrt))
            }
        }
    }

    /**
     * Writes all twenty fields, nulls included. Any key added here must also be read in
     * parsePayload.
     */
    override fun buildPayload(): PropertyMap = PropertyMap().apply {
        put(StringDecoder.decode("usriued_"), userUid)
        put(StringDecoder.decode("uk_smaercienn"), userNickname)
        put(StringDecoder.decode("utvaarrea_s"), userAvatar)
        put(StringDecoder.decode("uesrytep_"), userType)
        put(StringDecoder.decode("agni_edt"), agentId)
        put(StringDecoder.decode("amaee_tgnn"), agentName)
        put(StringDecoder.decode("aa_netvraagt"), agentAvatar)
        put(StringDecoder.decode("cdal_rlie"), callerId)
        put(StringDecoder.decode("adnh_rcio"), anchorId)
        put(StringDecoder.decode("rnolhmdiocen__a"), roomChannelId)
        put(StringDecoder.decode("raoens"), reason)
        put(StringDecoder.decode("atocni"), action)
        put(StringDecoder.decode("cealytlp_"), callType)
        put(StringDecoder.decode("cneels_acl"), callScene)
        put(StringDecoder.decode("calxelt_"), callExt)
        put(StringDecoder.decode("duaoirnt"), duration)
        put(StringDecoder.decode("drcite"), direct)
        put(StringDecoder.decode("account"), account)
        put(StringDecoder.decode("tiem"), time)
        put(StringDecoder.decode("fvsmo_receri"), fromService)
    }

    /**
     * Starts from UNKNOWN and Normal and replaces each only when the stored value is non-null. For
     * example, a callType holding AUDIO's value becomes CallType.AUDIO.
     */
    fun toCallExtraInfo(): CallExtraInfo {
        var ct = CallType.UNKNOWN
        var cs = CallScene.Normal

        this.callType.also {
            if (it != null) {
                // The stored value is matched against each entry's value. An unmatched value
                // stays UNKNOWN.
                ct = CallType.values().firstOrNull { v -> v.value == it } ?: CallType.UNKNOWN
            }
        }

        this.callScene.also {
            if (it != null) {
                // The scene string is resolved through CallScene.fromValue, whereas callType is
                // matched inline above.
                cs = CallScene.fromValue(it)
            }
        }

        // A Transfer is always created here, even when all five ids are null. For that reason,
        // hasAgent checks agentId instead of testing whether transfer is null.
        return CallExtraInfo(
            callType = ct,
            callScene = cs,
            ext = callExt,
            transfer = Transfer(callerId, anchorId, agentId, agentName, agentAvatar)
        )
    }

    /**
     * Builds a new RoomInfo on every read, or returns null when no channel id was bound or parsed.
     * The !! is needed because roomChannelId is a mutable property, so Kotlin does not smart-cast
     * it after the null check.
     */
    val roomInfo: RoomInfo? get() {
        return if (roomChannelId != null) {
            RoomInfo(roomChannelId!!)
        } else null
    }


    /**
     * Includes only some fields: action, the user fields, room, reason, callType, duration,
     * direct, account, time and agentId. callScene, callExt and the other agent and caller fields
     * are left out.
     */
    override fun toString(): String {
        val sb = StringBuilder(StringDecoder.decode("UAnolentmrmshe(liAcattaCct="))
        sb.append(action).append(StringDecoder.decode(",ireU=Umds "))
        sb.append(userUid).append(StringDecoder.decode(",i ksenNrcmUmae="))
        sb.append(userNickname).append(StringDecoder.decode(",vUrareAam ts="))
        sb.append(userAvatar).append(StringDecoder.decode(",yeUmsT=er p"))
        sb.append(userType).append(StringDecoder.decode(",h=amemRdI onnolC"))
        sb.append(roomChannelId).append(StringDecoder.decode(",no=mae sR"))
        sb.append(reason).append(StringDecoder.decode(",ylCmaT=el p"))
        sb.append(callType).append(StringDecoder.decode(",irDmut=na o"))
        sb.append(duration).append(StringDecoder.decode(",tc=mri eD"))
        sb.append(direct).append(StringDecoder.decode(",nocu=Amtc "))
        sb.append(account).append(StringDecoder.decode(", Temm=i"))
        sb.append(time).append(StringDecoder.decode(",Inet=Amdg "))
        sb.append(agentId)
        sb.append(')')
        return sb.toString()
    }

    /**
     * Returns false for both a null and an empty agentId.
     */
    fun hasAgent(): Boolean = !agentId.isNullOrEmpty()

    val isFromService: Boolean
        get() = 1 == fromService

    companion object {
        private const val USER_UID = "user_uid"
        private const val USER_NICKNAME = "user_nickname"
        private const val USER_AVATAR = "user_avatar"
        private const val USER_TYPE = "user_type"
        private const val AGENT_ID = "agent_id"
        private const val AGENT_NAME = "agent_name"
        private const val AGENT_AVATAR = "agent_avatar"
        private const val CALLER_ID = "caller_id"
        private const val ANCHOR_ID = "anchor_id"
        private const val ROOM_CHANNEL_ID = "room_channel_id"
        private const val REASON = "reason"
        private const val ACTION = "action"
        private const val CALL_TYPE = "call_type"
        private const val CALL_SCENE = "call_scene"
        private const val CALL_EXT = "call_ext"
        private const val DURATION = "duration"
        private const val DIRECT = "direct"
        private const val ACCOUNT = "account"
        private const val TIME = "time"
        private const val FROM_SERVICE = "from_service"
    }
}
