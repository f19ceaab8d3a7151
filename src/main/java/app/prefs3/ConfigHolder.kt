/*
 * Holds one preference store that opens the first time prefsLazy's value is read.
 */
package app.prefs3

import StringDecoder.StringDecoder
import prefs.PrefManager

object ConfigHolder {

    val prefsLazy = lazy {
        PrefManager.getStore(StringDecoder.decode("s_apyp"), false)
    }

}
