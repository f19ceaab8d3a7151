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

    /** A page event with the viewer's role (ProfileActivity's shown report), to the same event log. */
    @JvmStatic
    fun report(event: String?, role: String?) = AnalyticsTracker.record("report", event, role)

    /** Sends what is queued now; the event log writes each report at once, so this only marks the point. */
    @JvmStatic
    fun flush() = AnalyticsTracker.record("flush")

    @JvmStatic
    fun reportBanner(action: String?) = AnalyticsTracker.record("reportBanner", action)

    /**
     * The same page events under the coin recharge dialog's names: eventType is the scene,
     * payload the extra, pageIndex the product type, sessionId the call id, pageId the result,
     * pageType the first-load flag, eventName the pay methods; pipActive whether the room plays in
     * picture-in-picture.
     */
    @JvmStatic
    fun track(
        action: String?,
        event: String?,
        eventType: String? = null,
        payload: String? = null,
        pageIndex: String? = null,
        sessionId: String? = null,
        pageName: String? = null,
        pageId: String? = null,
        pageType: String? = null,
        eventName: String? = null,
        pipActive: String? = null,
    ) = AnalyticsTracker.record(
        "report", action, event, eventType, pageId, payload, pageIndex, sessionId, pageName, pageType, eventName, pipActive
    )

    /** [flush] under the recharge dialog's name. */
    @JvmStatic
    fun sendEmpty() = flush()
}
