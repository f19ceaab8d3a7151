/*
 * Pairs a timestamp with an optional MessageData; both fields have defaults.
 */
package app.quota

data class TimedMessage(
    val timestamp: Long = 0L,
    val message: MessageData? = null
)
