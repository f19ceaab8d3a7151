package app.lifecycle7

/** Options of the lifecycle monitors for this run; [current] is the set the start-up code chose. */
class RuntimeOptions(@JvmField val debug: Boolean = false) {
    companion object {
        @JvmField
        @Volatile
        var current = RuntimeOptions()
    }
}
