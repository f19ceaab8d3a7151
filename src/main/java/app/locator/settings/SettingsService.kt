package app.locator.settings

import app.core3.Result2
import app.gift3.GiftEntry
import app.gift3.GiftSection

/**
 * The settings service reached through SettingsServiceHolder: [loadGifts] asks for the gift
 * section of a promotion ([count] and [type] as the promotion's gift view model passes them);
 * [fetchRoomSettings] the gift entry of a live room.
 */
interface SettingsService {
    suspend fun loadGifts(count: Int, type: Int): Result2<GiftSection?>

    /** The gift entry a live room offers (RoomPollCoroutine: live id, anchor uid, room type). */
    suspend fun fetchRoomSettings(liveId: String, anchorUid: String, roomType: Int): Result2<GiftEntry?>
}
