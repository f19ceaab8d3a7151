package signals

import app.events6.EventRelay

/**
 * The private-room signals the live room's call presenter follows: on any of them it drops a
 * pending private-room invite (call flag, answer countdown, dialog, ring). Events pass through
 * unchanged. Nothing in the tree publishes to it yet.
 */
class PrivateRoomSignals : EventRelay<Any?, Any?, Any?>(0, { it }, { it }) {
    companion object {
        @JvmStatic
        val instance: PrivateRoomSignals = PrivateRoomSignals()
    }
}
