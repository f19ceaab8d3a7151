package app.eventparams

import StringDecoder.StringDecoder
import app.analytics4.EventBuilder

/** Puts params on an analytics event. */
object EventParams {

    /**
     * Two params, the first before the second: [firstKey] goes in as given (callers pass a key
     * they already decoded), [encodedSecondKey] is decoded first; the values go in unchanged.
     */
    @JvmStatic
    fun putParams(event: EventBuilder, firstKey: String, firstValue: String?, encodedSecondKey: String, secondValue: String?) {
        event.putParam(firstKey, firstValue)
        event.putParam(StringDecoder.decode(encodedSecondKey), secondValue)
    }
}
