package app.paystate

/**
 * The two checks the video wall runs after a successful payment to decide whether to reload its list. Which state
 * they read is not in the tree; nothing sets it, so both answer false (no reload) until one does.
 */
object PayStateRepository {
    @JvmField
    val primaryChecker = Checker()

    @JvmField
    val secondaryChecker = Checker()

    class Checker {
        /** Whether the paid state this check stands for now holds; false, as nothing in the tree sets it. */
        @Volatile
        var holds: Boolean = false

        suspend fun check(): Boolean = holds
    }
}
