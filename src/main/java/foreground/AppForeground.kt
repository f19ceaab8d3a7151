package foreground

/** Whether the home screen is the resumed screen (set in its onResume/onPause). */
object AppForeground {
    @Volatile
    @JvmStatic
    var homeVisible: Boolean = false
}
