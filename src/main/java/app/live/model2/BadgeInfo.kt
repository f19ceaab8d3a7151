/*
 * Holds one badge read by Gson and compares badges by value, with equals and hashCode both built
 * from ctime, iconUrl, num and checked, so equal badges hash alike in sets and maps.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

// 徽章信息
class BadgeInfo {
    // 图标url
    @SerializedName("icon_url") var iconUrl: String? = null
    // 数量
    @SerializedName("num") var num: Long = 0
    // 获得的时间
    @SerializedName("ctime") var ctime: Long = 0
    // 是否打勾
    var checked: Boolean = false

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is BadgeInfo) {
            // A null iconUrl matches only another null iconUrl, because Kotlin == is null-safe.
            if (ctime == other.ctime && iconUrl == other.iconUrl && num == other.num) {
                checked == other.checked
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var hashCode = ctime.hashCode()
        // A null iconUrl adds 0, which matches how equals treats two nulls as equal.
        hashCode = 31 * hashCode + (iconUrl?.hashCode() ?: 0)
        hashCode = 31 * hashCode + num.hashCode()
        hashCode = 31 * hashCode + checked.hashCode()
        return hashCode
    }
}
