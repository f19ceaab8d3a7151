/*
 * Holds a banner's visibility flag, time window, and nullable description and icon.
 */
package app.gift4

data class BannerInfo(
    val visible: Boolean,
    val startTime: Long,
    val endTime: Long,
    val desc: String?,
    val icon: String?
)
