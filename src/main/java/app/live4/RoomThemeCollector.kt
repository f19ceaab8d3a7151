/*
 * Flow collector that applies incoming PrivateRoomThemes to the fragment's view model. Null values
 * are skipped. The theme list is passed to themes.update only when it differs from
 * themes.current(), so repeated equal emissions cause no update.
 */
package app.live4

import StringDecoder.StringDecoder
import app.core4.Logger
import kotlinx.coroutines.flow.FlowCollector
import app.privateroom.PrivateRoomThemes as RoomThemes

internal class RoomThemeCollector<T>(private val viewModel: LiveTabFragment) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // A non-null value of any other type makes this cast throw ClassCastException, which ends
        // the collection.
        val obj = value as RoomThemes?
        if (obj != null) {
            val themes = obj.themes
            val current = viewModel.viewModel.themes.current()
            val equals = themes == current
            Logger.logDebug(StringDecoder.decode("PaeemWtFarganvllirt"), StringDecoder.decode("oert=Lssie rfStvPhnEaiRiemvtnesae") + equals + " " + viewModel.viewModel.themes.current().toString())
            if (!equals) {
                viewModel.viewModel.themes.update(themes)
            }
        }
    }
}
