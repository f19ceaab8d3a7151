package app.live.room3

import app.live.ctrl.ValueBox
import app.live.model2.ParamBinding
import app.model7.TaggedValueB
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the room view model's one-off UI events (LiveRoomViewModel.uiEvents) for the menu
 * panel: each event goes to the panel's handler for its type, the same handler the event bus
 * calls; other types are ignored. Nothing in the tree emits on uiEvents yet.
 */
class UiEventCollector(private val panel: LiveMenuPanel) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (value) {
            is ValueBox -> panel.onLiveRoomEvent(value)
            is ParamBinding -> panel.onLiveUtilBtnEvent(value)
            is TaggedValueB -> panel.onPartyRoomEvent(value)
        }
    }
}
