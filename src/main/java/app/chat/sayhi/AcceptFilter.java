/*
 * A stateless MessageFilter implementation that is shared through its single INSTANCE.
 */
package app.chat.sayhi;

public final class AcceptFilter implements MessageFilter {
    public static final AcceptFilter INSTANCE = new AcceptFilter();
}
