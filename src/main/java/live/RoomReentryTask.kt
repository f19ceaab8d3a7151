package live

/** Runs after the user is back in the room they left for a call: the float's record is cleared. */
class RoomReentryTask : Runnable {
    override fun run() {
        LiveFloat.calling = false
        LiveFloat.matching = false
        LiveFloat.entry = null
    }
}
