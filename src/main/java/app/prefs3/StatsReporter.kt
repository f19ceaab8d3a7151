/*
 * Saves two record lists as JSON in one lazily opened preference store, each with a timestamp
 * under its own key. The two methods differ only in their keys, and each call overwrites the
 * previous list and time.
 */
package app.prefs3

import StringDecoder.StringDecoder
import app.json2.JsonHelper
import prefs.PrefManager
import prefs.PreferenceStore

object StatsReporter {

    val prefsLazy = lazy {
        PrefManager.getStore(StringDecoder.decode("aconrh"), false)
    }
    val prefs: PreferenceStore by prefsLazy

    fun saveTimeRecords(timestamp: Long, records: ArrayList<*>) {
        prefs.putString(
            StringDecoder.decode("ti_tlthcsa_"),
            JsonHelper.toJson2(records)
        )
        // The list and the timestamp are written as two separate puts.
        prefs.putLong(timestamp, StringDecoder.decode("li_ttetsm_a"))
    }

    fun saveViewRecords(timestamp: Long, records: ArrayList<*>) {
        prefs.putString(
            StringDecoder.decode("vi_tlthcsa_"),
            JsonHelper.toJson2(records)
        )
        prefs.putLong(timestamp, StringDecoder.decode("li_vtetsm_a"))
    }

}
