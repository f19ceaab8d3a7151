package helpers

import app.analytics4.EventBuilder
import app.util.text.TextBuilders

/** Fills tracking events. */
object TrackEventHelper {
    /**
     * Puts two params on [event]: the keys are encoded and decoded before use (as
     * TextBuilders.setTwoEncoded does), the first pair goes in before the second.
     */
    @JvmStatic
    fun putParams(encodedFirstKey: String, event: EventBuilder, firstValue: String?, encodedSecondKey: String, secondValue: String?) {
        TextBuilders.setTwoEncoded(encodedFirstKey, event, firstValue, encodedSecondKey, secondValue)
    }
}
