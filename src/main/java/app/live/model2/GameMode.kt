/*
 * Describes one game mode parsed from JSON by Gson's serialized names. The selected flag is the
 * only mutable field, so it can be toggled in place. Because equality and hashing include
 * selected, toggling it changes both.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

class GameMode(
    @SerializedName("mode_type")
    val modeType: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("cover")
    private val cover: String = "",
    @SerializedName("description")
    private val description: String = "",
    @SerializedName("selected")
    var selected: Boolean = false
) {
    override fun toString(): String {
        return StringDecoder.decode("LT(eemieTddoep=oIMeyfpynvo") + modeType +
            ", name=" + name +
            StringDecoder.decode(", orec=v") + cover +
            StringDecoder.decode(",pentrciod is=") + description +
            StringDecoder.decode(",ecet=esdl ") + selected + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameMode) return false
        if (modeType != other.modeType) return false
        if (name != other.name) return false
        if (cover != other.cover) return false
        if (description != other.description) return false
        // Because selected takes part here, the same mode compares unequal to itself before and
        // after a toggle. It must not be changed while the instance is a key in a hash-based set
        // or map.
        if (selected != other.selected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = modeType
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        // On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false, so a toggle always
        // shifts the final hash.
        result = 31 * result + selected.hashCode()
        return result
    }

}
