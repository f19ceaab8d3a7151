/*
 * Reads a saved locale string and a saved language string once, when the object is first used;
 * later changes to the preferences are not reflected.
 */
package app.calltask

import StringDecoder.StringDecoder as KeyValueStore
import StringDecoder.StringDecoder

object LanguageSettings {
    @JvmField val savedLocale: String?
    @JvmField val savedLanguage: String?

    init {
        // The next line forces this lazy at once, so both reads share one preferences lookup.
        val prefs = lazy { KeyValueStore.getSharedPreferences(StringDecoder.decode("apupi_"), StringDecoder.decode("fie_nw_ofbun")) }
        savedLocale = prefs.value.getString(StringDecoder.decode("se_uolsc"), StringDecoder.decode(""))
        savedLanguage = prefs.value.getString(StringDecoder.decode("sel_lan"), StringDecoder.decode(""))
    }
}
