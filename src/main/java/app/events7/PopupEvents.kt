package app.events7

import app.proto2.PopupEvent
import channels.ChannelRelay

/**
 * Pushed popup events: each [PopupEvent] published on [received] reaches the pages that observe it
 * (the game wall shows its recharge-activity notice from one).
 */
object PopupEvents {
    @JvmField
    val received: ChannelRelay<PopupEvent> = ChannelRelay()
}
