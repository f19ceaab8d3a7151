package pricing

import StringDecoder.StringDecoder
import app.prefs3.AppPrefs
import prefs.PreferenceStore

/** The chat prices the config delivered (kept in AppPrefs' store). */
object PriceConfig {
    /**
     * The coin price of one chat message: the config's imPrice, which ConfigFetcher stores under
     * this key (AppPrefs.setRefreshInterval); 0 until a config arrived.
     */
    @JvmStatic
    fun messagePrice(): Int = AppPrefs.prefs.getInt(StringDecoder.decode("impci_er"), 0)

    /** The store the price is kept in, for the chat page's own counters. */
    @JvmStatic
    fun prefs(): PreferenceStore = AppPrefs.getPrefs()
}
