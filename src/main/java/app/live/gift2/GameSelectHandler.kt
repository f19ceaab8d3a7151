/*
 * Handles a game selection result by clearing binder.attached2. When the bundle carries game info,
 * it posts an UploadEvent with that info, the bundle's config and the constructor's selected flag.
 */
package app.live.gift2

import StringDecoder.StringDecoder
import app.event2.EventBus
import app.live.model2.LiveGameBundle
import app.core4.ErrorLogger
import app.upload.model.UploadEvent

class GameSelectHandler(private val binder: ViewModelBinder, private val selected: Boolean) : (LiveGameBundle?) -> Unit {
    override fun invoke(bundle: LiveGameBundle?) {
        // The flag is cleared before the null check, so a null bundle still resets it.
        binder.attached2 = false
        if (bundle == null) return
        val select = selected
        ErrorLogger.d(
            StringDecoder.decode("RCtocleomlionkaGloreCmr"),
            StringDecoder.decode("opnmaeeG")
        )
        bundle.gameInfo?.let {
            val event = UploadEvent(it, bundle.gameConfig, null, select, 4)
            EventBus.post(event)
        }
    }
}
