package app.perf

/**
 * How many frames a sample dropped, in levels from none to frozen; a sample's count array holds one
 * entry per level, by ordinal.
 */
enum class PerfMetric {
    BEST,
    NORMAL,
    MIDDLE,
    HIGH,
    FROZEN;

    companion object {
        /** The report key of the level named [name]: the name in lower case. */
        @JvmStatic
        fun keyOf(name: String): String = name.lowercase()
    }
}
