package common

/** Which seasonal themes are on (by theme id); the home screen styles its bottom bar with theme 4. */
object Themes {
    @JvmField
    val enabled: MutableSet<Int> = java.util.concurrent.CopyOnWriteArraySet()

    fun isEnabled(id: Int): Boolean = id in enabled
}
