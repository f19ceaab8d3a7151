/*
 * Event type for the UI whose one nested event, Dismiss, carries no state and is shared through
 * INSTANCE.
 */
package app.state4;

import StringDecoder.StringDecoder;

public interface UiEvent {

    public static final class Dismiss implements UiEvent {
        public static final Dismiss INSTANCE = new Dismiss();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any Dismiss counts as equal to any other, matching the constant hashCode, so even a
            // separately built instance equals INSTANCE.
            if (!(other instanceof Dismiss)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -691075738;
        }

        @Override
        public final String toString() {
            // Returns the decoded form of its literal.
            return StringDecoder.decode("Dismiss");
        }
    }
}
