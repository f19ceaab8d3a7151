/*
 * Holds a user's uid, nickname and optional avatar URL read from JSON, with value equality over
 * all three.
 */
package app.live.notice

import StringDecoder.StringDecoder

import com.google.gson.annotations.SerializedName

/**
 *
 * userInfo
 *
 **/
class UserInfo3() {

    @SerializedName("uid")
    val uid: String = StringDecoder.decode("")

    @SerializedName("nickname")
    val nickname: String = StringDecoder.decode("")

    @SerializedName("avatar_url")
    val avatarUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserInfo3) return false
        if (this.uid != other.uid) return false
        if (this.nickname != other.nickname) return false
        if (this.avatarUrl != other.avatarUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields as (uid * 31 + nickname) * 31 + avatar. A null avatar URL adds 0
        // through the Any?.hashCode() extension.
        var result = this.uid?.hashCode() ?: 0
        result = (31 * result) + (this.nickname?.hashCode() ?: 0)
        result = (31 * result) + this.avatarUrl.hashCode()
        return result
    }

    override fun toString(): String {
        // A null avatar URL prints as the text null.
        return "${StringDecoder.decode("GI=nm(eediasofUur")}$uid${StringDecoder.decode(",mNka=inec ")}$nickname${StringDecoder.decode(",Utvaar=la r")}$avatarUrl)"
    }
}
