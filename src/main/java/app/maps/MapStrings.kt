package app.maps

import StringDecoder.StringDecoder

/** Reads one value of a message's extension map as text; a missing key gives "". */
object MapStrings {
    @JvmStatic
    fun getString(key: String, map: Map<*, *>): String = map[StringDecoder.decode(key)]?.toString() ?: ""
}
