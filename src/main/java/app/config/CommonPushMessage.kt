/*
 * Holds one common push that PushMessage.parse builds; adType falls back to 1 and both lists fall
 * back to empty.
 */
package app.config

data class CommonPushMessage(
    val header: String?,
    val adType: Int,
    val tags: List<String>?,
    val scores: List<Float>?,
    val adLabel: String?,
    val adTitle: String?,
    val jumpUrl: String?,
    val bodyContent: String?,
    val updateDate: String?,
    val moreInfo: String?
) : PushMessage()
