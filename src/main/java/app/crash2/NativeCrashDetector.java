/*
 * Detects native and Java crash issues for the gaze framework. Construction fixes a config and a
 * log tag, and attach initialises the native loader with a file holder rooted at the configured
 * data path. dispatchIssue first offers each issue to the parent component, then sends unhandled
 * ones, by type, to one of two retrying crash reporters. dispatchIssue is a coroutine state
 * machine: its frame carries the detector and issue across suspensions, and each resume re-enters
 * the same method at the stored label. Initialisation failures are logged rather than thrown, and
 * dispatch failures become a ReportResult with code -1.
 */
package app.crash2;

import kotlin.Unit;
import kotlin.ResultKt;
import JBq.wN_2;

import kotlin.collections.MapsKt;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.util.Log;

import app.analytics.AppHost;
import crash.config.NativeCrashCanaryConfig;
import app.crash4.NativeLoader;
import app.gaze.GazeComponent;
import app.gaze.GazeListener;
import app.io.FileHolder;
import app.report3.EventReporter;
import app.report3.Issue;
import app.report3.ReportResult;
import app.core4.Logger;
import app.upload2.UploadUtils;

import com.prirerex.lib.appjoint.AppJoint;

import java.io.File;

public final class NativeCrashDetector extends GazeComponent {
    public final NativeCrashCanaryConfig config;
    public final String logTag;

    public NativeCrashDetector(NativeCrashCanaryConfig nativeCrashCanaryConfig, int i) {
        // Bit 2 of i is passed to the parent as its boolean flag. For example, i = 3 passes true
        // and also builds a default config, while i = 0 keeps the caller's config and passes
        // false.
        super((i & 2) != 0);
        // Bit 1 requests a default config rooted in the host application's cache directory.
        if ((i & 1) != 0) {
            nativeCrashCanaryConfig = new NativeCrashCanaryConfig();
            AppHost appHost = AppJoint.get().get(AppHost.class);
            // With no AppHost registered, baseDataPath keeps the new config's initial value, and
            // attach falls back to the cache directory if that value is empty.
            if (appHost != null) {
                nativeCrashCanaryConfig.baseDataPath = appHost.getApplication().getCacheDir().getAbsolutePath();
            }
        }
        this.config = nativeCrashCanaryConfig;
        this.logTag = "GE#".concat(StringDecoder.decode("NayvntairreGChazCeasa"));
    }

    @Override
    public final void onEnabledChanged(boolean z) {
    }

    @Override
    public final void attach(Application application, GazeListener gazeListener) {
        Logger logger = Logger.INSTANCE;
        NativeCrashCanaryConfig config = this.config;
        logger.i(this.logTag, "init: " + config);
        super.attach(application, gazeListener);
        // The startup event is reported and flushed only when the upload utility says the
        // application is ready; otherwise nothing is sent or retried here.
        if (UploadUtils.INSTANCE.isReady(application)) {
            EventReporter.reportActionAndFlush(StringDecoder.decode("faali_mracphtti_esin_nv_"), MapsKt.emptyMap());
        }
        String str = config.baseDataPath;
        // An empty baseDataPath falls back to the application's cache directory, so the file
        // holder is always built from a directory path.
        if (str.length() == 0) {
            str = application.getCacheDir().getAbsolutePath();
        }
        FileHolder fileHolder = new FileHolder(new File(str));
        Object outcome;
        // Any Throwable from native initialisation is captured as a failure result instead of
        // escaping attach, so the component stays attached even when native loading fails.
        try {
            NativeLoader.initialize(application, fileHolder);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = kotlin.ResultKt.createFailure(th);
        }
        Throwable error = wN_2.h1(outcome);
        // When an error is obtained from the outcome, the file holder and the error message are
        // written to the Android log, and attach then returns normally.
        if (error != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode("ioirfr=  nnogt:rice"));
            stringBuilder.append(fileHolder);
            stringBuilder.append(StringDecoder.decode(" gs=m"));
            stringBuilder.append(error.getMessage());
            Log.e(StringDecoder.decode("c-hrroesdaacp"), stringBuilder.toString());
        }
    }

    @Override
    public final String getTag() {
        return StringDecoder.decode("nra_ncyhvaacrisat_e");
    }

    @Override
    public final Object dispatchIssue(Issue issue, kotlin.coroutines.Continuation<? super ReportResult> continuation) {
        // Continuation frame that keeps the detector, the issue, the last resumed result and the
        // state label between suspensions.
        final class DispatchIssueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public NativeCrashDetector outer;
            public Issue issue;
            public Object result;
            public int label;

            public DispatchIssueContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the high bit marks the frame as resumed, so the re-entered dispatchIssue
                // reuses this frame instead of wrapping it. The issue argument is null because the
                // frame supplies it.
                label |= 0x80000000;
                return NativeCrashDetector.this.dispatchIssue(null, this);
            }
        }
        DispatchIssueContinuation frame;
        resolveFrame:
        {
            // A frame is reused only if it is this type and carries the resume bit. Clearing the
            // bit restores the plain label: for example, 0x80000002 minus Integer.MIN_VALUE gives
            // 2. Any other continuation is wrapped in a fresh frame starting at label 0.
            if ((Object) continuation instanceof DispatchIssueContinuation) {
                frame = (DispatchIssueContinuation) (Object) continuation;
                int flags = frame.label;
                if ((flags & 0x80000000) != 0) {
                    frame.label = flags - Integer.MIN_VALUE;
                    break resolveFrame;
                }
            }
            frame = new DispatchIssueContinuation(continuation);
        }
        Object result = frame.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = frame.label;
        NativeCrashDetector nativeCrashDetector;
        Exception exception;
        failed:
        {
            javaReported:
            {
                nativeReported:
                {
                    // Label 0 is a fresh call, 1 resumes after the parent dispatch, 2 after the
                    // native reporter and 3 after the Java reporter. Any other label is an illegal
                    // state.
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                }
                                // When resuming from the Java reporter, a failed result is
                                // rethrown and caught here, so it becomes an error ReportResult.
                                issue = frame.issue;
                                nativeCrashDetector = frame.outer;
                                try {
                                    ResultKt.throwOnFailure(result);
                                    break javaReported;
                                } catch (Exception e) {
                                    exception = e;
                                    break failed;
                                }
                            }
                            issue = frame.issue;
                            nativeCrashDetector = frame.outer;
                            try {
                                ResultKt.throwOnFailure(result);
                                break nativeReported;
                            } catch (Exception e) {
                                exception = e;
                                break failed;
                            }
                        }
                        // When resuming from the parent dispatch, this throwOnFailure sits outside
                        // any try, so a failure here propagates to the caller instead of becoming
                        // a ReportResult.
                        issue = frame.issue;
                        nativeCrashDetector = frame.outer;
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        // The detector and issue are saved before each suspending call because the
                        // resumed invocation receives a null issue.
                        frame.outer = this;
                        frame.issue = issue;
                        frame.label = 1;
                        result = super.dispatchIssue(issue, frame);
                        if (result == suspended) {
                            return suspended;
                        }
                        nativeCrashDetector = this;
                    }
                    ReportResult reportResult = (ReportResult) result;
                    // A non-null result means the parent handled the issue, so it is returned
                    // without reaching either reporter.
                    if (reportResult != null) {
                        return reportResult;
                    }
                    try {
                        int type = issue.type;
                        // Type 2561 goes to the native reporter with label 2, and 2562 goes to the
                        // Java reporter with label 3. Any other type returns code -1 naming the
                        // type: for example, type 7 yields "onDetectIssue: unknow issue type(7)".
                        if (type != 2561) {
                            if (type != 2562) {
                                return new ReportResult(issue, -1, "onDetectIssue: unknow issue type(" + type + ")");
                            }
                            RetryingCrashReporter handler = CrashHandlers.javaHandler;
                            String tag = nativeCrashDetector.logTag;
                            String event = StringDecoder.decode("nreat__iliaehsvfc");
                            frame.outer = nativeCrashDetector;
                            frame.issue = issue;
                            frame.label = 3;
                            result = handler.sendCrash(tag, issue, event, frame);
                            if (result == suspended) {
                                return suspended;
                            }
                            break javaReported;
                        }
                        RetryingCrashReporter handler = CrashHandlers.nativeHandler;
                        String tag = nativeCrashDetector.logTag;
                        String event = StringDecoder.decode("nro_pcthvaerrisat_e");
                        frame.outer = nativeCrashDetector;
                        frame.issue = issue;
                        frame.label = 2;
                        // If the reporter completes without suspending, its result falls through
                        // to the cast below; otherwise the resume at label 2 reaches the same
                        // cast.
                        result = handler.sendCrash(tag, issue, event, frame);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                }
                try {
                    return (ReportResult) result;
                } catch (Exception e) {
                    exception = e;
                    break failed;
                }
            }
            try {
                return (ReportResult) result;
            } catch (Exception e) {
                exception = e;
            }
        }
        // Every exception caught from a reporter or a failed resume ends here. It is logged with
        // its stack trace and turned into a ReportResult with code -1 and the exception's message.
        Logger.INSTANCE.e(nativeCrashDetector.logTag, "onDetectIssue error:" + exception.getMessage(), exception);
        return new ReportResult(issue, -1, exception.getMessage());
    }

    @Override
    public final String getLogTag() {
        return this.logTag;
    }

    @Override
    public final void start() {
        // Delegates entirely to the parent, adding no start-up of its own; native loading has
        // already happened in attach.
        super.start();
    }
}
