package collector

import org.json.JSONObject

/**
 * The data of one crash report as its collectors fill it: a JSON object keyed by report field
 * names. [json], [report] and [data] are the same object under the names its readers use.
 */
open class CollectorCallback(@JvmField val json: JSONObject = JSONObject()) {
    @JvmField
    val report: JSONObject = json

    @JvmField
    val data: JSONObject = json

    /** Stores [value] under [key] (the value comes first, as the collectors call it). */
    @Synchronized
    fun putInt(value: Int, key: String) {
        json.put(key, value)
    }

    @Synchronized
    fun put(key: String, value: Any?) {
        json.put(key, value)
    }
}
