package config

import StringDecoder.StringDecoder
import util.Prefs

/**
 * The chat input bar's call switch (AudioCallPanel's mic toggle). [isActive] reads the flag the
 * panel stores, under the same key, once the server has confirmed a change (setOnlineStatus).
 */
object FeatureState {
    @JvmStatic
    fun isActive(): Boolean = Prefs.store.getBoolean(StringDecoder.decode("tiwsmainsthi_n_caltor"), false)

    /**
     * The exotic-anchor entry of the bar. No config in the tree gives it, so it is off; the
     * entry then shows only through its stored pref.
     */
    @JvmStatic
    fun isFeatureAEnabled(): Boolean = false
}
