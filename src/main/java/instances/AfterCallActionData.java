package instances;

/**
 * Holder of the shared main-thread executor (app.util3.AppUtils.getMainHandlerInstance fills it once).
 */
public final class AfterCallActionData {
    public static volatile ChatViewModel instance;

    private AfterCallActionData() {
    }
}
