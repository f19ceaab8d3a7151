package text

/**
 * Joins log pieces into one line (ActionTask's pool-thread log): each part as its text, one after another.
 */
object TextJoiner {
    @JvmStatic
    fun join(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder.toString()
    }
}
