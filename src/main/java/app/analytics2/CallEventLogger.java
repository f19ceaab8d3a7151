/*
 * Builds named analytics events from four caller-supplied strings and sends them through the
 * analytics dispatcher. Each method creates an EventBuilder and attaches the values in two pairs
 * with TextBuilders.setTwoEncoded. It then dispatches with the same default arguments.
 */
package app.analytics2;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;
import app.util.text.TextBuilders;
import log.api.Analytics;

public final class CallEventLogger {
    public static void logCallEvent(String firstValue, String secondValue, String thirdValue, String fourthValue) {
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("tka_ilbcc"));
        TextBuilders.setTwoEncoded("fbist_rat", eventBuilder, firstValue, "satbcdne_o", secondValue);
        TextBuilders.setTwoEncoded("tbhrt_iad", eventBuilder, thirdValue, "satbltce_e", fourthValue);
        Analytics.EventDispatcher.dispatchEvent$default(eventBuilder, false, 3);
    }

    /**
     * Delegates to the four-argument form and fills the third slot with StringDecoder.decode(""),
     * so the event carries the same set of keys as a full call.
     */
    public static void logCallEvent(String firstValue, String secondValue, String fourthValue) {
        logCallEvent(firstValue, secondValue, StringDecoder.decode(""), fourthValue);
    }

    /**
     * Follows the same build-and-dispatch order as logCallEvent, under a different event name and
     * with the four values paired under a different key order.
     */
    public static void logLiteEvent(String firstValue, String secondValue, String thirdValue, String fourthValue) {
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("lwithsso_"));
        TextBuilders.setTwoEncoded("lits", eventBuilder, firstValue, "fbist_rat", secondValue);
        TextBuilders.setTwoEncoded("satbcdne_o", eventBuilder, thirdValue, "tbhrt_iad", fourthValue);
        Analytics.EventDispatcher.dispatchEvent$default(eventBuilder, false, 3);
    }
}
