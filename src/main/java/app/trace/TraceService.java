/*
 * Tracing component that builds two monitors from a shared TraceConfig when attached, and on start
 * switches on the ANR trace core and those monitors as the config flags say. attach has to run
 * before start, because start skips a monitor that is still null. dispatchIssue is a suspending
 * method written as an explicit state machine. Issue type 1537 is forwarded as an analytics event,
 * type 1538 sends its content text from a background coroutine and waits for the response, and
 * other types are refused with code -1.
 */
package app.trace;

import kotlinx.coroutines.CancellableContinuationImpl;
import StringDecoder.CoroutineLauncher;
import app.core.AppDispatchers;
import kotlinx.coroutines.GlobalScope;
import StringDecoder.StringDecoder;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import app.error.ApiResponse;
import app.report3.EventReporter;
import app.gaze.GazeComponent;
import app.gaze.GazeListener;
import app.gaze.GazeState;
import app.gaze.ReportSender;
import app.looper.monitor.TraceCore;
import app.perf.FrameMetricsMonitor;
import app.perf.TraceBase;
import app.perf.TraceCollector;
import app.report3.Issue;
import app.report3.ReportResult;
import app.upload2.ThreadPools;
import app.compose.AppUtils;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TraceService extends GazeComponent {

    /**
     * Both monitors are created in attach and stay null until then.
     */
    public FrameMetricsMonitor startupTimer;
    public TraceCollector idleTimer;
    public final TraceConfig config;

    public TraceService(TraceConfig config, boolean enabled) {
        super(enabled);
        this.config = config;
    }

    @Override
    public final void attach(Application app, GazeListener gazeListener) {
        super.attach(app, gazeListener);
        this.startupTimer = new FrameMetricsMonitor(this.config);
        this.idleTimer = new TraceCollector(this.config);
    }

    @Override
    public final String getTag() {
        return StringDecoder.decode("tn_caeayrcra");
    }

    @Override
    public final Object dispatchIssue(Issue issue, Continuation<? super ReportResult> $completion) {
        // Keeps the state of one dispatchIssue call across suspension: label picks the resume
        // point, savedObject and savedIssue hold what the next step needs, and result receives the
        // resumed value.
        final class IssueContinuation extends ContinuationImpl {
            public Object savedObject;
            public Object result;
            public int label;
            public Issue savedIssue;

            public IssueContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                int label2 = this.label;
                // Setting the sign bit marks this continuation as resuming, so re-entry strips the
                // bit and reuses it; for example label 2 becomes 0x80000002 here and 2 again on
                // re-entry, which leads to case 2.
                this.label = Integer.MIN_VALUE | label2;
                // The null issue is replaced from savedIssue (case 1) or savedObject (case 2)
                // before it is used.
                return TraceService.this.dispatchIssue((Issue) null, (Continuation<? super ReportResult>) this);
            }
        }
        IssueContinuation issueContinuation;
        // Reuse the continuation when resumed, otherwise start a new one
        resume:
        {
            // A continuation without the mark belongs to the caller, so a fresh IssueContinuation
            // is made that wraps it.
            if ((Object) $completion instanceof IssueContinuation) {
                issueContinuation = (IssueContinuation) (Object) $completion;
                if ((issueContinuation.label & Integer.MIN_VALUE) != 0) {
                    issueContinuation.label -= Integer.MIN_VALUE;
                    break resume;
                }
            }
            issueContinuation = new IssueContinuation($completion);
        }
        Object $result = issueContinuation.result;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        TraceService traceService;
        switch (issueContinuation.label) {
            // First pass: the base dispatch runs with this continuation at label 1, and $result is
            // cleared so control falls through to the type check.
            case 0:
                ResultKt.throwOnFailure($result);
                issueContinuation.savedObject = this;
                issueContinuation.savedIssue = issue;
                issueContinuation.label = 1;
                super.dispatchIssue(issue, (Continuation<? super ReportResult>) issueContinuation);
                traceService = this;
                $result = null;
                break;
            // Resumed after the base dispatch; any non-null value it produced is returned as the
            // ReportResult, without the type check.
            case 1:
                issue = issueContinuation.savedIssue;
                traceService = (TraceService) issueContinuation.savedObject;
                ResultKt.throwOnFailure($result);
                break;
            // Resumed with the ApiResponse: success gives code 0, otherwise the response status,
            // or -3 when it has none; a failure with status 500 gives code 500.
            case 2:
                issue = (Issue) issueContinuation.savedObject;
                ResultKt.throwOnFailure($result);
                ApiResponse response2 = (ApiResponse) $result;
                int code2 = 0;
                if (!response2.isSuccess()) {
                    Integer status2 = response2.getStatus();
                    code2 = status2 != null ? status2 : -3;
                }
                return new ReportResult(issue, code2, response2.getMsg());
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));

        }
        Object payloadRaw = $result;
        if (payloadRaw != null) {
            return (ReportResult) payloadRaw;
        }
        // Only types 1537 and 1538 are handled; any other type returns code -1 with a fixed
        // message.
        int type = issue.type;
        Map<String, Object> data = issue.params;
        if (type != 1537) {
            if (type != 1538) {
                String str = StringDecoder.decode("uip esntunws kneoy");
                return new ReportResult(issue, -1, str);
            }
            // A missing or non-String content value returns code -1 without starting a request.
            Object obj2 = data.get(StringDecoder.decode("content"));
            CharSequence content = (CharSequence) (obj2 instanceof String ? (String) obj2 : null);
            if (content == null) {
                String str2 = StringDecoder.decode("cinnttllon seu ");
                return new ReportResult(issue, -1, str2);
            }
            // The issue is saved and label set to 2 before launching, so resuming goes to case 2
            // with the issue restored.
            issueContinuation.savedObject = issue;
            issueContinuation.savedIssue = null;
            issueContinuation.label = 2;
            // A cancellable continuation in resume mode 1 wraps the intercepted IssueContinuation
            // and is handed to ChatViewModel, which is launched on the background dispatcher with
            // this service and the content text.
            CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(issueContinuation), 1);
            CancellableContinuationImpl cancellableContinuation2 = cancellableContinuation;
            cancellableContinuation2.initCancellability();
            CoroutineLauncher.launch(GlobalScope.INSTANCE, AppDispatchers.background, null, new ChatViewModel(cancellableContinuation2, null, traceService, content.toString()), 2);
            // getResult returns the suspension marker while no response has arrived, and that
            // suspends the caller; otherwise the response is handled here the same way as in case
            // 2.
            Object result = cancellableContinuation.getResult();
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
            Object obj3 = result;
            ApiResponse response3 = (ApiResponse) obj3;
            int code3 = 0;
            if (!response3.isSuccess()) {
                Integer num = response3.getStatus();
                code3 = num != null ? num : -3;
            }
            return new ReportResult(issue, code3, response3.getMsg());
        }
        // Each value is turned into text with toString, in the map's iteration order; a null value
        // throws here, before anything is reported.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(data.size()));
        for (Map.Entry entry : data.entrySet()) {
            Object key = entry.getKey();
            Object obj4 = entry.getValue();
            linkedHashMap.put(key, obj4.toString());
        }
        // The event goes out without flushing, and success with code 0 is returned without waiting
        // for a reply.
        EventReporter.reportAction(StringDecoder.decode("fp_pa_raeaerf_mt_mapl"), linkedHashMap);
        String msg = StringDecoder.decode("success");
        return new ReportResult(issue, 0, msg);
    }

    @Override
    public final String getLogTag() {
        return "GE#".concat(StringDecoder.decode("TercaGaze"));
    }

    @Override
    public final void start() {
        super.start();
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                if (TraceService.this.config.enableAnr) {
                    synchronized (TraceCore.lock) {
                        // Only a status from -2 through 1 is moved to 2: status 1 becomes 2, while
                        // status 2 or -3 only logs a warning. Status 2 meets MessageMonitor's
                        // check of at least 1.
                        if (TraceCore.status >= 2 || TraceCore.status < -2) {
                            Log.w("AppMethodBeat", "[onStart] current status:%s" + TraceCore.status);
                        } else {
                            TraceCore.handler.removeCallbacks(TraceCore.pendingTask);
                            ThreadPools.INSTANCE.getHandler().removeCallbacks(TraceCore.delayedTask);
                            // A missing buffer throws after the pending tasks are removed, leaving
                            // the status unchanged.
                            if (TraceCore.buffer == null) {
                                throw new RuntimeException("AppMethodBeat sBuffer == null");
                            }
                            StringBuilder builder = new StringBuilder("[onStart] preStatus:").append(TraceCore.status).append(" ");
                            String callerStackTrace = AppUtils.getCallerStackTrace();
                            Log.i("AppMethodBeat", builder.append(callerStackTrace).toString());
                            TraceCore.status = 2;
                        }
                    }
                } else {
                    TraceCore.stop();
                }
                // enableStack starts the FrameMetricsMonitor in startupTimer and enableDisplay the
                // TraceCollector in idleTimer; each is skipped while attach has not run.
                if (TraceService.this.config.enableStack) {
                    TraceBase traceBase = TraceService.this.startupTimer;
                    if (traceBase != null) {
                        traceBase.onStartTrace();
                    }
                }
                if (TraceService.this.config.enableDisplay) {
                    TraceBase traceBase2 = TraceService.this.idleTimer;
                    if (traceBase2 != null) {
                        traceBase2.onStartTrace();
                    }
                }
            }
        };
        // On the main thread the work runs at once; from other threads it is posted to
        // ThreadPools.defaultHandler, which is read under the ThreadPools lock.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            Handler handler;
            synchronized (ThreadPools.INSTANCE) {
                handler = ThreadPools.defaultHandler;
            }
            handler.post(runnable);
        }
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        GazeState event = GazeState.GAZE_CREATE;
    }
}
