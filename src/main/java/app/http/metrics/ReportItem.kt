/*
 * Describes one timed report event and turns it into a map of extras for the RemoteConfigBase
 * reporting path. Equality and hashing cover all nine constructor fields. getExtras turns the
 * start/end and min/max pairs into formatted durations and the success flag into a CallOutcome
 * text. Whether the item is enabled, and how many buckets it uses, are read from config() on each
 * call.
 */
package app.http.metrics

import app.config12.RemoteConfigBase
import StringDecoder.StringDecoder
import app.util.HashCombiner
import app.media5.ComposeUtils
import app.stats2.CallOutcome

class ReportItem(
    val eventName: String,
    val category: String,
    val enabled: Boolean,
    val startTime: Long = -1L,
    var endTime: Long = -1L,
    var minTime: Long = -1L,
    var maxTime: Long = -1L,
    var succeeded: Boolean = true,
    var errorMessage: String = StringDecoder.decode("")
) : RemoteConfigBase() {
    /**
     * Fixed for every instance and returned as the label.
     */
    val clientType: String = StringDecoder.decode("foeet_cnrctsen_l_tunl")
    override val label: String
        get() = clientType

    /**
     * Compares the nine constructor fields one by one. clientType is left out because it is the
     * same for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportItem) return false
        if (eventName != other.eventName) return false
        if (category != other.category) return false
        if (enabled != other.enabled) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (minTime != other.minTime) return false
        if (maxTime != other.maxTime) return false
        if (succeeded != other.succeeded) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    /**
     * Folds the fields in declaration order with factor 31, with each boolean adding 1 or 0. Items
     * that are equal under equals therefore hash alike.
     */
    override fun hashCode(): Int {
        var result = eventName.hashCode() * 31
        result = HashCombiner.combine(category, result, 31)
        result = (result + (if (enabled) 1 else 0)) * 31
        result = (result + startTime.hashCode()) * 31
        result = (result + endTime.hashCode()) * 31
        result = (result + minTime.hashCode()) * 31
        result = (result + maxTime.hashCode()) * 31
        result = (result + (if (succeeded) 1 else 0)) * 31
        return errorMessage.hashCode() + result
    }

    /**
     * Both duration entries go through remainingTime and formatPositive2. With the -1 defaults,
     * that pair of -1 values is what gets formatted.
     */
    override fun getExtras() = mapOf(
        StringDecoder.decode("hotmasen") to eventName,
        StringDecoder.decode("uys_orexp") to ComposeUtils.booleanToString(enabled),
        StringDecoder.decode("ci_pnceotn") to category,
        StringDecoder.decode("duaoirnt") to ComposeUtils.formatPositive2(
            ComposeUtils.remainingTime(
                startTime,
                endTime
            )
        ),
        StringDecoder.decode("seeuUecsr") to ComposeUtils.formatPositive2(
            ComposeUtils.remainingTime(
                minTime,
                maxTime
            )
        ),
        StringDecoder.decode("rsletu") to (if (succeeded) CallOutcome.SUCCESS else CallOutcome.FAILURE).text(),
        StringDecoder.decode("raoens") to errorMessage
    )

    /**
     * Requires both the base class check and the config's validator to accept this item's
     * eventName and category.
     */
    override fun isEnabled(): Boolean =
        super.isEnabled() && config().validator(
            this.eventName,
            category
        )

    /**
     * Read from the config's retryCount on every call, so a config change takes effect without
     * rebuilding the item.
     */
    override fun getBucketCount(): Int = config().retryCount

    /**
     * Defers to the base class, so these fields do not appear in the text.
     */
    override fun toString() = super.toString()
}
