/*
 * Room state carrying a banner type and four text lines.
 */
package app.live.model2

data class NoticeBanner(
    val type: Int,
    val title: String,
    val subtitle: String,
    val detail: String,
    val footer: String,
) : RoomState
