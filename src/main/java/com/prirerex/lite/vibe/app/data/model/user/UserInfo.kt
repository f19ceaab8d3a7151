/*
 * Describes one user's profile, combining identity, display, level and online-state fields with a
 * list of Decoration items, and passes it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in exactly the same order. Strings and longs are
 * written directly, gender and status as their name strings, country behind a 0/1 presence flag,
 * and decorations as a count followed by each item. genderCode, avatarUrl, getLevel and
 * avatarFrame are computed from the stored fields on each access. equals and hashCode cover every
 * constructor field, private ones included.
 */
package com.prirerex.lite.vibe.app.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.prirerex.lite.vibe.app.data.model.decoration.Decoration
import usermodel.Gender as AfterCallAction
import usermodel.UserStatus as CacheManager
import StringDecoder.StringDecoder

/**
 * 用户信息.
 */
data class UserInfo(
    val uid: Long = 0L,                                    // 用户ID
    var nickname: String? = "",                          // 用户昵称
    var avatar: String? = "",                            // 用户头像URL
    var gender: AfterCallAction = AfterCallAction.None,                         // 用户性别
    private val showUid: String? = "",                             // 显示用户ID
    val country: Country? = null,                     // 国家
    val birthday: String? = "",                           // 生日
    val age: Int = 0,                                           // 年龄
    private val intro: String? = "",                             // 个人介绍
    private val lan: String? = "",                        // 语言
    val uType: String? = "",                    // 用户类型
    val wealthLevel: Long = 0,                                   // 财富等级
    val specieLevel: Long = 0,                                    // 等级
    val isOnline: Boolean = false,                                       // 是否在线
    private val status: CacheManager = CacheManager.NONE,               // 状态
    private val decorationList: List<Decoration> = emptyList(),
) : Parcelable {
    
    // 获取用户唯一ID标识
    fun getUidString(): String {
        // Plain decimal form of the id, e.g. the default uid 0 gives "0".
        return uid.toString()
    }

    

    // 检查用户类型是否为指定类型之一
    fun isSpecialUserType(): Boolean {
        // Compares uType case-sensitively against three decoded values, so a value that differs
        // only in letter case returns false.
        return this.uType.equals(StringDecoder.decode("t_noharc"), ignoreCase = false) ||
               this.uType.equals(StringDecoder.decode("c_noharc"), ignoreCase = false) ||
               this.uType.equals(StringDecoder.decode("l_noharc"), ignoreCase = false)

    }

    /** The no-harc user types (the same check as [isSpecialUserType]), as the call and list screens read it. */
    val isNoHarcUser: Boolean
        get() = isSpecialUserType()

    // 检查是否为女性用户
    fun isFemale(): Boolean {
        // Only the Female value counts; None and every other gender return false.
        return gender == AfterCallAction.Female
    }

    /**
     * Compares all sixteen constructor fields and returns false at the first difference; it must
     * stay in step with hashCode. Because nickname, avatar and gender are var, changing them after
     * an instance is stored as a hash key changes its equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserInfo) return false
        val userInfo = other as UserInfo?
        if (uid != userInfo!!.uid) return false
        if (nickname != userInfo.nickname) return false
        if (avatar != userInfo.avatar) return false
        if (gender != userInfo.gender) return false
        if (showUid != userInfo.showUid) return false
        if (country != userInfo.country) return false
        if (birthday != userInfo.birthday) return false
        if (age != userInfo.age) return false
        if (intro != userInfo.intro) return false
        if (lan != userInfo.lan) return false
        if (uType != userInfo.uType) return false
        if (wealthLevel != userInfo.wealthLevel) return false
        if (specieLevel != userInfo.specieLevel) return false
        if (isOnline != userInfo.isOnline) return false
        if (status != userInfo.status) return false
        if (decorationList != userInfo.decorationList) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields as equals, with 0 for each null
     * value. For example, uid 5 hashes to 5, and the next step gives 31 * 5 plus the nickname's
     * hash.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + gender.hashCode()
        result = 31 * result + (showUid?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + age
        result = 31 * result + (intro?.hashCode() ?: 0)
        result = 31 * result + (lan?.hashCode() ?: 0)
        result = 31 * result + (uType?.hashCode() ?: 0)
        result = 31 * result + wealthLevel.hashCode()
        result = 31 * result + specieLevel.hashCode()
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + decorationList.hashCode()
        return result
    }

    /**
     * Appends a decoded label before each field value, in the same order as equals. decorationList
     * is rendered with the list's own toString, and the text closes with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("U(Isdi=rofeun"))
        builder.append(uid).append(StringDecoder.decode(",mnka=inec "))
        builder.append(nickname).append(StringDecoder.decode(",= vatara"))
        builder.append(avatar).append(StringDecoder.decode(",= eedgrn"))
        builder.append(gender)
        builder.append(StringDecoder.decode(",di=swo Uh"))
        builder.append(showUid).append(StringDecoder.decode(",yr=cnu to"))
        builder.append(country)
        builder.append(StringDecoder.decode(",ahtd=ibyr "))
        builder.append(birthday).append(StringDecoder.decode(",ae =g"))
        builder.append(age).append(StringDecoder.decode(", nori=t"))
        builder.append(intro).append(StringDecoder.decode(",ln =a"))
        builder.append(lan).append(StringDecoder.decode(", Tepu=y"))
        builder.append(uType).append(StringDecoder.decode(",Leletlhew va="))
        builder.append(wealthLevel).append(StringDecoder.decode(",Lpleicees ve="))
        builder.append(specieLevel).append(StringDecoder.decode(",nlni=sieO "))
        builder.append(isOnline).append(StringDecoder.decode(",= tutssa"))
        builder.append(status).append(StringDecoder.decode(",t=idLrets onocia"))
        builder.append(decorationList).append(')')
        return builder.toString()
    }

    /**
     * 获取性别代码
     * @return String 空字符串表示未设置，"M"表示男性，"F"表示女性
     */
    val genderCode: String
        get() = when (gender) {
            // Any gender other than Male or Female, such as the default None, falls through to an
            // empty string.
            AfterCallAction.Male -> StringDecoder.decode("M")
            AfterCallAction.Female -> StringDecoder.decode("F")
            else -> ""
        }

    /**
     * 获取头像URL，头像不为空白时附加尺寸参数
     * @return 头像URL
     */
    val avatarUrl: String?
        get() = if (avatar.isNullOrBlank()) avatar else avatar + StringDecoder.decode("?rmiosrxeesi,czoe=-/ap-se_wgss") + 180 + StringDecoder.decode(",_h") + 180 + StringDecoder.decode("/warom,pbtfe")

    /**
     * 获取用户当前等级
     * @return 用户等级
     */
    fun getLevel(): Int {
        // When uType equals either of two decoded values, the level comes from wealthLevel;
        // otherwise it comes from specieLevel. For example, with wealthLevel 12 and specieLevel 3,
        // a matching uType returns 12 and any other uType returns 3.
        return if (uType.equals(StringDecoder.decode("usre"), ignoreCase = false) || 
                   uType.equals(StringDecoder.decode("uobter_sor"), ignoreCase = false)) {
            wealthLevel.toInt()
        } else {
            specieLevel.toInt()
        }
    }

    /**
     * Scans decorationList and returns the first Decoration whose getItemType() is exactly
     * "avatar_frame". It returns null when nothing matches or the list is empty.
     */
    val avatarFrame: Decoration?
        get() = decorationList.find { it.getItemType() == "avatar_frame" }

    // 将对象写入 Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order is the parcel layout. createFromParcel reads the same sequence, so
        // adding, removing or reordering a field means changing both methods together.
        parcel.writeLong(uid)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        // Gender is stored by its name and restored with valueOf. Reading only works if the same
        // name still exists in the gender type; otherwise valueOf throws.
        parcel.writeString(gender.name)
        parcel.writeString(showUid)
        // Presence flag: 0 means no country data follows, and 1 means Country's own parcel data
        // follows, matching the check in createFromParcel.
        parcel.writeInt(if (country == null) 0 else 1)
        country?.writeToParcel(parcel, flags)
        parcel.writeString(birthday)
        parcel.writeInt(age)
        parcel.writeString(intro)
        parcel.writeString(lan)
        parcel.writeString(uType)
        parcel.writeLong(wealthLevel)
        parcel.writeLong(specieLevel)
        // The boolean is written as an int, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isOnline) 1 else 0)
        parcel.writeString(status.name)
        // The count goes first so the reader knows how many Decoration records to consume before
        // the parcel ends.
        parcel.writeInt(decorationList.size)
        decorationList.forEach { item -> item.writeToParcel(parcel, flags) }
    }

    // Parcelable 接口的描述内容
    override fun describeContents(): Int {
        return 0
    }

    // 用于反序列化的 CREATOR
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * Named arguments are evaluated in the order they are written here, which keeps each read
         * aligned with the matching write in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                uid = parcel.readLong(),
                nickname = parcel.readString(),
                avatar = parcel.readString(),
                gender = AfterCallAction.valueOf(parcel.readString()!!),
                showUid = parcel.readString(),
                country = parcel.readInt().let { if (it == 0) null else Country.CREATOR.createFromParcel(parcel) },
                birthday = parcel.readString(),
                age = parcel.readInt(),
                intro = parcel.readString(),
                lan = parcel.readString(),
                uType = parcel.readString(),
                wealthLevel = parcel.readLong(),
                specieLevel = parcel.readLong(),
                isOnline = parcel.readInt() != 0,
                status = CacheManager.valueOf(parcel.readString()!!),
                decorationList = ArrayList<Decoration>().apply {
                    // A size of 0 yields an empty ArrayList. This still compares equal to the
                    // default emptyList(), because list equality compares contents, not the list
                    // class.
                    parcel.readInt().let { size -> // 读取列表长度
                        repeat(size) {
                            add(Decoration.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }


}
