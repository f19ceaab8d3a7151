package app.gaze

/** Tags of the plugin hub's logs. */
object ModuleHubContract {
    @JvmField
    val ITERATION_TAG: String = TagConstants.TAG
}
