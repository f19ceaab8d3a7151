package app.prefs3

import StringDecoder.StringDecoder
import prefs.BoolPref
import prefs.PrefManager
import prefs.PreferenceStore
import prefs.StringPref

class AppSettings {

    /**
     * The store is opened on first read of prefs, not when this class is constructed.
     */
    val prefsLazy = lazy {
        PrefManager.getStore(StringDecoder.decode("uoare_ctncsu"), false)
    }
    val prefs: PreferenceStore by prefsLazy

    @JvmField
    val userStore = StringPref(prefs, StringDecoder.decode("uosrnief_"))
    val configStore = BoolPref(prefs, StringDecoder.decode("kee_cruerysrisue_ahs_p"))

    /**
     * Falls back to the decoded default string when no token is stored.
     */
    fun getToken(): String =
        prefs.getString(StringDecoder.decode("tekno"), StringDecoder.decode(""))

    /** [getToken] under the name the home screen calls it by. */
    fun token(): String = getToken()

    /** [getToken] under the name the web bridge's header builder calls it by. */
    fun value(): String = getToken()

    /** The store itself, for callers that read and write their own keys. */
    fun prefs(): PreferenceStore = prefs

    /** [prefs] under the name the web bridge reads its token key through. */
    fun getPreferences(): PreferenceStore = prefs

    /** The coin balance UserManager.cacheUserInfo keeps in the store (0 until a user is cached). */
    fun getStoredValue(): Int =
        prefs.getInt(StringDecoder.decode("unisec_sor"), 0)

    fun getRetryCount(): Int =
        prefs.getInt(StringDecoder.decode("dun_seporyascsi_li"), 0)

    /** A writer over the store: AppInterceptor saves the session key through edit().put(key, value). */
    fun edit(): Editor = Editor(prefs)

    class Editor(private val store: PreferenceStore) {
        fun put(key: String, value: String): Boolean = store.putString(key, value)
    }

}
