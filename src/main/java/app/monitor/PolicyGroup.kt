package app.monitor

/** A group of activity-driven sources; [DEFAULT] is on while any of the app's activities exists. */
class PolicyGroup : HookRegistry() {
    companion object {
        @JvmField
        val DEFAULT = PolicyGroup()
    }
}
