package memorymonitor;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.report3.Issue;
import app.report3.ReportResult;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryMonitorTest {

    /** A memory issue that the base dispatch leaves to the monitor comes back with its result once the send has run. */
    @Test
    public void dispatchIssueCompletes() throws Exception {
        CompletableFuture<Object> done = new CompletableFuture<>();
        Continuation<ReportResult> caller = new Continuation<ReportResult>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                done.complete(result);
            }
        };
        Issue issue = new Issue(1025, "memory", Collections.singletonMap("pss", 512), null);

        Object result = new MemoryMonitor(0).dispatchIssue(issue, caller);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            done.complete(result);
        }

        Object value = done.get(5, TimeUnit.SECONDS);
        assertTrue(value instanceof ReportResult);
        assertSame(issue, ((ReportResult) value).issue);
    }
}
