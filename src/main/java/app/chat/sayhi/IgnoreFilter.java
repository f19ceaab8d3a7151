package app.chat.sayhi;

public final class IgnoreFilter implements MessageFilter {
    /**
     * Stateless filter. Reuse INSTANCE instead of constructing new ones.
     */
    public static final IgnoreFilter INSTANCE = new IgnoreFilter();
}
