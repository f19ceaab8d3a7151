package com.prirerex.lite.vibe.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.core4.ActivityTracker;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Test helper for the tests that open the app's screens. */
public final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    /**
     * The app's tracker of open screens registers with the first application of the process only;
     * each test has its own application, so the tracker is pointed at this test's one and forgets
     * the screens of earlier tests.
     */
    public static void trackThisTestsApplication() {
        Application app = RuntimeEnvironment.getApplication();
        if (ReflectionHelpers.getStaticField(ActivityTracker.class, "registeredWith") != app) {
            ReflectionHelpers.setStaticField(ActivityTracker.class, "registeredWith", null);
            ActivityTracker.register(app);
        }
        ActivityTracker.activities.clear();
        ActivityTracker.topActivity = null;
        ActivityTracker.currentActivity = null;
        ActivityTracker.resumedCount = 0;
    }

    /** The next screen the app started, waiting up to 10 s for work handed to the main thread. */
    public static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
