/*
 * A MessageFilter implementation with no state and no shared instance.
 */
package app.chat.sayhi;

public final class DefaultFilter implements MessageFilter {
}
