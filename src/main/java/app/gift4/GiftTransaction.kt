/*
 * Immutable record of one gift order, tying sender and receiver ids and nullable user profiles to
 * payment, relation and unbind states, amount, quantity and timestamps.
 */
package app.gift4

import com.prirerex.lite.vibe.app.data.model.gift.Gift
import com.prirerex.lite.vibe.app.data.model.user.UserInfo

/**
 * Every field defaults to zero, null or a NONE constant, so partial instances can be built.
 */
data class GiftTransaction(
    val orderId: Long = 0L,
    val senderId: Long = 0L,
    val receiverId: Long = 0L,
    val paymentState: CallScene = CallScene.NONE,
    val relationStatus: ChatPanelMode = ChatPanelMode.USER_RELATION_STATUS_NONE,
    val createdAt: Long = 0L,
    val updatedAt: Long = 0L,
    val unbindReason: FollowHolder = FollowHolder.RELATION_UNBIND_REASON_NONE,
    val amount: Long = 0L,
    val sender: UserInfo? = null,
    val receiver: UserInfo? = null,
    val quantity: Long = 0L,
    val gift: Gift? = null
)
