package app.calltask

import app.config9.KeyValueStore

object LanguageSettings {
    val savedLocale: String?
    val savedLanguage: String?

    init {
        // This is read once, when the object is first used, so later changes to the preferences
        // are not seen here.
        val prefs = lazy { KeyValueStore.getSharedPreferences(KeyValueStore.decode("apupi_"), KeyValueStore.decode("fie_nw_ofbun")) }
        savedLocale = prefs.value.getString(KeyValueStore.decode("se_uolsc"), KeyValueStore.decode(""))
        savedLanguage = prefs.value.getString(KeyValueStore.decode("sel_lan"), KeyValueStore.decode(""))
    }
}
