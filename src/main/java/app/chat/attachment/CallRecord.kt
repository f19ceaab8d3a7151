/*
 * Holds the state of one call as a chat attachment and moves it between three forms: call model
 * objects, a JSON payload, and a bracketed summary string. fillFrom copies a CallUser, a RoomInfo
 * and an optional CallExtraInfo into private fields. parsePayload and buildPayload read and write
 * those same fields under matching decoded keys, so a payload written by one is read back by the
 * other. toCallUser, toRoomInfo and toCallExtraInfo rebuild the model objects from the fields,
 * with defaults for a missing call type and scene. Reason, duration, direction, time and account
 * never come from fillFrom; they come only from a parsed payload or from the setters.
 */
package app.chat.attachment

import app.settings4.CallScene
import app.settings4.CallType
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.lib_commons.model.RoomInfo
import com.prirerex.lite.vibe.app.lib_commons.model.Transfer
import json.JsonObject as Payload
import app.core4.AppResources
import util.TimeUtils

/**
 * Overrides parsePayload, buildPayload and getSummary of BaseAttachment. Every field is a private
 * var changed in place, so each fill or parse overwrites earlier values on the same instance
 * rather than producing a new record.
 */
class CallRecord : BaseAttachment(5) {

    // CallAction
    private var mAction: Int = 1
    // CallInfo
    private var mUserUid: String? = null
    private var mUserNickname: String? = null
    private var mUserAvatar: String? = null
    private var mAgentId: String? = null
    private var mAgentName: String? = null
    private var mAgentAvatar: String? = null
    private var mCallerId: String? = null
    private var mAnchorId: String? = null
    private var mRoomChannelId: String? = null
    private var mReason: String? = null
    /**
     * Holds a CallType code rather than the enum, so it can go into the payload as a plain number.
     * toCallExtraInfo maps it back to an enum value.
     */
    private var mCallType: Int? = null
    /**
     * Holds a CallScene key string. When a parsed payload lacks it, parsePayload stores
     * CallScene.Normal.key instead.
     */
    private var mCallScene: String? = null
    private var mCallExt: String? = null
    // Duration + Direct
    private var mDuration: Int = 0
    /**
     * Nullable, unlike mDuration. parsePayload reads it with readInteger, so it can stay null
     * after a parse.
     */
    private var mDirect: Int? = null
    /**
     * Set from the raw payload value through TimeUtils.toLongValue, or through setTime.
     */
    private var mTime: Long? = null
    // 额外
    private var mAccount: String? = null
    private var mOppToken: String? = null
    private var mPriority: Int = 0
    private var mCallTagId: String? = null
    private var mRandomMatch: Boolean = false
    private var mSpeciePerMin: Int? = null
    private var mCallMatchId: String? = null
    /**
     * Only parsePayload sets this; fillFrom leaves it alone. toCallExtraInfo therefore reports the
     * value from the last parse, or null if the record was never parsed.
     */
    private var mAnchorType: String? = null
    private var mUserType: Int = 0
    private var mGender: String? = null
    private var mAge: Int = 0
    private var mAddress: String? = null

    fun getAction(): Int = mAction

    fun getAgentId(): String? = mAgentId

    fun setTime(time: Long?) {
        mTime = time
    }

    fun getTime(): Long? = mTime

    fun getDirect(): Int? = mDirect

    fun setDirect(direct: Int?) {
        mDirect = direct
    }

    /**
     * 用通话用户、房间信息和附加信息填充CallRecord
     */
    fun fillFrom(
        action: Int,
        user: CallUser,
        roomInfo: RoomInfo,
        extraInfo: CallExtraInfo?,
    ) {
        // Action and user fields are always overwritten here. Reason, duration, direction, time,
        // account and anchor type are not touched, so values from an earlier parse or setter call
        // survive a fill.
        mAction = action
        // User
        mUserUid = user.uid
        mUserNickname = user.nickname
        mUserAvatar = user.avatarUrl
        mUserType = user.userType
        mGender = user.userGender
        mAge = user.age
        mAddress = user.address
        // RoomInfo
        mRoomChannelId = roomInfo.channelId
        // ExtraInfo
        if (extraInfo != null) {
            // When extraInfo is null, this block is skipped and the call fields keep their current
            // values. On a new instance those are null, priority 0 and randomMatch false.
            mCallType = extraInfo.callType.code
            mCallScene = extraInfo.callScene.key
            mCallExt = extraInfo.ext
            mOppToken = extraInfo.oppToken
            mPriority = extraInfo.priority
            mCallTagId = extraInfo.callTagId
            mRandomMatch = extraInfo.randomMatch
            mSpeciePerMin = extraInfo.speciePerMin
            mCallMatchId = extraInfo.matchId
        }
        // Transfer
        extraInfo?.transfer?.let { t ->
            mAgentId = t.agentId
            // Reached only when extraInfo and its transfer are both non-null. Otherwise the agent,
            // anchor and caller ids keep their previous values, so hasAgent can still report an
            // agent taken from earlier data.
            mAgentName = t.agentName
            mAgentAvatar = t.agentAvatar
            mAnchorId = t.anchorId
            mCallerId = t.callerId
        }
    }

    override fun parsePayload(payload: Payload?) {
        // A null payload returns before any field is touched, so the record keeps its current
        // state.
        if (payload == null) return
        // Each key here matches the key buildPayload writes for the same field, so a built payload
        // parses back into the same fields. Changing a key on only one side breaks that round
        // trip.
        mUserUid = payload.readString(StringDecoder2.decode("usriued_"))
        mUserNickname = payload.readString(StringDecoder2.decode("uk_smaercienn"))
        mUserAvatar = payload.readString(StringDecoder2.decode("utvaarrea_s"))
        mRoomChannelId = payload.readString(StringDecoder2.decode("rnolhmdiocen__a"))
        mUserType = payload.readInt(StringDecoder2.decode("uesrytep_"))
        mAgentId = payload.readString(StringDecoder2.decode("agni_edt"))
        mAgentName = payload.readString(StringDecoder2.decode("amaee_tgnn"))
        mAgentAvatar = payload.readString(StringDecoder2.decode("aa_netvraagt"))
        mAnchorId = payload.readString(StringDecoder2.decode("adnh_rcio"))
        mCallerId = payload.readString(StringDecoder2.decode("cdal_rlie"))
        mReason = payload.readString(StringDecoder2.decode("raoens"))
        mAction = payload.readInt(StringDecoder2.decode("atocni"))
        // When readInteger yields null, the elvis stores CallType.UNKNOWN.code instead. The next
        // line does the same for the scene with CallScene.Normal.key, so neither field is left
        // null by a parse.
        mCallType = payload.readInteger(StringDecoder2.decode("cealytlp_")) ?: CallType.UNKNOWN.code
        mCallScene = payload.readString(StringDecoder2.decode("cneels_acl")) ?: CallScene.Normal.key
        mCallExt = payload.readString(StringDecoder2.decode("calxelt_"))
        mDuration = payload.readInt(StringDecoder2.decode("duaoirnt"))
        mDirect = payload.readInteger(StringDecoder2.decode("drcite"))
        mAccount = payload.readString(StringDecoder2.decode("account"))
        // Unlike the other fields, the raw value is fetched by index and converted by
        // TimeUtils.toLongValue rather than read with a typed reader.
        mTime = TimeUtils.toLongValue(payload[StringDecoder2.decode("tiem")])
        mOppToken = payload.readString(StringDecoder2.decode("onp_kopet"))
        mPriority = payload.readInt(StringDecoder2.decode("protiiyr"))
        mCallTagId = payload.readString(StringDecoder2.decode("c_atgdlli_a"))
        mRandomMatch = payload.readBoolean(StringDecoder2.decode("cdholmalctar_m_an"))
        mSpeciePerMin = payload.readInteger(StringDecoder2.decode("ccmp_en__areileilps"))
        mCallMatchId = payload.readString(StringDecoder2.decode("maci_tdh"))
        mAnchorType = payload.readString(StringDecoder2.decode("ay_rtehcpon"))
        mGender = payload.readString(StringDecoder2.decode("udegnrree_s"))
        mAge = payload.readInt(StringDecoder2.decode("aeg"))
        mAddress = payload.readString(StringDecoder2.decode("address"))
    }

    /**
     * A null or unmatched mCallType falls to the third string. All three branches go through the
     * same FileHelper.inBrackets call.
     */
    override fun getSummary(): String {
        return when (mCallType) {
            CallType.VIDEO.code -> kotlin.jvm.internal.FileHelper.inBrackets(AppResources.getString5(R.string.qrr))
            CallType.AUDIO.code -> kotlin.jvm.internal.FileHelper.inBrackets(AppResources.getString5(R.string.qrm))
            else -> kotlin.jvm.internal.FileHelper.inBrackets(AppResources.getString5(R.string.qrt))
        }
    }

    override fun buildPayload(): Payload {
        // Builds a fresh Payload on every call and puts all 29 fields under their keys, null ones
        // included. What put does with a null value is up to Payload.
        val payload = Payload()
        payload.put(StringDecoder2.decode("usriued_"), mUserUid)
        payload.put(StringDecoder2.decode("uk_smaercienn"), mUserNickname)
        payload.put(StringDecoder2.decode("utvaarrea_s"), mUserAvatar)
        payload.put(StringDecoder2.decode("uesrytep_"), mUserType)
        payload.put(StringDecoder2.decode("agni_edt"), mAgentId)
        payload.put(StringDecoder2.decode("amaee_tgnn"), mAgentName)
        payload.put(StringDecoder2.decode("aa_netvraagt"), mAgentAvatar)
        payload.put(StringDecoder2.decode("cdal_rlie"), mCallerId)
        payload.put(StringDecoder2.decode("adnh_rcio"), mAnchorId)
        payload.put(StringDecoder2.decode("rnolhmdiocen__a"), mRoomChannelId)
        payload.put(StringDecoder2.decode("raoens"), mReason)
        payload.put(StringDecoder2.decode("atocni"), mAction)
        payload.put(StringDecoder2.decode("cealytlp_"), mCallType)
        payload.put(StringDecoder2.decode("cneels_acl"), mCallScene)
        payload.put(StringDecoder2.decode("calxelt_"), mCallExt)
        payload.put(StringDecoder2.decode("duaoirnt"), mDuration)
        payload.put(StringDecoder2.decode("drcite"), mDirect)
        payload.put(StringDecoder2.decode("account"), mAccount)
        payload.put(StringDecoder2.decode("tiem"), mTime)
        payload.put(StringDecoder2.decode("onp_kopet"), mOppToken)
        payload.put(StringDecoder2.decode("protiiyr"), mPriority)
        payload.put(StringDecoder2.decode("c_atgdlli_a"), mCallTagId)
        payload.put(StringDecoder2.decode("cdholmalctar_m_an"), mRandomMatch)
        payload.put(StringDecoder2.decode("ccmp_en__areileilps"), mSpeciePerMin)
        payload.put(StringDecoder2.decode("maci_tdh"), mCallMatchId)
        payload.put(StringDecoder2.decode("ay_rtehcpon"), mAnchorType)
        payload.put(StringDecoder2.decode("udegnrree_s"), mGender)
        payload.put(StringDecoder2.decode("aeg"), mAge)
        payload.put(StringDecoder2.decode("address"), mAddress)
        return payload
    }

    /**
     * 转换工具方法
     */
    fun toCallUser(): CallUser? {
        // The uid is the only required value; without it no user is built. Nickname, avatar,
        // gender and address may be null, and type and age stay 0 unless they were filled or
        // parsed.
        val uid = mUserUid ?: return null
        return CallUser(uid, mUserNickname, mUserAvatar, mUserType, mGender, mAge, mAddress)
    }

    fun toRoomInfo(): RoomInfo? {
        // Returns null when no channel id was filled or parsed.
        val roomChannelId = mRoomChannelId ?: return null
        return RoomInfo(roomChannelId)
    }

    /**
     * Scans CallType.values() for the stored code. A null or unmatched code gives UNKNOWN; for
     * example, a code taken from a payload written by other code with an unlisted number maps to
     * UNKNOWN.
     */
    fun toCallExtraInfo(): CallExtraInfo {
        // The stored number is matched against each CallType code. A value with no matching code
        // falls back to UNKNOWN.
        val callType = mCallType?.let { code -> CallType.values().firstOrNull { it.code == code } } ?: CallType.UNKNOWN
        // A null mCallScene falls back to CallScene.Normal, the same default that parsePayload
        // uses.
        val callScene = mCallScene?.let { CallScene.fromKey(it) } ?: CallScene.Normal
        // Transfer is always built, even when every agent, anchor and caller field is null. A
        // record filled without a transfer therefore still returns a non-null transfer here.
        val transfer = Transfer(mCallerId, mAnchorId, mAgentId, mAgentName, mAgentAvatar)
        // mOppToken, filled from extraInfo.oppToken, is passed in as oppositeToken. anchorType
        // comes only from a parsed payload.
        return CallExtraInfo(
            callType = callType,
            callScene = callScene,
            ext = mCallExt,
            oppositeToken = mOppToken,
            priority = mPriority,
            transfer = transfer,
            callTagId = mCallTagId,
            randomMatch = mRandomMatch,
            speciePerMin = mSpeciePerMin,
            matchId = mCallMatchId,
            anchorType = mAnchorType,
        )
    }

    /**
     * isNullOrEmpty makes an empty agent id count the same as a missing one.
     */
    fun hasAgent(): Boolean = !mAgentId.isNullOrEmpty()

    fun getReason(): String? = mReason

    fun getAnchorId(): String? = mAnchorId

    fun setAccount(account: String?) {
        mAccount = account
    }

    fun setReason(reason: String?) {
        mReason = reason
    }

    /**
     * Joins a subset of the fields in a fixed order. Agent name and avatar, anchor and caller ids,
     * scene, ext, token, match fields, gender, age and address are left out.
     */
    override fun toString(): String {
        return StringDecoder2.decode("UAnolentmrmshe(liAcattaCct=") + mAction +
                StringDecoder2.decode(",ireU=Umds ") + mUserUid +
                StringDecoder2.decode(",i ksenNrcmUmae=") + mUserNickname +
                StringDecoder2.decode(",vUrareAam ts=") + mUserAvatar +
                StringDecoder2.decode(",yeUmsT=er p") + mUserType +
                StringDecoder2.decode(",h=amemRdI onnolC") + mRoomChannelId +
                StringDecoder2.decode(",no=mae sR") + mReason +
                StringDecoder2.decode(",ylCmaT=el p") + mCallType +
                StringDecoder2.decode(",irDmut=na o") + mDuration +
                StringDecoder2.decode(",tc=mri eD") + mDirect +
                StringDecoder2.decode(",nocu=Amtc ") + mAccount +
                StringDecoder2.decode(", Temm=i") + mTime +
                StringDecoder2.decode(",Inet=Amdg ") + mAgentId +
                StringDecoder2.decode(")rP,yt=moi ir") + mPriority +
                StringDecoder2.decode(" TmdalalI ,gC=") + mCallTagId +
                StringDecoder2.decode(",rAeThcopm yn=") + mAnchorType
    }

    companion object {
        private const val ACTION = "action"
        private const val USER_UID = "user_uid"
        private const val USER_NICKNAME = "user_nickname"
        private const val USER_AVATAR = "user_avatar"
        private const val USER_TYPE = "user_type"
        private const val ROOM_CHANNEL_ID = "room_channel_id"
        private const val REASON = "reason"
        private const val CALL_TYPE = "call_type"
        private const val CALL_SCENE = "call_scene"
        private const val CALL_EXT = "call_ext"
        private const val DURATION = "duration"
        private const val DIRECT = "direct"
        private const val ACCOUNT = "account"
        private const val TIME = "time"
        private const val OPP_TOKEN = "opp_token"
        private const val AGENT_ID = "agent_id"
        private const val AGENT_NAME = "agent_name"
        private const val AGENT_AVATAR = "agent_avatar"
        private const val ANCHOR_ID = "anchor_id"
        private const val CALLER_ID = "caller_id"
        private const val CALL_MATCH_ID = "match_id"
        private const val PRIORITY = "priority"
        private const val CALL_TAG_ID = "call_tag_id"
        private const val CALL_RANDOM_MATCH = "call_random_match"
        private const val CALL_SPECIE_PER_MIN = "call_specie_per_min"
        private const val ANCHOR_TYPE = "anchor_type"
        private const val GENDER = "user_gender"
        private const val AGE = "age"
        private const val ADDRESS = "address"
    }
}
