/*
 * A stateless MessageFilter implementation that is shared through its single INSTANCE.
 */
package app.chat.sayhi;

public final class NullFilter implements MessageFilter {
    public static final NullFilter INSTANCE = new NullFilter();
}
