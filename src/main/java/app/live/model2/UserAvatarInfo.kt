/*
 * Holds one user's id, nickname, avatar url and avatar frame as Gson reads them from JSON, with
 * value equality across all four fields. Every field is nullable and stays null when its key is
 * missing.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder as StringCodec
import stringfields.StringFieldAppender

class UserAvatarInfo {

    @SerializedName("uid")
    val userId: String? = null

    @SerializedName("nickname")
    val nickname: String? = null

    @SerializedName("avatar_url")
    val avatarUrl: String? = null

    /**
     * The frame is a BagResItem, so equality and hashing here depend on that class's own equals
     * and hashCode.
     */
    @SerializedName("avatar_frame")
    val avatarFrame: BagResItem? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAvatarInfo) return false
        if (userId != other.userId) return false
        if (nickname != other.nickname) return false
        if (avatarUrl != other.avatarUrl) return false
        if (avatarFrame != other.avatarFrame) return false
        return true
    }

    /**
     * Follows the order of equals (uid, nickname, url, frame), and each null hashes as 0; for
     * example, with only nickname set the result is 961 times its hash.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (avatarFrame?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("Gtsulr(oe=naBtadUFiaDitenfra"))
        StringFieldAppender.appendField(builder, userId, ",mnka=inec ")
        StringFieldAppender.appendField(builder, nickname, ",= vatara")
        StringFieldAppender.appendField(builder, avatarUrl, ",Fveratrma aa=")
        return builder.append(avatarFrame).append(')').toString()
    }
}
