/*
 * Abstract base providing a shared params map plus key and reset hooks.
 */
package payment.channel2;

import java.util.HashMap;

public abstract class ChannelBase {
    public final HashMap params = new HashMap<>();
    public abstract String getKey();
    public abstract void reset();

}
