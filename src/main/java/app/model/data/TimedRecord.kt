/*
 * Record with key, type, source, start and end times, and an enabled flag.
 */
package app.model.data

data class TimedRecord(
    val key: String,
    val type: String,
    val source: String,
    val startTime: Long,
    val enabled: Boolean,
    val endTime: Long
) {
    /**
     * Shorter form sets startTime to 0L and enabled to false.
     */
    constructor(key: String, type: String, source: String, endTime: Long) :
        this(key, type, source, 0L, false, endTime)
}
