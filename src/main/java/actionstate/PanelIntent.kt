package actionstate

import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/** What the live room's gift-action panel asks of its view model (liveroom.GiftActionViewModel). */
sealed interface PanelIntent {
    /** The room changed: the panel now belongs to [roomInfo]. */
    class UpdateRoom(val roomInfo: LiveRoomInfo) : PanelIntent
}

/** The panel was closed. */
object HidePanelIntent : PanelIntent

/**
 * A gift was picked for an action: where the pick came from, the room, the gift, its position in
 * the list and the number of entries in that list.
 */
class SelectGiftIntent(
    val from: String,
    val roomId: String,
    val giftId: String,
    val position: Int,
    val sessionSize: Int,
) : PanelIntent
