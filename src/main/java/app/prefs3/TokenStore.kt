/*
 * Reads one stored name from a preference store that opens on the first call to getStoredName.
 */
package app.prefs3

import StringDecoder.StringDecoder
import prefs.PrefManager

object TokenStore {

    @JvmField
    val prefsLazy = lazy {
        PrefManager.getStore(StringDecoder.decode("sepiiv_tn"), false)
    }

    @JvmStatic
    fun getStoredName(): String =
        prefsLazy.value.getString(StringDecoder.decode("ucremostu_"), StringDecoder.decode(""))

}
