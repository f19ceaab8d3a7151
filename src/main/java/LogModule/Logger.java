package LogModule;

/**
 * The app logger ({@link app.core4.Logger}) under the qualified name some Java files use
 * ({@code LogModule.Logger logger = LogModule.Logger.ErrorLogger}). Every call is static and goes
 * to the app logger; the handles exist so the callers can keep and pass one.
 */
public final class Logger {
    public static final Logger ErrorLogger = new Logger();
    public static final Logger INSTANCE = ErrorLogger;
    public static final Logger instance = ErrorLogger;

    private Logger() {
    }

    public static void d(String tag, Object message) {
        app.core4.Logger.d(tag, message);
    }

    public static void i(String tag, Object message) {
        app.core4.Logger.i(tag, message);
    }

    public static void info(String tag, Object message) {
        app.core4.Logger.i(tag, message);
    }

    public static void w(String tag, Object message) {
        app.core4.Logger.w(tag, message);
    }

    public static void e(String tag, Object message) {
        app.core4.Logger.e(tag, message);
    }

    public static void e(String tag, Object message, Throwable error) {
        app.core4.Logger.e(tag, message, error);
    }

    public static void log(String tag, Object message) {
        app.core4.Logger.d(tag, message);
    }
}
