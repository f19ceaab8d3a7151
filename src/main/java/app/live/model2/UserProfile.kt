/*
 * Models a user profile parsed by Gson, with string fields for identity, levels, role and gender
 * plus nested decoration, membership and intimacy objects. getLevelValue picks which level string
 * to parse by asking usesSpecieLevel whether utype matches any of three fixed values, then
 * converts that string to an Int, giving -1 on failure. Equality and hashing cover all fifteen
 * properties in declaration order.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.FansInfo
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder as StringCodec
import stringfields.StringFieldAppender
import textutil.IntParsing
import textutil.TextMatching

class UserProfile {

    /**
     * Gson keeps these initializers only for keys missing from the JSON; an explicit JSON null
     * replaces them, which is why the types are nullable.
     */
    @SerializedName("uid")
    var userId: String? = StringCodec.decode("")

    @SerializedName("nickname")
    var nickname: String? = StringCodec.decode("")

    @SerializedName("avatar_url")
    var avatarUrl: String? = StringCodec.decode("")

    @SerializedName("age")
    var age: String? = StringCodec.decode("")

    @SerializedName("country")
    var country: String? = StringCodec.decode("")

    @SerializedName("cash_level")
    var cashLevel: String? = StringCodec.decode("")

    @SerializedName("specie_level")
    var specieLevel: String? = StringCodec.decode("")

    @SerializedName("income_level")
    var incomeLevel: String? = StringCodec.decode("")

    @SerializedName("role")
    var role: String? = StringCodec.decode("")

    @SerializedName("gender")
    var gender: String? = StringCodec.decode("")

    /**
     * Unlike the fields above, utype starts as null; usesSpecieLevel reads it to choose the level
     * source.
     */
    @SerializedName("utype")
    var utype: String? = null

    @SerializedName("package_items")
    var packageItems: PersonalDecorationsData? = null

    /**
     * These three are val, so only Gson's reflective fill sets them, and they stay null when their
     * keys are absent.
     */
    @SerializedName("member_info")
    val memberInfo: FansInfo? = null

    @SerializedName("intimacy_info")
    val intimacyInfo: RankScore? = null

    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null


    // Reads the specie level or the cash level depending on the user type; -1 when absent or unparsable.
    fun getLevelValue(): Int {
        // When usesSpecieLevel holds, cashLevel is ignored even if it would parse. For example, a
        // null specieLevel gives -1 whatever cashLevel holds.
        return if (usesSpecieLevel()) {
            specieLevel?.let { IntParsing.parseIntOrNull(it) } ?: -1
        } else {
            cashLevel?.let { IntParsing.parseIntOrNull(it) } ?: -1
        }
    }

    /**
     * Checks utype against three decoded constants in order and stops at the first match. A null
     * utype goes straight to TextMatching.matches, whose handling of null decides the outcome.
     */
    fun usesSpecieLevel(): Boolean {
        return TextMatching.matches(utype, StringCodec.decode("t_noharc"), false) ||
                TextMatching.matches(utype, StringCodec.decode("c_noharc"), false) ||
                TextMatching.matches(utype, StringCodec.decode("l_noharc"), false)
    }

    /**
     * Compares the same fifteen properties that hashCode folds, so equal profiles always hash
     * alike; nested objects are compared through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false
        if (userId != other.userId) return false
        if (nickname != other.nickname) return false
        if (avatarUrl != other.avatarUrl) return false
        if (age != other.age) return false
        if (country != other.country) return false
        if (cashLevel != other.cashLevel) return false
        if (specieLevel != other.specieLevel) return false
        if (incomeLevel != other.incomeLevel) return false
        if (role != other.role) return false
        if (gender != other.gender) return false
        if (utype != other.utype) return false
        if (packageItems != other.packageItems) return false
        if (memberInfo != other.memberInfo) return false
        if (intimacyInfo != other.intimacyInfo) return false
        if (intimacyRelationInfo != other.intimacyRelationInfo) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next hash, with null counting as 0. For example,
     * userId hash 1 and nickname hash 2 with the rest null gives 33*31^13, which wraps silently as
     * Int overflow.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (cashLevel?.hashCode() ?: 0)
        result = 31 * result + (specieLevel?.hashCode() ?: 0)
        result = 31 * result + (incomeLevel?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (utype?.hashCode() ?: 0)
        result = 31 * result + (packageItems?.hashCode() ?: 0)
        result = 31 * result + (memberInfo?.hashCode() ?: 0)
        result = 31 * result + (intimacyInfo?.hashCode() ?: 0)
        result = 31 * result + (intimacyRelationInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * Ends by appending packageItems, memberInfo, intimacyInfo and intimacyRelationInfo directly,
     * each separated by a decoded label, so their own toString forms, or the text null, appear in
     * the output.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("RMuasF(s=eemonbdimor"))
        StringFieldAppender.appendField(builder, userId, ",mNka=inec ")
        StringFieldAppender.appendField(builder, nickname, ",Utvaar=la r")
        StringFieldAppender.appendField(builder, avatarUrl, ",ae =g")
        StringFieldAppender.appendField(builder, age, ",yr=cnu to")
        StringFieldAppender.appendField(builder, country, ",vhacse=lL e")
        StringFieldAppender.appendField(builder, cashLevel, ",Lpleicees ve=")
        StringFieldAppender.appendField(builder, specieLevel, ",Lnlemoeei vc=")
        StringFieldAppender.appendField(builder, incomeLevel, ", role=")
        StringFieldAppender.appendField(builder, role, ",= eedgrn")
        StringFieldAppender.appendField(builder, gender, ", tepu=y")
        StringFieldAppender.appendField(builder, utype, ",atec=Dsepanrno orosil")
        return builder.append(packageItems).append(StringCodec.decode(",fIsn=afon ")).append(memberInfo)
            .append(StringCodec.decode(",cinmn=o iIytfa")).append(intimacyInfo)
            .append(StringCodec.decode(",coiefaImnR ilityt=oann")).append(intimacyRelationInfo).append(')')
            .toString()
    }
}
