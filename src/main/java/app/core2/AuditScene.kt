package app.core2

/**
 * Which host runs a game: the native engine or a web page (numbered in the order the callers name
 * them; only compared, never sent).
 */
object AuditScene {
    enum class LogTag {
        NATIVE,
        WEB,
    }
}
