package zentaria

/**
 * The bus event LiveRoomPanel turns into a SelectGiftIntent: a gift picked for an action (where
 * the pick came from, the room, the gift, its position and the list's size). Nothing in the tree
 * posts it yet.
 */
class SelectGiftForActionEvent(
    val from: String,
    val roomId: String,
    val giftId: String,
    val position: Int,
    val sessionSize: Int,
)
