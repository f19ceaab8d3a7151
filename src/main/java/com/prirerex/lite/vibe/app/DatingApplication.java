package com.prirerex.lite.vibe.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import app.context5.AppContextHolder2;

/**
 * The application (named in the manifest). onCreate makes it reachable from code without a
 * Context (instance, application, appContext, context and the AppContextHolder2 fields) and then
 * runs the set-up of the app's parts.
 */
public class DatingApplication extends Application {

    public static final String LOG_TAG = DatingApplication.class.getSimpleName();

    public static DatingApplication instance;
    public static DatingApplication application;
    public static Context appContext;
    public static Context context;

    /** The application as Kotlin code reaches it through the companion. */
    public static final class Companion {
        public static DatingApplication instance;
    }

    /** Bound to the main looper, so anything posted here runs on the UI thread. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Resources in the language the user picked in the app; null keeps the system's. */
    public Resources localizedResources;

    public static DatingApplication getInstance() {
        return instance;
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public Resources getResources() {
        Resources localized = localizedResources;
        return localized != null ? localized : super.getResources();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        application = this;
        appContext = this;
        context = this;
        Companion.instance = this;
        AppContextHolder2.init(this);
    }
}
