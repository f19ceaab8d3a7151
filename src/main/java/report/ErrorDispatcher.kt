package report

import StringDecoder.StringDecoder
import app.params2.ParamStore

/**
 * Step of the offline-resource error reports that fill a ParamStore key by key.
 */
object ErrorDispatcher {
    /**
     * Puts code under key into params and hands back nextKey, the key the caller writes next.
     */
    @JvmStatic
    fun dispatch(code: String, params: ParamStore, key: String, nextKey: String): String {
        params.put(key, StringDecoder.decode(code))
        return StringDecoder.decode(nextKey)
    }
}
