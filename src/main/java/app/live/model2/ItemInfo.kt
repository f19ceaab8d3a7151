/*
 * Carries an item record that Gson reads by JSON key, with equals and hashCode based on all six
 * fields and a field-by-field toString. Every parameter has a default, so Kotlin on the JVM also
 * emits a no-argument constructor. A missing type falls back to GameType.NONE.type.
 */
package app.live.model2

import app.settings4.GameType
import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

class ItemInfo(
    @SerializedName("id") val id: String? = StringDecoder.decode(""),
    @SerializedName("url") private val url: String? = StringDecoder.decode(""),
    @SerializedName("name") private val name: String? = StringDecoder.decode(""),
    @SerializedName("is_swich_blue_diamond") private val isSwichBlueDiamond: Boolean = false,
    @SerializedName("type") private val type: Int = GameType.NONE.type,
    @SerializedName("content") val content: String? = StringDecoder.decode("")
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ItemInfo) return false
        if (id != other.id) return false
        if (url != other.url) return false
        if (name != other.name) return false
        if (isSwichBlueDiamond != other.isSwichBlueDiamond) return false
        if (type != other.type) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order as result = 31 * result + field hash, with null as
        // 0. The Boolean adds 1231 when true and 1237 when false, and type adds its raw Int value.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + isSwichBlueDiamond.hashCode()
        result = 31 * result + type
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Interleaves fixed label text with each field value in declaration order, and a null
        // field is appended as the text null.
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("BoIldoieedDfn=(iundmaiGu"))
        sb.append(id)
        sb.append(",ul =r")
        sb.append(url)
        sb.append(", name=")
        sb.append(name)
        sb.append(",casu=BdliitSno iDewmh")
        sb.append(isSwichBlueDiamond)
        sb.append(", type=")
        sb.append(type)
        sb.append(",tn=ctn eo")
        sb.append(content)
        sb.append(')')
        return sb.toString()
    }

}
