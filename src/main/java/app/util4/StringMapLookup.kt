package app.util4

import StringDecoder.StringDecoder as StringDecoder2

/** Looks up a key in a map, falling back to the "unknown" sentinel when it is missing. */
object StringMapLookup : (Map<String, String>, String) -> String {

    @JvmStatic
    fun getOrUnknown(key: String, map: Map<String, String>): String {
        val value = map[key]
        return value ?: StringDecoder2.decode("unknown")
    }

    /**
     * The arguments are swapped: the map comes first here, and the key comes first in
     * getOrUnknown.
     */
    override fun invoke(p1: Map<String, String>, p2: String): String {
        return getOrUnknown(p2, p1)
    }
}
