package params;

import app.analytics4.EventBuilder;
import app.util.text.TextBuilders;

/** Puts params on an analytics event. */
public final class EventParams {
    private EventParams() {
    }

    /** Two params: the keys are decoded, the values go in unchanged, first before second. */
    public static void putPair(String encodedFirstKey, EventBuilder event, String firstValue, String encodedSecondKey, String secondValue) {
        TextBuilders.setTwoEncoded(encodedFirstKey, event, firstValue, encodedSecondKey, secondValue);
    }
}
