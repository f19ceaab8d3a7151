/*
 * Suspending job that handles one native crash. It waits for ModuleHub to exist, then reports the
 * crash stack and uploads it through the given CrashReportHandler, and finishes the Cleanup
 * session after a successful upload. Its body is a label-driven state machine: before each
 * suspension every local is stored in a field and the label is set, and invokeSuspend restores
 * them on resume. The counter field serves two phases, holding the next wait count while waiting
 * and the attempt limit afterwards. A failure in reporting, uploading or finishing starts the next
 * attempt until attemptLimit is used up, and the job then ends with Unit.
 */
package app.crash2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.bootstrap.ModuleHub;
import app.crash.callback.CrashInfo;
import app.crash.cleanup.Cleanup;
import app.core4.Logger;

import collector.CollectorCallback;

import reportconfig.ReportConfig;

public final class NativeCrashHandleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * These fields hold copies of locals saved before each suspension so that states 1 to 3 can
     * resume with them.
     */
    public Cleanup cleanup;
    public int label;
    private Object savedScope;
    public CrashReportHandler handler;
    public CrashInfo crashInfo;
    public CollectorCallback envInfo;
    public int counter;
    public int attempt;
    /**
     * Inputs are fixed at construction and copied by create into every new job instance.
     */
    public final CrashReportHandler settings;
    public final CrashInfo nativeCrashData;
    public final CollectorCallback envSnapshot;
    public final Cleanup session;

    public NativeCrashHandleJob(CrashReportHandler settings, CrashInfo nativeCrashData, CollectorCallback envSnapshot, Cleanup session, kotlin.coroutines.Continuation<? super NativeCrashHandleJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.settings = settings;
        this.nativeCrashData = nativeCrashData;
        this.envSnapshot = envSnapshot;
        this.session = session;
    }

    /**
     * Builds a fresh job from the same four inputs and keeps the scope object, which invokeSuspend
     * reads back as a CoroutineScope.
     */
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        NativeCrashHandleJob job = new NativeCrashHandleJob(this.settings, this.nativeCrashData, this.envSnapshot, this.session, (kotlin.coroutines.Continuation) continuation);
        job.savedScope = obj;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) job;
    }

    /**
     * Casts the first argument to CoroutineScope and starts a new instance with Unit, so each
     * invoke begins at state 0.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeCrashHandleJob) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        int attempt;
        CrashInfo crashInfo;
        CrashReportHandler handler;
        CoroutineScope scope;
        CollectorCallback envInfo;
        Cleanup cleanup;
        int attempts;
        Throwable error;
        int retry;
        resumeFailed:
        {
            reportFailed:
            {
                uploaded:
                {
                    stackReported:
                    {
                        int waited;
                        if (state != 0) {
                            if (state != 1) {
                                Throwable resumeError;
                                if (state != 2) {
                                    // States: 0 starts waiting, 1 resumes after a one-second
                                    // delay, 2 after reportStackTrace, and 3 after uploadCrash;
                                    // any other label is an error.
                                    if (state != 3) {
                                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                    }
                                    // State 3 restores the spilled locals. A successful resume
                                    // goes straight to finishing the session, and a failed one
                                    // moves to the next attempt.
                                    attempt = this.attempt;
                                    attempts = this.counter;
                                    cleanup = this.cleanup;
                                    envInfo = this.envInfo;
                                    crashInfo = this.crashInfo;
                                    handler = this.handler;
                                    scope = (CoroutineScope) savedScope;
                                    try {
                                        ResultKt.throwOnFailure(obj);
                                        break uploaded;
                                    } catch (Throwable th) {
                                        resumeError = th;
                                    }
                                } else {
                                    attempt = this.attempt;
                                    attempts = this.counter;
                                    cleanup = this.cleanup;
                                    envInfo = this.envInfo;
                                    crashInfo = this.crashInfo;
                                    handler = this.handler;
                                    scope = (CoroutineScope) savedScope;
                                    try {
                                        ResultKt.throwOnFailure(obj);
                                        break stackReported;
                                    } catch (Throwable th) {
                                        resumeError = th;
                                    }
                                }
                                // A failure delivered on resume from state 2 or 3 sets retry, so
                                // the loop below moves directly to the next attempt.
                                retry = 1;
                                break resumeFailed;
                            }
                            // Resuming from a delay continues counting from the saved next value.
                            waited = this.counter;
                            scope = (CoroutineScope) savedScope;
                            ResultKt.throwOnFailure(obj);
                        } else {
                            ResultKt.throwOnFailure(obj);
                            scope = (CoroutineScope) savedScope;
                            waited = 1;
                        }
                        // Wait for the module hub, checking once a second up to the retry count.
                        while (true) {
                            boolean ready = ModuleHub.instance != null;
                            handler = settings;
                            if (ready) {
                                break;
                            }
                            int next = waited + 1;
                            // The test uses the count before it is incremented. With retryCount 3,
                            // the hub is checked at counts 1 to 4, with a one-second delay after
                            // each of the first three; if it is still absent at count 4, the job
                            // returns without reporting. With retryCount 0 there is one check and
                            // no wait.
                            if (waited > handler.retryCount) {
                                return Unit.INSTANCE;
                            }
                            Logger.INSTANCE.d(handler.tag, "1abab1bb41");
                            // The scope and the next count are saved before the delay so that
                            // state 1 can resume the loop.
                            savedScope = scope;
                            this.counter = next;
                            label = 1;
                            if (DelayKt.delay(1000L, this) == suspended) {
                                return suspended;
                            }
                            waited = next;
                        }
                        Logger logger = Logger.INSTANCE;
                        String tag = handler.tag;
                        ReportConfig config = ReportConfig.instance;
                        crashInfo = nativeCrashData;
                        String crashText = String.valueOf(crashInfo);
                        envInfo = envSnapshot;
                        logger.d(tag, "handle: nativeCrashData=" + crashText + ", envInfo=" + envInfo + ", config=" + config);
                        // Both crash data and environment info are required; if either is null,
                        // the job logs and ends without reporting or finishing the session.
                        if (crashInfo == null || envInfo == null) {
                            logger.e(handler.tag, "handle error: nativeCrashData=" + crashInfo + ", envInfo=" + envInfo);
                            return Unit.INSTANCE;
                        }
                        attempts = handler.attemptLimit;
                        cleanup = session;
                        // Attempts are numbered from 0, so an attemptLimit of 0 or less ends the
                        // job before any report.
                        attempt = 0;
                        if (attempt >= attempts) {
                            return Unit.INSTANCE;
                        }
                        try {
                            // All locals are spilled before reportStackTrace because state 2
                            // restores them from these fields.
                            savedScope = scope;
                            this.handler = handler;
                            this.crashInfo = crashInfo;
                            this.envInfo = envInfo;
                            this.cleanup = cleanup;
                            this.counter = attempts;
                            this.attempt = attempt;
                            label = 2;
                            if (handler.reportStackTrace(crashInfo, envInfo, this) == suspended) {
                                return suspended;
                            }
                        } catch (Throwable th) {
                            error = th;
                            break reportFailed;
                        }
                    }
                    try {
                        savedScope = scope;
                        this.handler = handler;
                        this.crashInfo = crashInfo;
                        this.envInfo = envInfo;
                        this.cleanup = cleanup;
                        this.counter = attempts;
                        this.attempt = attempt;
                        label = 3;
                        // uploadCrash runs only after reportStackTrace returned without throwing;
                        // a completion that does not suspend falls through to finishing.
                        if (CrashReportHandler.uploadCrash(handler, crashInfo, envInfo, this) == suspended) {
                            return suspended;
                        }
                    } catch (Throwable th) {
                        error = th;
                        break reportFailed;
                    }
                }
                try {
                    // The session is finished only after a successful upload, and a throw from
                    // finish counts as a failed attempt.
                    cleanup.finish();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    error = th;
                }
            }
            // retry 0 marks an error caught in this pass; the loop turns it into a retry on its
            // next turn.
            retry = 0;
        }
        // A failed attempt moves on to the next one until the attempt limit is reached.
        while (true) {
            if (retry != 0) {
                // With attemptLimit 3 the attempts are 0, 1 and 2; after the third failure,
                // attempt becomes 3 and the job returns.
                if (++attempt >= attempts) {
                    return Unit.INSTANCE;
                }
                try {
                    savedScope = scope;
                    this.handler = handler;
                    this.crashInfo = crashInfo;
                    this.envInfo = envInfo;
                    this.cleanup = cleanup;
                    this.counter = attempts;
                    this.attempt = attempt;
                    label = 2;
                    // A retry repeats both steps in order; if reportStackTrace suspends, its
                    // resume continues from state 2 just as on the first attempt.
                    if (handler.reportStackTrace(crashInfo, envInfo, this) == suspended) {
                        return suspended;
                    }
                    savedScope = scope;
                    this.handler = handler;
                    this.crashInfo = crashInfo;
                    this.envInfo = envInfo;
                    this.cleanup = cleanup;
                    this.counter = attempts;
                    this.attempt = attempt;
                    label = 3;
                    if (CrashReportHandler.uploadCrash(handler, crashInfo, envInfo, this) == suspended) {
                        // A suspended upload leaves the loop and returns COROUTINE_SUSPENDED; the
                        // resume at state 3 then finishes the session.
                        break;
                    }
                    cleanup.finish();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    // An error from either step or from finish sets retry to 0, which the next
                    // turn flips to 1 before counting the attempt.
                    error = th;
                    retry = 0;
                }
            } else {
                retry = 1;
            }
        }
        return suspended;
    }
}
