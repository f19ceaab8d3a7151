package report

import app.message2.AnalyticsTracker

/**
 * Gift panel analytics: each report is one event, named after the report, carrying the given
 * values in order. Events go to [AnalyticsTracker] (the analytics backend is not rebuilt, so they
 * are logged).
 */
object GiftReporter {
    /** The summon-bell entry was shown or clicked ([action]) for the mic user [userId]. */
    @JvmStatic
    fun reportSummonBell(action: String, userId: String) =
        AnalyticsTracker.record("reportSummonBell", action, userId)

    /** The result of a summon-bell send: [result] "1" is a success. */
    @JvmStatic
    fun reportSummonBellResult(action: String, result: String, userId: String) =
        AnalyticsTracker.record("reportSummonBellResult", action, result, userId)

    /** The super-lucky-gift banner was shown. */
    @JvmStatic
    fun reportSuperLuckyShow(action: String) =
        AnalyticsTracker.record("reportSuperLuckyShow", action)

    /** A guided gift send; [fromType] "1" is from the bag, "2" from the gift list. */
    @JvmStatic
    fun reportGuideSend(action: String, fromType: String) =
        AnalyticsTracker.record("reportGuideSend", action, fromType)
}
