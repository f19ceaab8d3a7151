package app.diag;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.transcode.MediaPipeline;
import audio.sync.Timestamp;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticSessionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPositionArrivingWhileAStallIsWrittenLeavesTheWatchArmed() throws Exception {
        MediaPipeline<Object> pipeline = new MediaPipeline<Object>("t", folder.getRoot().getPath()) {
        };
        final DiagnosticSession session = pipeline.engine.session;
        final DiagnosticSession.SessionTask[] armed = new DiagnosticSession.SessionTask[1];
        PrintStream previous = ShadowLog.stream;
        // The stall's first log line stands for the moment a new position arrives from the
        // dispatcher thread, after the stall is flagged.
        ShadowLog.stream = new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                if (armed[0] == null) {
                    // Set first, so the update's own log lines do not come back here.
                    armed[0] = session.task;
                    session.updateState(new Timestamp(5000000L));
                    armed[0] = session.task;
                }
            }
        });
        try {
            // No position since the last check: a stall.
            session.task.doWork();
        } finally {
            ShadowLog.stream = previous;
            session.onReleased();
        }

        assertSame(armed[0], session.task);
        assertFalse(session.task.cancelled.get());
    }
}
