package app.prefs3

import app.json2.JsonHelper
import prefs.PreferenceStore
import StringDecoder.StringDecoder

/**
 * Where EventRecorder keeps its per-day event records: the app's common store (AppPrefs), with the
 * day's time records and view records each saved as a JSON list together with the time they were
 * last written (the time decides when a new day starts the list afresh).
 */
object StatsPrefs {

    val prefs: PreferenceStore
        get() = AppPrefs.prefs

    fun saveTimeRecords(time: Long, records: List<String>) {
        prefs.putLong(time, StringDecoder.decode("li_ttetsm_a"))
        prefs.putString(StringDecoder.decode("ti_tlthcsa_"), JsonHelper.toJson(records))
    }

    fun saveViewRecords(time: Long, records: List<String>) {
        prefs.putLong(time, StringDecoder.decode("li_vtetsm_a"))
        prefs.putString(StringDecoder.decode("vi_tlthcsa_"), JsonHelper.toJson(records))
    }
}
