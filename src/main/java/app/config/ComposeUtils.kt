package app.config

/**
 * Client switches the custom-notification handler reads. Nothing in the tree sets them: each
 * keeps the value under which the app takes its ordinary path.
 */
object ComposeUtils {
    /** Whether a user level-up notice opens the level-up popup; on (nothing in the tree sets it). */
    @Volatile
    @JvmStatic
    var levelPopupEnabled: Boolean = true

    @JvmStatic
    fun isLevelPopupEnabled(): Boolean = levelPopupEnabled
}
