/*
 * Fetches a result through the settings holder and, only on Success, applies its value to
 * MeFragment's views on the main thread; any other result is ignored.
 */
package app.me

import app.catalog.ItemFetcher
import app.catalog.SettingsHolder
import app.core3.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardStateCollector(private val meFragment: MeFragment) {
    suspend fun collect() {
        val result = (SettingsHolder.settings as ItemFetcher).fetchResult()
        if (result is Success) {
            withContext(Dispatchers.Main) {
                CardStateUpdater(result.value, meFragment).update()
            }
        }
    }
}
