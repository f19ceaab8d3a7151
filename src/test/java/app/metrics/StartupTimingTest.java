package app.metrics;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.game.web.SplashActivity;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The cold start's timing: the application's tracker reports the first stage when the splash is created. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StartupTimingTest {

    @Test
    public void splashCreationReportsFirstStage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).create();

        assertTrue("stage 0 reported", ShadowLog.getLogsForTag("startup").stream()
                .anyMatch(item -> item.msg.startsWith("stage 0: ")));
    }
}
