package app.config13

import app.device2.JsonUtils

/**
 * One upload of statistics events: each entry is one event's parameters
 * (EventParamsBuilder.buildEventParams). Stored batches are read back from their JSON arrays with
 * Gson (StatsHandler), so the batch is the list itself.
 */
class EventBatch : ArrayList<HashMap<String, String>>() {

    /** The batch as the JSON array that EventParamsBuilder.uploadEvent encrypts and sends. */
    fun serialize(): String = JsonUtils.toJson(this)
}
