/*
 * Holds a moment notice from PushMessage.parse; attachment keys that are absent leave their fields
 * null.
 */
package app.config

data class MomentNoticeMessage(
    val title: String? = null,
    val content: String? = null,
    val icon: String? = null,
    val cover: String? = null,
    val videoUrl: String? = null
) : PushMessage()
