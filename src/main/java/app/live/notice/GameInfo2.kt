/*
 * Holds a game's name and icon as JSON-mapped fields, with equality and hashing over both.
 */
package app.live.notice

import StringDecoder.StringDecoder

import com.google.gson.annotations.SerializedName

/**
 *
 * gameInfo
 *
 **/
class GameInfo2() {

    /**
     * Both fields are var, and changing one changes hashCode, so don't mutate an instance while it
     * is used as a hash key.
     */
    @SerializedName("name")
    var name: String = StringDecoder.decode("")

    @SerializedName("icon")
    var icon: String = StringDecoder.decode("")


    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameInfo2) return false
        if (this.name != other.name) return false
        if (this.icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.name?.hashCode() ?: 0
        // Folds the two hashes as 31 * name + icon, so name hash 2 and icon hash 3 give 65.
        result = (31 * result) + (this.icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.decode("G(eenfnommaaI=")}$name${StringDecoder.decode(", icon=")}$icon)"
    }
}
