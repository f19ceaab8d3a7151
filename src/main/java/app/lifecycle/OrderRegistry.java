package app.lifecycle;

/**
 * Where the pay code finds the orders in progress: {@code OrderRegistry.PayRouter} is the one router that keeps
 * them by key.
 */
public final class OrderRegistry {
    public static final app.lifecycle.PayRouter PayRouter = app.lifecycle.PayRouter.INSTANCE;

    private OrderRegistry() {
    }
}
