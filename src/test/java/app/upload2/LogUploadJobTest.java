package app.upload2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.account.settings.LogReportActivity;
import app.config11.ClientConfig;
import app.core4.Logger;
import app.identity3.DeviceInfo2;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Sending logs and feedback files. The log server's address and the feedback client's charset are
 * hidden strings, so no upload leaves the app here: the jobs end in their failure paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LogUploadJobTest {

    private File log;

    @Before
    public void setUp() throws Exception {
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
        Logger.INSTANCE.getLogDir().mkdirs();
        log = new File(Logger.INSTANCE.getLogDir(), "log-upload-test.txt");
        try (FileWriter out = new FileWriter(log)) {
            out.write("line\n");
        }
    }

    @After
    public void tearDown() {
        log.delete();
        FeedbackUploader.config = null;
    }

    @Test
    public void logUploadThatCannotBeSentSaysSoAndCanBeTriedAgain() throws Exception {
        LogReportActivity page = Robolectric.buildActivity(LogReportActivity.class).setup().get();

        page.findViewById(R.id.log_report_upload).performClick();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }

        assertEquals(page.getString(R.string.log_report_upload_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(page.findViewById(R.id.log_report_upload).isEnabled());
    }

    @Test
    public void feedbackPathsJoinUnderTheRootWithoutItsTrailingSlashes() {
        FeedbackUploader.config = new CallState("http://127.0.0.1:8080/fb//", "/upload", "/log");
        assertEquals("http://127.0.0.1:8080/fb/upload", FeedbackUploader.getUploadPath());
        assertEquals("http://127.0.0.1:8080/fb/log", FeedbackUploader.getLogPath());

        FeedbackUploader.config = new CallState("///", "/upload");
        assertEquals("/upload", FeedbackUploader.getUploadPath());
    }

    @Test
    public void feedbackUploadUrlRequestThatFailsGivesAnEmptyUrl() throws Exception {
        FeedbackUploader.config = new CallState("http://127.0.0.1:8080/", "/upload");
        Object url = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FeedbackUploader.instance.uploadFeedback("http://127.0.0.1:8080/upload", "42", "pkg", "home", "1001", cont));
        assertEquals("", url);
    }
}
