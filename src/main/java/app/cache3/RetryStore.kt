/*
 * Reads per-key counters from a preference store opened lazily on first use; getRetryCount
 * prefixes the key and passes 0 as the fallback.
 */
package app.cache3

import StringDecoder.StringDecoder as StringDecoder2
import prefs.PreferenceStore
import prefs.PrefManager

object RetryStore {
    @JvmField val prefs: Lazy<PreferenceStore> = lazy { PrefManager.getStore(StringDecoder2.decode("donaowdl"), false) }

    @JvmStatic
    fun getRetryCount(key: String): Int {
        return prefs.value.getInt(StringDecoder2.decode("saet_t") + key, 0)
    }
}
