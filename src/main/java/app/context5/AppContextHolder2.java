package app.context5;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Static access to the application for code that has no Context of its own. The application
 * fills it once in its onCreate ({@link #init}); every field then names the same application.
 */
public final class AppContextHolder2 {

    public static Application application;
    public static Application instance;
    public static Context context;
    public static Context appContext;
    public static Context Link;
    /** The application under the name the database provider reads (DatingDataBase). */
    public static Application app;

    /** Bound to the main looper, so anything posted here runs on the UI thread. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The application as the App holder names it. */
    public static final class App {
        public static Application instance;
    }

    public static void init(Application app) {
        application = app;
        instance = app;
        context = app;
        appContext = app;
        Link = app;
        AppContextHolder2.app = app;
        App.instance = app;
    }
}
