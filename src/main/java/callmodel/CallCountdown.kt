package callmodel

/** The time left of the free private-call offer with a peer, in seconds (0 when none is left). */
class CallCountdown(private val remainingSeconds: Long) {
    fun remaining(): Long = if (remainingSeconds > 0) remainingSeconds else 0L

    /** True while some time is left. */
    fun isRunning(): Boolean = remaining() > 0
}
