package instances;

/**
 * Shared instance handed out by app.util3.AppUtils.getPrimaryInstance (created once, on first use).
 */
public final class AfterCallAction {
    public static volatile AfterCallAction instance;
}
