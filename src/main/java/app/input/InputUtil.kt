package app.input

/**
 * Checks on paths handed in from pickers and the camera.
 */
object InputUtil {
    private val KNOWN_SCHEMES = arrayOf("content://", "file://")

    /** True when the path is a uri of a scheme the app reads (content or file). */
    @JvmStatic
    fun startsWithKnownScheme(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        return KNOWN_SCHEMES.any { path.startsWith(it) }
    }
}
