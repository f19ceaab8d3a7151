/*
 * Fetches the monthly card center data for the current user through VipApi, stores a successful
 * response in PayRepository's cache, and retries on failure. invokeSuspend is a coroutine state
 * machine with three suspension points: the API call, the cache save and a 30 second delay. label
 * records which of these it is resuming from, while attempt keeps the retry count across them. An
 * unsuccessful response, an exception from the call or a failed save each count as a failed
 * attempt. When the retries run out, an analytics event is sent and the coroutine finishes with
 * Unit.
 */
package app.util7;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.VipApi;
import app.core4.Logger;
import app.message2.AnalyticsTracker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ConfigFetchRetry extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Retry counter, restored from this field on every resume and stored before each suspending
     * call.
     */
    public int attempt;
    /**
     * Resume point: 0 fresh start, 1 after the API call, 2 after the cache save, 3 after the
     * delay; any other value throws.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Passes arity 2 to match the two-argument invoke. The value argument is ignored, and the
        // copy starts at label 0 with attempt 0.
        return (Continuation<Unit>) (Continuation) new ConfigFetchRetry(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConfigFetchRetry) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        done: {
            int attempt;
            Object response = null;
            Throwable error = null;
            // 0: request, 1: check response, 2: report failure
            int step;
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        // A failure delivered after the delay is not caught and leaves
                        // invokeSuspend.
                        attempt = this.attempt;
                        ResultKt.throwOnFailure(result);
                        step = 0;
                    } else {
                        // After the cache save, success ends the work at once. A failed save is
                        // reported and retried like any other failure, which means a new API
                        // request rather than another save.
                        attempt = this.attempt;
                        try {
                            ResultKt.throwOnFailure(result);
                            break done;
                        } catch (Exception e) {
                            error = e;
                        }
                        step = 2;
                    }
                } else {
                    // After the API call, a failed result becomes the error to report and a good
                    // one the response to check.
                    attempt = this.attempt;
                    try {
                        ResultKt.throwOnFailure(result);
                        response = result;
                        step = 1;
                    } catch (Exception e) {
                        error = e;
                        step = 2;
                    }
                }
            } else {
                ResultKt.throwOnFailure(result);
                attempt = 0;
                step = 0;
            }
            retry: while (true) {
                failed: {
                    switch (step) {
                        case 0:
                            try {
                                Logger.log(StringDecoder.StringDecoder.decode("xhs-pay"), StringDecoder.StringDecoder.decode("cpcavh=da c eri") + attempt);
                                VipApi api = ServiceFactory.getService(VipApi.class, true, true);
                                // Stored before the call so a suspended run resumes with the same
                                // count.
                                this.attempt = attempt;
                                this.label = 1;
                                response = VipApi.Defaults.getMonthlyCardCenterForUser(api, this);
                                if (response == suspended) {
                                    return suspended;
                                }
                                step = 1;
                                continue;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        case 1:
                            try {
                                ApiResponse apiResponse = (ApiResponse) response;
                                // Only a successful response is cached. A false isSuccess is
                                // logged and goes to the retry check without an error report.
                                if (apiResponse.isSuccess()) {
                                    PayRepository repository = PayRepository.INSTANCE;
                                    String key = StringDecoder.StringDecoder.decode("t__yradepipcv");
                                    Object data = apiResponse.getData();
                                    this.attempt = attempt;
                                    this.label = 2;
                                    if (repository.saveCache(key, false, data, this) == suspended) {
                                        return suspended;
                                    }
                                    // Leaves both the loop and the done block, returning Unit. If
                                    // the save suspended, the same exit is taken later from the
                                    // label-2 branch.
                                    break retry;
                                }
                                Logger.log(StringDecoder.StringDecoder.decode("xhs-pay"), StringDecoder.StringDecoder.decode("cpacarilv cafr e  =tdhi") + attempt);
                                break;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        default:
                            // Runs after an exception from any step. The message may be null, and
                            // the stack trace is printed as well.
                            Logger.INSTANCE.e(StringDecoder.StringDecoder.decode("xhs-pay"),
                                    StringDecoder.StringDecoder.decode("cpracr eh eo = drrtivrac") + attempt + " " + error.getMessage());
                            error.printStackTrace();
                            break;
                    }
                    // give up after the eleventh retry, otherwise wait 30 seconds and try again
                    if (attempt > 10) {
                        // With attempt counting from 0, this runs after the 12th failed request
                        // (attempt 11). The plain break then leaves the retry loop and the method
                        // returns Unit.
                        AnalyticsTracker.sendFullPayload(StringDecoder.StringDecoder.decode("peia_cthse__ycvemoar"), null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, 16777214);
                        break;
                    }
                    // Attempts 0 through 10 each lead here: the counter goes up, label 3 marks the
                    // delay as the resume point, and after 30000 ms the next request starts.
                    attempt = this.attempt = attempt + 1;
                    this.label = 3;
                    if (kotlinx.coroutines.DelayKt.delay(30000L, this) == suspended) {
                        return suspended;
                    }
                    step = 0;
                    continue;
                }
                // Reached only by breaking out of failed, so the next turn runs the default case.
                step = 2;
            }
        }
        return Unit.INSTANCE;
    }

    public ConfigFetchRetry() {
        super(0);
        throw null;
    }

    /**
     * Used by create. The completion continuation is resumed when this body finishes.
     */
    public ConfigFetchRetry(int arity, Continuation completion) {
        super(arity, completion);
    }
}
