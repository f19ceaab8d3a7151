package reporting

import StringDecoder.StringDecoder
import app.params2.ParamStore

/**
 * Step of the offline-resource report blocks that fill a ParamStore key by key.
 */
object ReportParams {
    /**
     * Puts value under key into store and hands back nextKey, the key the caller writes next.
     */
    @JvmStatic
    fun putThenKey(value: String, store: ParamStore, key: String, nextKey: String): String {
        store.put(key, StringDecoder.decode(value))
        return StringDecoder.decode(nextKey)
    }
}
