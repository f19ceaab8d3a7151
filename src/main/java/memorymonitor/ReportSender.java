/*
 * Coroutine body that dispatchIssue starts to send one memory issue. When reporting is enabled and
 * the last report is old enough, it converts the issue parameters to strings, forwards code 1025
 * issues to EventReporter and records the send time on the owning monitor. On every path it
 * resumes the waiting dispatch exactly once with a ReportResult for the issue.
 */
package memorymonitor;

import app.report3.EventReporter;
import app.report3.Issue;
import app.report3.ReportResult;

import kotlin.jvm.functions.Function2;
import collection.MapSizing;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import StringDecoder.StringDecoder;
import settings.ReportSettings;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ReportSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MemoryMonitor owner;

    /**
     * Comes from MemoryMonitor.dispatchIssue; it must be resumed exactly once or that dispatch
     * stays suspended.
     */
    public final Continuation continuation;

    public final Issue issue;

    public ReportSender(Continuation completion, MemoryMonitor owner, Continuation continuation, Issue issue) {
        // Arity 2 matches the Function2 interface through which the coroutine launcher invokes
        // this lambda.
        super(2, completion);
        this.owner = owner;
        this.continuation = continuation;
        this.issue = issue;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured owner, continuation and issue, so each launch runs with the same
        // targets.
        return (Continuation<Unit>) (Continuation) new ReportSender(completion, owner, continuation, issue);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ReportSender) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // With reporting disabled, nothing is sent and lastReportMillis is not updated.
        if (ReportSettings.enabled) {
            long now = System.currentTimeMillis();
            MemoryMonitor monitor = owner;
            // skip when the last report is too recent
            if (now - monitor.lastReportMillis < monitor.config.longTimeout / 2) {
                continuation.resumeWith(new ReportResult(issue));
                return Unit.INSTANCE;
            }

            Map params = issue.params;
            Map stringParams = new LinkedHashMap<>(MapSizing.capacityFor(params.size()));
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                stringParams.put(entry.getKey(), entry.getValue().toString());
            }

            // Only summary issues are sent; 1026 and 1027 alerts still reset the throttle time
            // below.
            if (issue.code == 1025) {
                String action = StringDecoder.decode("fpyp_e_arolmm_pma");
                Map actionParams = new LinkedHashMap<>();
                actionParams.putAll(stringParams);
                actionParams.put(StringDecoder.decode("cevrm"), StringDecoder.decode("1.11."));
                EventReporter.reportAction(action, actionParams);
            }

            // Updated for every issue that gets past the throttle, whatever its code.
            owner.lastReportMillis = System.currentTimeMillis();
        }

        // The waiting dispatch resumes whether or not the report was sent.
        continuation.resumeWith(new ReportResult(issue));
        return Unit.INSTANCE;
    }
}
