package common

/** Map helpers in the form the gift streamer calls them. */
object MapUtils {

    /** Runs [action] on each key and value of [map], in the map's iteration order. */
    @JvmStatic
    inline fun <K, V> forEachEntry(map: Map<out K, V>, action: (K, V) -> Unit) {
        for ((key, value) in map) action(key, value)
    }
}
