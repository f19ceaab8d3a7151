package channels

import app.events7.EventHub

/** The live room's pick-me streams: [statusChanged] carries each new pick-me state (EventHub's stream). */
object PickMeChannels {
    @JvmStatic
    val statusChanged: EventHub.StateBus
        get() = EventHub.bus
}
