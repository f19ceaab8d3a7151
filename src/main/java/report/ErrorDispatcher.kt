package report

import StringDecoder.StringDecoder
import app.livecall.DebugFieldFormatter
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

    /**
     * Logs a failed request: the message, the builder, the error and the logger, in that order,
     * under the tag given last (DebugFieldFormatter's log helpers, as the private room game jobs
     * report their failures).
     */
    @JvmStatic
    fun report(vararg args: Any?): StringBuilder = DebugFieldFormatter.appendThrowableAndLog(*args)
}
