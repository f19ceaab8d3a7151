/*
 * Holds a user's profile as Gson reads it from JSON: identity, two levels, entry car and entry
 * banner dressing, member and intimacy info, and a rank record. Two derived properties read the
 * private utype. displayLevel returns cashLevel when utype equals either of two decoded values,
 * and specieLevel otherwise; for example, cashLevel 12 and specieLevel 3 give 12 on a match and 3
 * otherwise. isSpecialUserType checks utype against three further decoded values. Both comparisons
 * are case-sensitive and do not throw on a null utype. All properties are val, so
 * withIntimacyRelationInfo builds a new instance rather than changing one.
 */
package app.live.model2

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.FansInfo
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.google.gson.annotations.SerializedName

/**
 * 用户资料
 */
class UserProfile6(
    @SerializedName("uid") val uid: String?,
    @SerializedName("utype") private val utype: String?,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
    /**
     * 财富等级
     */
    @SerializedName("cash_level") private val cashLevel: Int,
    /**
     * 物种等级
     */
    @SerializedName("specie_level") private val specieLevel: Int,
    @SerializedName("dress_entry_car") val dressEntryCar: Boolean,
    @SerializedName("entry_car_id") val entryCarId: String?,
    @SerializedName("entry_car_rsc_type") private val entryCarRscType: String?,
    @SerializedName("entry_car_rsc_url") val entryCarRscUrl: String?,
    @SerializedName("dress_entry_banner") val dressEntryBanner: Boolean,
    @SerializedName("entry_banner_id") val entryBannerId: String?,
    @SerializedName("entry_banner_rsc_type") val entryBannerRscType: String?,
    @SerializedName("entry_banner_rsc_url") val entryBannerRscUrl: String?,
    /**
     * 会员信息
     */
    @SerializedName("member_info") val memberInfo: FansInfo?,
    /**
     * 亲密关系
     */
    @SerializedName("intimacy_relation_info") val intimacyRelationInfo: IntimacyRelationInfo?,
    /**
     * 进场图的url地址
     */
    @SerializedName("entry_car_banner_url") val entryCarBannerUrl: String?,

    @SerializedName("entry_car_rank_info") val entryCarRankInfo: RankInfo?
) {
    /**
     * Fills strings 1–4, 8–10 and 12–14 from StringDecoder.decode, both levels with 0, and both
     * dressing flags with false. It sets the last four parameters (memberInfo,
     * intimacyRelationInfo, entryCarBannerUrl, entryCarRankInfo) to null. Gson can call this
     * no-argument constructor before assigning parsed fields, so keys absent from the JSON keep
     * these values.
     */
    constructor() : this(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        0,
        0,
        false,
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        false,
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        null,
        null,
        null,
        null
    )

    /**
     * 用来显示的等级 （氪金等级、普通等级）
     */
    val displayLevel: Int
        get() = if (utype.equals(StringDecoder.decode("usre"), false) || utype.equals(
                StringDecoder.decode("uobter_sor"), false
            )
        ) cashLevel else specieLevel

    /**
     * Whether the user type is one of three specific types.
     */
    val isSpecialUserType: Boolean
        get() = utype.equals(StringDecoder.decode("t_noharc"), false) || utype.equals(
            StringDecoder.decode("c_noharc"), false) || utype.equals(
            StringDecoder.decode("l_noharc"), false
        )


    companion object  {
        // @JvmStatic exposes this as a static method on UserProfile6 for Java callers, in addition
        // to the Companion accessor.
        @JvmStatic
        fun withIntimacyRelationInfo(o: UserProfile6, intimacyRelationInfo: IntimacyRelationInfo?): UserProfile6 {
            // Copies all eighteen fields of o in constructor order and replaces only
            // intimacyRelationInfo, so passing null yields a profile without intimacy info. The
            // private fields are readable because the companion lives inside the class. o itself
            // is untouched, and nested objects such as memberInfo and entryCarRankInfo are the
            // same references, not copies.
            return UserProfile6(
                o.uid,
                o.utype,
                o.nickname,
                o.avatarUrl,
                o.cashLevel,
                o.specieLevel,
                o.dressEntryCar,
                o.entryCarId,
                o.entryCarRscType,
                o.entryCarRscUrl,
                o.dressEntryBanner,
                o.entryBannerId,
                o.entryBannerRscType,
                o.entryBannerRscUrl,
                o.memberInfo,
                intimacyRelationInfo,
                o.entryCarBannerUrl,
                o.entryCarRankInfo
            )
        }
    }

    /**
     * Compares every field in declaration order and returns false at the first difference. The
     * nested memberInfo, intimacyRelationInfo and entryCarRankInfo are compared with their own
     * equals, so two profiles holding distinct but equal nested objects still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserProfile6) return false
        if (uid != other.uid) return false
        if (utype != other.utype) return false
        if (nickname != other.nickname) return false
        if (avatarUrl != other.avatarUrl) return false
        if (cashLevel != other.cashLevel) return false
        if (specieLevel != other.specieLevel) return false
        if (dressEntryCar != other.dressEntryCar) return false
        if (entryCarId != other.entryCarId) return false
        if (entryCarRscType != other.entryCarRscType) return false
        if (entryCarRscUrl != other.entryCarRscUrl) return false
        if (dressEntryBanner != other.dressEntryBanner) return false
        if (entryBannerId != other.entryBannerId) return false
        if (entryBannerRscType != other.entryBannerRscType) return false
        if (entryBannerRscUrl != other.entryBannerRscUrl) return false
        if (memberInfo != other.memberInfo) return false
        if (intimacyRelationInfo != other.intimacyRelationInfo) return false
        if (entryCarBannerUrl != other.entryCarBannerUrl) return false
        if (entryCarRankInfo != other.entryCarRankInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes all eighteen fields with the 31-multiplier scheme, the same set equals checks, so
        // equal profiles always hash alike. Null counts as 0, each Boolean adds 1231 or 1237, and
        // both levels are added as raw Ints.
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (utype?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + cashLevel
        result = 31 * result + specieLevel
        result = 31 * result + dressEntryCar.hashCode()
        result = 31 * result + (entryCarId?.hashCode() ?: 0)
        result = 31 * result + (entryCarRscType?.hashCode() ?: 0)
        result = 31 * result + (entryCarRscUrl?.hashCode() ?: 0)
        result = 31 * result + dressEntryBanner.hashCode()
        result = 31 * result + (entryBannerId?.hashCode() ?: 0)
        result = 31 * result + (entryBannerRscType?.hashCode() ?: 0)
        result = 31 * result + (entryBannerRscUrl?.hashCode() ?: 0)
        result = 31 * result + (memberInfo?.hashCode() ?: 0)
        result = 31 * result + (intimacyRelationInfo?.hashCode() ?: 0)
        result = 31 * result + (entryCarBannerUrl?.hashCode() ?: 0)
        result = 31 * result + (entryCarRankInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Builds a one-line dump in which fixed label text precedes each field value in
        // declaration order. Nested objects use their own toString, and null values print as null.
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("CR(nnrIEor=umofdetioa"))
        sb.append(uid)
        sb.append(", tepu=y")
        sb.append(utype)
        sb.append(",mNka=inec ")
        sb.append(nickname)
        sb.append(",Utvaar=la r")
        sb.append(avatarUrl)
        sb.append(",vhacse=lL e")
        sb.append(cashLevel)
        sb.append(",Lpleicees ve=")
        sb.append(specieLevel)
        sb.append(",earrnEtah Cs=")
        sb.append(dressEntryCar)
        sb.append(",at dI=nCrere")
        sb.append(entryCarId)
        sb.append(",aeyrn=e eTrtpC")
        sb.append(entryCarRscType)
        sb.append(",anlrreCre Ut=")
        sb.append(entryCarRscUrl)
        sb.append(",es gB=atnhrE")
        sb.append(dressEntryBanner)
        sb.append(",genetB=dr I")
        sb.append(entryBannerId)
        sb.append(",gneTreBpe yt=")
        sb.append(entryBannerRscType)
        sb.append(",gt lr=nBreUe")
        sb.append(entryBannerRscUrl)
        sb.append(",Im of=eremnb")
        sb.append(memberInfo)
        // The labels before intimacyRelationInfo and entryCarBannerUrl go through
        // StringDecoder.decode, unlike the plain literals around them.
        sb.append(StringDecoder.decode(",coiefaImnR ilityt=oann"))
        sb.append(intimacyRelationInfo)
        sb.append(StringDecoder.decode(",aUeetrC=nrneralrB n"))
        sb.append(entryCarBannerUrl)
        sb.append(",afrnC=at IkonRrene")
        sb.append(entryCarRankInfo)
        sb.append(')')
        return sb.toString()
    }

}
