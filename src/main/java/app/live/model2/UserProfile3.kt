/*
 * Holds a user's profile from JSON, mapped field by field through Gson serialized names, and
 * derives display facts from the raw values. The shown level depends on the user type, gender is
 * tested by substring, role by exact match, and location falls back across three fields. The one
 * private field this class changes is inviteMicStatus, through disableInviteMic. Equality and
 * hashing cover every constructor field, including the mutable ones.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.FansInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserExtIcon
import com.prirerex.lite.vibe.app.lib_commons.model.UserViewCtrl
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

/**
 * Every parameter has a default, so a profile can be built with no arguments. identityList alone
 * starts as an empty mutable list rather than null.
 */
class UserProfile3(
    @SerializedName("uid")
    val userId: String = "",
    @SerializedName("target_live_id")
    val targetLiveId: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("gender")
    private val gender: String = "",
    @SerializedName("utype")
    private val userType: String = "",
    @SerializedName("avatar_url")
    val avatarUrl: String = "",
    @SerializedName("age")
    private val age: Int = 0,
    @SerializedName("state")
    private val state: String = "",
    @SerializedName("country")
    private val country: String = "",
    @SerializedName("city")
    private val city: String = "",
    @SerializedName("can_experience_call")
    private val canExperienceCall: Boolean = false,
    @SerializedName("package_items")
    var packageItems: PersonalDecorationsData? = null,
    @SerializedName("follow_status")
    val followStatus: String = "",
    @SerializedName("role")
    val role: String = "",
    @SerializedName("cash_level")
    private val cashLevel: Int = 0,
    @SerializedName("specie_level")
    private val specieLevel: Int = 0,
    @SerializedName("has_relation")
    private val hasRelation: Int = 0,
    @SerializedName("display_video_call_price")
    private val displayVideoCallPrice: Int = 0,
    @SerializedName("follower")
    var follower: Int = 0,
    @SerializedName("member_info")
    val memberInfo: FansInfo? = null,
    @SerializedName("invite_mic_status")
    private var inviteMicStatus: Int = 0,
    @SerializedName("view_ctrl")
    var viewCtrl: UserViewCtrl? = null,
    @SerializedName("ext_icon")
    private var extIcon: UserExtIcon? = null,
    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null,
    @SerializedName("identity_list")
    var identityList: List<String>? = mutableListOf()
) {
    // Users of these types are ranked by specie level instead of cash level
    fun getLevel(): Int {
        // isSpecieUser picks the field: with specieLevel 5 and cashLevel 12, a specie user gets 5
        // and any other user gets 12.
        return if (isSpecieUser) {
            specieLevel
        } else {
            cashLevel
        }
    }

    fun isFemale(): Boolean {
        // This uses contains, not equals, and the test is case-sensitive: a lowercase f does not
        // match. A gender string holding both F and M makes isFemale and isMale both true, and an
        // empty one makes both false.
        return gender.contains("F")
    }

    fun isMale(): Boolean {
        return gender.contains("M")
    }

    fun isManager(): Boolean {
        // This is an exact, case-sensitive match, so a role of Manager or an empty role yields
        // false.
        return role == "manager"
    }

    fun isOwner(): Boolean {
        return role == "owner"
    }

    val isSpecieUser: Boolean
        get() {
            // True when userType contains any of three marker substrings anywhere in it; an empty
            // userType never qualifies.
            return userType.contains(StringDecoder.decode("t_noharc")) ||
                userType.contains(StringDecoder.decode("c_noharc")) ||
                userType.contains(StringDecoder.decode("l_noharc"))
        }

    val hasSpecialUtype: Boolean
        get() {
            // This is the same substring test against a single marker, independent of
            // isSpecieUser, so a user can have both flags.
            return userType.contains(StringDecoder.decode("uobter_sor"))
        }

    // First non-empty value of state, city and country
    fun getLocation(): String {
        val isStateEmpty = state.isNullOrEmpty()
        val isCityEmpty = city.isNullOrEmpty()
        val isCountryEmpty = country.isNullOrEmpty()
        // State wins over city, and city over country. With state empty, city Lyon and country
        // France, the result is Lyon; all three empty give an empty string. A whitespace-only
        // value still counts as non-empty.
        return if (!isStateEmpty) state else if (!isCityEmpty) city else if (!isCountryEmpty) country
        else ""
    }

    fun isInviteMicEnabled(): Boolean {
        // Only status 0 means enabled; any other value, not just 1, reads as disabled.
        return inviteMicStatus == 0
    }

    fun disableInviteMic() {
        // Nothing in this class sets the status back to 0. The change also alters equals and
        // hashCode.
        inviteMicStatus = 1
    }

    override fun toString(): String {
        // Includes every constructor field, the private ones too, in declaration order.
        return StringDecoder.decode("LI=nv(eediisofUur") + userId +
            StringDecoder.decode(",= iIeldv") + targetLiveId +
            StringDecoder.decode(",mNka=inec ") + nickname +
            StringDecoder.decode(",= eedgrn") + gender +
            StringDecoder.decode(", Tepu=y") + userType +
            StringDecoder.decode(",Utvaar=la r") + avatarUrl +
            StringDecoder.decode(",ae =g") + age +
            StringDecoder.decode(", tets=a") + state +
            StringDecoder.decode(",yr=cnu to") + country +
            ", city=" + city +
            StringDecoder.decode(",eaEenCp=nracxelli c") + canExperienceCall +
            StringDecoder.decode(",atec=Dsepanrno orosil") + packageItems +
            StringDecoder.decode(",Sftoo=s latluw") + followStatus +
            ", role=" + role +
            StringDecoder.decode(",vhacse=lL e") + cashLevel +
            StringDecoder.decode(",Lpleicees ve=") + specieLevel +
            StringDecoder.decode(",aanteRloh is=") + hasRelation +
            StringDecoder.decode(",yl irpaiCsPV=ioelealcdd") + displayVideoCallPrice +
            StringDecoder.decode(",eolw=ofrl ") + follower +
            StringDecoder.decode(",fIsn=afon ") + memberInfo +
            StringDecoder.decode(",Mse=cntStiiai tvu") + inviteMicStatus +
            StringDecoder.decode(",eutVs=l rCweri") + viewCtrl +
            StringDecoder.decode(",tsnIErxou ce=") + extIcon +
            StringDecoder.decode(",coiefaImnR ilityt=oann") + intimacyRelationInfo +
            StringDecoder.decode(",tiitd=t nLyesi") + identityList + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Fields are compared in declaration order, stopping at the first mismatch. Nested objects
        // such as packageItems and memberInfo rely on their own equals.
        if (other !is UserProfile3) return false
        if (userId != other.userId) return false
        if (targetLiveId != other.targetLiveId) return false
        if (nickname != other.nickname) return false
        if (gender != other.gender) return false
        if (userType != other.userType) return false
        if (avatarUrl != other.avatarUrl) return false
        if (age != other.age) return false
        if (state != other.state) return false
        if (country != other.country) return false
        if (city != other.city) return false
        if (canExperienceCall != other.canExperienceCall) return false
        if (packageItems != other.packageItems) return false
        if (followStatus != other.followStatus) return false
        if (role != other.role) return false
        if (cashLevel != other.cashLevel) return false
        if (specieLevel != other.specieLevel) return false
        if (hasRelation != other.hasRelation) return false
        if (displayVideoCallPrice != other.displayVideoCallPrice) return false
        if (follower != other.follower) return false
        if (memberInfo != other.memberInfo) return false
        // inviteMicStatus and follower are mutable. After disableInviteMic or a follower change,
        // the profile no longer equals an earlier copy.
        if (inviteMicStatus != other.inviteMicStatus) return false
        if (viewCtrl != other.viewCtrl) return false
        if (extIcon != other.extIcon) return false
        if (intimacyRelationInfo != other.intimacyRelationInfo) return false
        if (identityList != other.identityList) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order as equals, with multiplier 31, so equal profiles
        // always get equal hashes. Int fields are added directly.
        var result = userId.hashCode()
        result = 31 * result + targetLiveId.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (userType?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + age
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        // This adds 1231 when canExperienceCall is true and 1237 when it is false.
        result = 31 * result + canExperienceCall.hashCode()
        result = 31 * result + (packageItems?.hashCode() ?: 0)
        result = 31 * result + (followStatus?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + cashLevel
        result = 31 * result + specieLevel
        result = 31 * result + hasRelation
        result = 31 * result + displayVideoCallPrice
        result = 31 * result + follower
        result = 31 * result + (memberInfo?.hashCode() ?: 0)
        result = 31 * result + inviteMicStatus
        result = 31 * result + (viewCtrl?.hashCode() ?: 0)
        result = 31 * result + (extIcon?.hashCode() ?: 0)
        result = 31 * result + (intimacyRelationInfo?.hashCode() ?: 0)
        // A null identityList contributes 0, while the default empty list contributes 1, the hash
        // of an empty list.
        result = 31 * result + (identityList?.hashCode() ?: 0)
        return result
    }

}
