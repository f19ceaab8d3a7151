/*
 * Gson-mapped icon whose name field is read from JSON key desc.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class IconInfo(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("desc")
    val name: String? = null
)
