package app.crypto

import android.util.Log

/**
 * Reports of the billing steps (connection, order, purchase acknowledge/consume). The report server is not
 * reached from here: each report is written to the log under the tag PayReporter.
 */
object PayReporter {
    private const val TAG = "PayReporter"

    /** The code a report carries when the step gives none. */
    @JvmField
    val defaultCode: Int = 0

    object EventReporter {
        /** The order / connection step: user id, app id, then the step's code and message. */
        @JvmStatic
        fun reportOrder(userId: String?, appId: String?, vararg details: Any?) {
            Log.i(TAG, "order uid=$userId app=$appId " + details.joinToString(", "))
        }

        /** A purchase step: user id, app id, the event, then the purchase's fields, code and message. */
        @JvmStatic
        fun reportPurchase(userId: String?, appId: String?, vararg details: Any?) {
            Log.i(TAG, "purchase uid=$userId app=$appId " + details.joinToString(", "))
        }
    }
}
