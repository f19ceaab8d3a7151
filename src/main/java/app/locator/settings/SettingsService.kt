package app.locator.settings

import app.core3.Result2
import app.gift3.GiftSection

/**
 * The settings service reached through SettingsServiceHolder: [loadGifts] asks for the gift
 * section of a promotion ([count] and [type] as the promotion's gift view model passes them).
 */
interface SettingsService {
    suspend fun loadGifts(count: Int, type: Int): Result2<GiftSection?>
}
