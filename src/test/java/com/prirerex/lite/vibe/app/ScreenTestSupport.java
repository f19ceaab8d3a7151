package com.prirerex.lite.vibe.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;

import app.core4.ActivityTracker;
import app.stats4.StatsManager;
import app.user3.UserManager;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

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

    /**
     * Signs [me] in as the app's sign-in stores a user, and waits until the app's current user (a
     * flow the user store feeds off the main thread) is [me].
     */
    public static void signIn(UserInfo me) throws InterruptedException {
        UserManager.INSTANCE.saveUser(me);
        awaitUser(me);
    }

    /**
     * Signs out: an empty user is stored (the current user flow outlives a test) and the stores
     * are emptied, so the next test starts as a new user.
     */
    public static void signOut() throws InterruptedException {
        UserInfo nobody = new UserInfo();
        UserManager.INSTANCE.saveUser(nobody);
        awaitUser(nobody);
        ShadowMMKV.reset();
    }

    private static void awaitUser(UserInfo expected) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            UserInfo current = UserManager.getCurrentUser();
            if (current != null && current.getUid().equals(expected.getUid())
                    && current.getCoins() == expected.getCoins()
                    && current.isInterviewee() == expected.isInterviewee()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /**
     * Stops the stats pipeline's thread (one for the whole process), which reads the client config
     * the app's start sets (app.util7.AppBootstrap); the pipeline is no part of the jobs tested, so
     * its reports go nowhere.
     */
    public static void stopStatsPipeline() {
        StatsManager.InstanceHolder.getInstance().handler.getLooper().quitSafely();
    }

    /** The Compose root under [view] (a window's decor view), whose semantics tree the tests read. */
    public static RootForTest findComposeRoot(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = findComposeRoot(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
