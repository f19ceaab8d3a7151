package zentaria

import actionstate.PanelIntent
import liveroom.GiftActionViewModel

/**
 * Forwards panel intents to the view model.
 */
class EventForwarder(
    val presenter: GiftActionViewModel
) : (PanelIntent) -> Unit {
    override fun invoke(event: PanelIntent) {
        // Every intent is passed on unchanged, with no filtering.
        presenter.dispatch(event)
    }
}
