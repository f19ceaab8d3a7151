package MapPrinter;

import app.analytics4.EventBuilder;

/**
 * The event-parameter helper of app.util.text.TextBuilders under the name the request senders
 * (app.message2.RequestSender) call it by: two keys (decoded there) with their values put on the
 * event.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static void setTwoEncoded(String encodedFirstKey, EventBuilder eventBuilder, String firstValue, String encodedSecondKey, String secondValue) {
        app.util.text.TextBuilders.setTwoEncoded(encodedFirstKey, eventBuilder, firstValue, encodedSecondKey, secondValue);
    }
}
