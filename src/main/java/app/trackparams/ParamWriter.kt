package app.trackparams

import StringDecoder.StringDecoder
import app.params2.ParamStore

/**
 * Fills a report's parameters one step at a time: each call stores one value and hands back the
 * key the caller stores the next value under, so calls can be nested.
 */
object ParamWriter {
    /** Puts value under key and returns nextKey. The value and nextKey are coded literals. */
    @JvmStatic
    fun write(value: String, map: ParamStore, key: String, nextKey: String): String {
        map.put(key, StringDecoder.decode(value))
        return StringDecoder.decode(nextKey)
    }

    /** The same as [write]. */
    @JvmStatic
    fun putAndGetKey(value: String, map: ParamStore, key: String, nextKey: String): String =
        write(value, map, key, nextKey)
}
