package app.crypto

import android.util.Log

/**
 * Reports of the billing steps (connection, order, purchase acknowledge/consume, errors). The report server
 * is not reached from here: each report is written to the log under the tag PayReporter, with the user id,
 * the app id and the step's details in order.
 */
object PayReporter {
    private const val TAG = "PayReporter"

    /** The code a report carries when the step gives none. */
    @JvmField
    val defaultCode: Int = 0

    object EventReporter {
        /** The order / connection step: its code and message. */
        @JvmStatic
        fun reportOrder(userId: String?, appId: String?, vararg details: Any?) = log("order", userId, appId, details)

        /** A purchase step: the event, then the purchase's fields, code and message. */
        @JvmStatic
        fun reportPurchase(userId: String?, appId: String?, vararg details: Any?) = log("purchase", userId, appId, details)

        /** An order sent to the pay server: the event and the order's fields. */
        @JvmStatic
        fun reportPayOrder(userId: String?, appId: String?, vararg details: Any?) = log("pay_order", userId, appId, details)

        /** The client lost its connection and is connecting again. */
        @JvmStatic
        fun reportReconnect(userId: String?, appId: String?, vararg details: Any?) = log("reconnect", userId, appId, details)

        /** A step that could not run (no client, no connection): its message. */
        @JvmStatic
        fun reportError(userId: String?, appId: String?, vararg details: Any?) = log("error", userId, appId, details)

        @JvmStatic
        fun reportMessage(userId: String?, appId: String?, vararg details: Any?) = log("message", userId, appId, details)

        /** A step that went as expected: its message (e.g. the product ids set). */
        @JvmStatic
        fun reportInfo(userId: String?, appId: String?, vararg details: Any?) = log("info", userId, appId, details)

        /** The reporter itself, for the callers that ask for its instance. */
        @JvmStatic
        fun getInstance(): EventReporter = this

        /** A pay step seen from a screen: the event, the user, then the event's key/value pairs in order. */
        fun report(context: android.content.Context?, event: String?, uid: String?, vararg keyValues: Any?) =
            log(event ?: "event", uid, null, keyValues)

        private fun log(kind: String, userId: String?, appId: String?, details: Array<out Any?>) {
            Log.i(TAG, "$kind uid=$userId app=$appId " + details.joinToString(", "))
        }
    }
}
