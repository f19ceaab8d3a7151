package app.crash3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.calltask.DiagnosticsManager;
import app.report3.Issue;
import app.report3.ReportResult;
import app.upload2.FeedbackUploader;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import crash.report.CrashReportPlugin;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import reportconfig.ReportConfig;

/**
 * Crash reporting: the start of the diagnostics hub (which installs the crash plugin) and how the
 * crash plugin routes a detected issue to its sender.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CrashReportingTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * This app's content code set leaves the diagnostics hub off (CodeMatcher matches 57 only, the
     * hub asks for 2): the start installs no hub, and a log report asked for from the settings
     * screen is not sent and not answered. The crash job stops here for this app.
     */
    @Test
    public void diagnosticsStayOffSoAReportIsNeitherSentNorAnswered() {
        DiagnosticsManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        AtomicBoolean answered = new AtomicBoolean();

        DiagnosticsManager.INSTANCE.reportWithCallback("-2", Collections.emptyList(), result -> {
            answered.set(true);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(DiagnosticsManager.INSTANCE.getCoreInstance());
        assertNull(FeedbackUploader.config);
        assertFalse(answered.get());
    }

    private static ReportResult dispatch(Issue issue) throws InterruptedException {
        CrashReportPlugin plugin = new CrashReportPlugin(new ReportConfig(), true);
        return (ReportResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> plugin.dispatchIssue(issue, cont));
    }

    /** Each issue type goes to its sender; what a sender lacks ends the report with code -1. */
    @Test
    public void issuesAreRoutedByTypeAndRefusedWithoutWhatTheirSenderNeeds() throws Exception {
        ReportResult unknown = dispatch(new Issue(7, "t", null, null));
        assertEquals(-1, unknown.code);
        assertEquals("onDetectIssue: unknow issue type(7)", unknown.msg);

        ReportResult noFile = dispatch(new Issue(2306, "t", new HashMap<>(), null));
        assertEquals(-1, noFile.code);
        assertEquals("no crash file", noFile.msg);

        Map<String, Object> withFile = new HashMap<>();
        File crash = tmp.newFile("crash.log");
        withFile.put("cliea_hrfs", crash);
        ReportResult noUploadPath = dispatch(new Issue(2306, "t", withFile, null));
        assertEquals(-1, noUploadPath.code);
        assertEquals("no upload config", noUploadPath.msg);

        ReportConfig.INSTANCE = null;
        assertEquals(-1, dispatch(new Issue(2305, "t", new HashMap<>(), null)).code);
    }

    /** A crash issue that carries no crash report is answered with -1 instead of left waiting. */
    @Test
    public void aCrashIssueWithoutItsReportIsAnswered() throws Exception {
        ReportConfig.INSTANCE = new ReportConfig();
        try {
            ReportResult result = (ReportResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> TimeoutKt.withTimeout(5000L,
                            (s, c) -> CrashReportSender.INSTANCE.sendCrash("t", new Issue(2305, "t", new HashMap<>(), null), "cp_sahetrrro", c), cont));
            assertEquals(-1, result.code);
        } finally {
            ReportConfig.INSTANCE = null;
        }
    }
}
