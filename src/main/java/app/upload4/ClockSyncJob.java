/*
 * Runs once as a coroutine body that reports a timestamp to the server. It takes an account
 * service from ServiceFactory, sends the app info timestamp in seconds through updateInstallTime,
 * and logs the status of the response. The state field records where execution resumes: 0 starts
 * the work, and 1 means the API call suspended and its result is now arriving. Any exception from
 * getting the service, making the call or reading the response is caught, its stack trace is
 * printed and an error line is logged, so the coroutine finishes with Unit instead of failing its
 * caller.
 */
package app.upload4;

import app.analytics.AppInfo;
import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.AccountApi2;
import app.core4.LogModule;
import StringDecoder.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClockSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the API call, 1 while waiting for updateInstallTime; invokeSuspend
     * rejects any other value.
     */
    public int state;
    public final AppInfo appInfo;

    public ClockSyncJob(AppInfo appInfo, Continuation<? super ClockSyncJob> $completion) {
        // Arity 2 matches invoke, which receives a scope and a continuation.
        super(2, (Continuation) $completion);
        this.appInfo = appInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // A fresh instance starts with state 0 and shares only appInfo with this one.
        return (Continuation<Unit>) (Continuation) new ClockSyncJob(appInfo, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClockSyncJob) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        done: {
            Throwable error;
            failed: {
                if (state != 0) {
                    if (state != 1) {
                        // Only states 0 and 1 exist, so any other value means this body was
                        // resumed after it had already finished.
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        // On resume, $result holds the API result or a failure wrapper;
                        // throwOnFailure rethrows the failure so it reaches the error logging
                        // below.
                        ResultKt.throwOnFailure($result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure($result);
                    try {
                        AccountApi2 api = ServiceFactory.getService(AccountApi2.class, true, true);
                        // Integer division turns milliseconds into whole seconds and truncates,
                        // e.g. 1700000000987 becomes 1700000000.
                        long time = appInfo.getTimestamp() / 1000;
                        // The state is stored before the call so that a later resume enters the
                        // state 1 branch.
                        this.state = 1;
                        $result = api.updateInstallTime(time, this);
                        // COROUTINE_SUSPENDED means updateInstallTime will resume this object
                        // later, so control goes back to the dispatcher.
                        if ($result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // A result that is not an ApiResponse throws ClassCastException here, which
                    // the catch below sends to the error path.
                    ApiResponse response = (ApiResponse) $result;
                    LogModule.info(StringDecoder.decode("MMVaedlnweioi"), StringDecoder.decode("unilimpae  ertttltas uslde") + response.getStatus());
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            LogModule logger = LogModule.INSTANCE;
            String tag = StringDecoder.decode("MMVaedlnweioi");
            String errorMsg = StringDecoder.decode("unirimpar  eet tltas orlde");
            // Failures are only printed and logged; nothing is rethrown, so the coroutine still
            // completes normally.
            error.printStackTrace();
            logger.e(tag, errorMsg + Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
