package banner

import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig

/**
 * A chat game card's request answered: the controller takes taps again. The tree gives no step that
 * starts the card's game from this answer (the game panel's start event needs the card's GameInfo,
 * which neither the card nor the answer carries), so nothing more happens. [newbie] is the
 * card's newbie flag (the request's scene already carries it).
 */
class GameRequestSuccess(private val controller: BannerController, private val newbie: Boolean) : (LiveGameConfig) -> Unit {
    override fun invoke(config: LiveGameConfig) {
        controller.requesting = false
    }
}
