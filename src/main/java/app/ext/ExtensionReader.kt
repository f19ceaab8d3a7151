package app.ext

import StringDecoder.StringDecoder

/** Reads values out of a message's extension map. */
object ExtensionReader {
    /**
     * The text kept under [key] (given encoded, as the app's other string literals) in [extension];
     * empty when the map or the entry is missing.
     */
    fun read(key: String, extension: Map<String, Any?>?): String =
        extension?.get(StringDecoder.decode(key))?.toString() ?: StringDecoder.decode("")
}
