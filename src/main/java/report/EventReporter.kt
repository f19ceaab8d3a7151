package report

import app.message2.AnalyticsTracker

/**
 * The coin pay dialog's page events (shown, closed, buy clicked, no product, products loaded, the
 * head banner shown), written to the app's event log through [AnalyticsTracker.record] like its
 * other pay events. Each report names the page action, the event and the scene, then the optional
 * fields the dialog fills.
 */
object EventReporter {

    @JvmStatic
    fun report(
        action: String?,
        event: String?,
        scene: String?,
        result: String? = null,
        extra: String? = null,
        productType: String? = null,
        callId: String? = null,
        pageName: String? = null,
        isFirst: String? = null,
        payMethod: String? = null,
        sequence: String? = null,
    ) = AnalyticsTracker.record(
        "report", action, event, scene, result, extra, productType, callId, pageName, isFirst, payMethod, sequence
    )

    /** Sends what is queued now; the event log writes each report at once, so this only marks the point. */
    @JvmStatic
    fun flush() = AnalyticsTracker.record("flush")

    @JvmStatic
    fun reportBanner(action: String?) = AnalyticsTracker.record("reportBanner", action)
}
