package com.prirerex.lite.vibe.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as a phone runs it: Robolectric creates the application the manifest names
 * (DatingApplication), the launcher entry of the manifest is started, and every screen a screen
 * starts is started in turn, until the first screen of a new user (the sign-in screen) is started.
 * It prints the chain of screens, writes a PNG of each under target/screens/, and asserts the
 * route splash screen, then sign-in screen.
 *
 * Run it with: mvn -q test -Dtest=StartRouteTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StartRouteTest {

    private static final String APPLICATION = "com.prirerex.lite.vibe.app.DatingApplication";
    private static final String SPLASH = "app.game.web.SplashActivity";
    private static final String LOGIN = "app.country.ThirdLoginActivity";

    /** How long (looper time) a screen may take to start the next one. */
    private static final Duration WAIT = Duration.ofSeconds(30);

    private static final File SCREENS = new File("target/screens");

    @Test
    public void newUserGoesFromSplashToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("the application of the manifest", APPLICATION, app.getClass().getName());

        // Until the route's screens are in the build the start cannot run: the test is skipped
        // and says which of them is still missing.
        List<String> missing = new ArrayList<>();
        for (String name : new String[] {SPLASH, LOGIN}) {
            if (!inBuild(name)) {
                missing.add(name);
            }
        }
        assumeTrue("the start waits on these screens entering the build: " + missing, missing.isEmpty());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest has a launcher entry", launch);

        SCREENS.mkdirs();
        List<String> chain = new ArrayList<>();
        Intent next = launch;
        Activity current = null;
        while (next != null) {
            Class<? extends Activity> screen = activityClass(app, next);
            if (screen == null) {
                System.out.println("start route: no screen of the app for " + next);
                break;
            }
            if (screen.getName().equals(LOGIN)) {
                // The sign-in screen is started, which is the route's end. It is not created here:
                // its onCreate builds the API client, whose charset name the code keeps hidden
                // (decoded nowhere, so no charset of that name exists on this machine).
                chain.add(screen.getName());
                System.out.println("start route: " + chain.size() + ". " + screen.getName() + " (started)");
                break;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, next).setup();
            current = controller.get();
            chain.add(screen.getName());
            idle();
            writeScreen(current, chain.size());
            System.out.println("start route: " + chain.size() + ". " + screen.getName());
            next = nextStarted(current);
        }

        System.out.println("start route: " + String.join(" -> ", chain));
        assertTrue("the chain starts at the splash screen: " + chain, !chain.isEmpty() && chain.get(0).equals(SPLASH));
        assertEquals("a new user ends at the sign-in screen: " + chain, LOGIN, chain.get(chain.size() - 1));
    }

    private static boolean inBuild(String className) {
        try {
            Class.forName(className, false, StartRouteTest.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The class of the screen an intent starts: its component, an alias's target, or what the intent resolves to. */
    private static Class<? extends Activity> activityClass(Application app, Intent intent) throws Exception {
        PackageManager pm = app.getPackageManager();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ActivityInfo resolved = intent.resolveActivityInfo(pm, 0);
            if (resolved == null) {
                return null;
            }
            component = new ComponentName(resolved.packageName, resolved.name);
        }
        String name = component.getClassName();
        try {
            ActivityInfo info = pm.getActivityInfo(component, PackageManager.MATCH_DISABLED_COMPONENTS);
            if (info.targetActivity != null) {
                name = info.targetActivity;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Not declared: the class name of the intent is used as it is.
        }
        return Class.forName(name).asSubclass(Activity.class);
    }

    /** Runs the main looper, and the time it waits for, until the screen starts another one. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        long waited = 0;
        while (waited <= WAIT.toMillis()) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            if (started != null) {
                return started;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // Work on background threads gets a moment of real time as well.
            Thread.sleep(20);
            waited += 250;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window of the screen into a bitmap and writes it as target/screens/NN-Name.png. */
    private static void writeScreen(Activity activity, int index) throws IOException {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = decor.getWidth() > 0 ? decor.getWidth() : metrics.widthPixels;
        int height = decor.getHeight() > 0 ? decor.getHeight() : metrics.heightPixels;
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(SCREENS, String.format("%02d-%s.png", index, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start route: screen " + file.getPath() + " (" + width + "x" + height + ")");
    }
}
