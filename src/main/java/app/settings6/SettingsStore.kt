/*
 * Opens a preferences store lazily, once per SettingsStore instance, on the first read of lazyMap.
 */
package app.settings6

import prefs.PrefManager
import StringDecoder.StringDecoder as StringDecoder2

class SettingsStore {

    @JvmField
    val lazyMap = lazy {
        PrefManager.getStore(StringDecoder2.decode("rlbent_aak"), false)
    }
}
