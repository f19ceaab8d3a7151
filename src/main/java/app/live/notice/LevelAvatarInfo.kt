/*
 * Carries four nullable JSON-mapped strings for the local and other user's avatars, the other
 * user's id and a level icon. Instances are compared and hashed by all four strings.
 */
package app.live.notice

import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

class LevelAvatarInfo : NotificationCmd() {
    /**
     * 自身的头像
     */
    @SerializedName("self_avatar")
    val selfAvatar: String? = null

    /**
     * 对方的id
     */
    @SerializedName("target_uid")
    val targetUid: String? = null

    /**
     *对方的头像
     */
    @SerializedName("target_avatar")
    val targetAvatar: String? = null

    /**
     * 等级图标
     */
    @SerializedName("level_icon")
    val levelIcon: String? = null


    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LevelAvatarInfo) return false
        // Kotlin's != on nullable strings treats two nulls as equal, and treats null against a
        // value as different.
        if (this.selfAvatar != other.selfAvatar) return false
        if (this.targetUid != other.targetUid) return false
        if (this.targetAvatar != other.targetAvatar) return false
        if (this.levelIcon != other.levelIcon) return false
        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on a nullable String resolves to the stdlib Any?.hashCode() extension,
        // which yields 0 for null. An instance with every field null therefore hashes to 0.
        var result = this.selfAvatar.hashCode()
        result = (31 * result) + this.targetUid.hashCode()
        result = (31 * result) + this.targetAvatar.hashCode()
        result = (31 * result) + this.levelIcon.hashCode()
        return result
    }

    override fun toString(): String {
        // Appends each field after its decoded label, and a null field prints as the text null.
        return "${StringDecoder.decode("ILmvillnefmCavaetptedycUs=r(aA")}$selfAvatar${StringDecoder.decode(",Ugatrt=de i")}$targetUid${StringDecoder.decode(",Attea=r gavrat")}$targetAvatar${StringDecoder.decode(",ceelvI=nl o")}$levelIcon)"
    }
}
