package audio.sync;

import app.api.MediaTrack;
import app.api.Pin;

import java.util.Vector;

/**
 * Finds a node's pins by side and connection state, in pin order. The graph builders take the
 * first free output (findPins) and the first free input (findInputPins) to link two nodes.
 */
public final class PinUtils {

    /** Which pins a search keeps, by their connection state. */
    public enum PinQuery {
        PIN_CONNECTED,
        PIN_NOT_CONNECTED
    }

    private PinUtils() {
    }

    /** The node's output pins in this state. */
    public static Vector<Pin.Entry> findPins(MediaTrack node, PinQuery query) {
        Vector<Pin.Entry> pins = new Vector<>();
        for (int i = 0; i < node.getCount(); i++) {
            Pin pin = node.getTrack(i);
            if (pin != null && !pin.isInput() && matches(pin, query)) {
                pins.add((Pin.Entry) pin);
            }
        }
        return pins;
    }

    /** The node's input pins in this state. */
    public static Vector<Pin.Sink> findInputPins(MediaTrack node, PinQuery query) {
        Vector<Pin.Sink> pins = new Vector<>();
        for (int i = 0; i < node.getCount(); i++) {
            Pin pin = node.getTrack(i);
            if (pin != null && pin.isInput() && matches(pin, query)) {
                pins.add((Pin.Sink) pin);
            }
        }
        return pins;
    }

    private static boolean matches(Pin pin, PinQuery query) {
        return pin.isConnected() == (query == PinQuery.PIN_CONNECTED);
    }
}
