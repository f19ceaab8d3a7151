package app.util.text;

import app.analytics4.EventBuilder;

/**
 * The event-parameter helper of TextBuilders under the name some callers use.
 */
public final class MapPrinter {
    private MapPrinter() {
    }

    /** Puts two params on the event: the keys are decoded, the values go in unchanged, first before second. */
    public static void setTwoEncoded(String encodedFirstKey, EventBuilder eventBuilder, String firstValue, String encodedSecondKey, String secondValue) {
        TextBuilders.setTwoEncoded(encodedFirstKey, eventBuilder, firstValue, encodedSecondKey, secondValue);
    }
}
