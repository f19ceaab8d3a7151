package app.live.notice

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

/**
 * Carries one bag item, which is null when the payload has no "item".
 */
data class BagItemCmd(
    @SerializedName("item")
    val item: BagPropertyItem? = null
) : NotificationCmd() {
    /** [item] under the call form the notification observer reads. */
    fun item(): BagPropertyItem? = item
}
