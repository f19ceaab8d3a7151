/*
 * Loads the coin product list for one product key and retries until it gets a usable answer or
 * runs out of attempts. It runs as a coroutine body: invokeSuspend is a state machine in which
 * label records where to resume and attempt keeps its value across each suspension. Each round
 * logs the request and calls PayRepository.fetchProducts. The response counts only when it is
 * successful and its coin product list is not empty. An unusable response or an exception leads to
 * a 30 second delay and another round; once the retries are used up, one analytics event is sent
 * and the coroutine ends.
 */
package app.util7;

import api.ApiResponse;
import app.core4.Logger;
import app.message2.AnalyticsTracker;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import payment.RequestParams;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.Collection;

/**
 * Declared with arity 2, matching invoke's scope and continuation arguments; the body never reads
 * the scope.
 */
public final class CoinProductsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Retry counter, starting at 0 on a fresh run. It is written back before each suspending call,
     * so a resumed run carries on with the same count.
     */
    public int attempt;
    /**
     * Resume point: 0 for a fresh start, 1 after the fetchProducts call, 2 after the retry delay.
     * invokeSuspend throws for any other value.
     */
    public int label;
    public final String productKey;
    public final RequestParams params;

    /**
     * Keeps the product key and params so that each copy made by create sends the same request.
     */
    public CoinProductsLoader(String productKey, RequestParams params, Continuation<? super CoinProductsLoader> continuation) {
        super(2, (Continuation) continuation);
        this.productKey = productKey;
        this.params = params;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored. The new instance starts with label and attempt at 0 and
        // reuses the same key and params.
        return (Continuation<Unit>) (Continuation) new CoinProductsLoader(productKey, params, (Continuation) continuation);
    }

    /**
     * Builds a fresh instance and starts it with Unit as the first result, which is what the
     * label-0 branch expects.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoinProductsLoader) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        int attempt;
        Object response = null;
        Throwable error = null;
        // 0: request, 1: check response, 2: report failure
        int step;
        // Resuming at label 1 turns the delivered result into the response to check, or into the
        // error to report if the call failed.
        if (state != 0) {
            if (state == 1) {
                attempt = this.attempt;
                try {
                    ResultKt.throwOnFailure(result);
                    response = result;
                    step = 1;
                } catch (Exception e) {
                    error = e;
                    step = 2;
                }
            } else {
                if (state != 2) {
                    throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // A failure delivered after the delay is not caught here. It leaves invokeSuspend
                // instead of counting as a failed attempt.
                attempt = this.attempt;
                ResultKt.throwOnFailure(result);
                step = 0;
            }
        } else {
            ResultKt.throwOnFailure(result);
            attempt = 0;
            step = 0;
        }
        while (true) {
            failed: {
                loaded: {
                    switch (step) {
                        case 0:
                            try {
                                String tag = StringDecoder.StringDecoder.decode("xhs-pay");
                                StringBuilder builder = new StringBuilder().append(StringDecoder.StringDecoder.decode("coppyr=ceat ehudct "))
                                        .append(this.productKey).append(StringDecoder.StringDecoder.decode(" r=t")).append(attempt)
                                        .append(StringDecoder.StringDecoder.decode(" =atpyceT"));
                                RequestParams currentParams = params;
                                Integer code;
                                // The logged value is the page index of the given params, or null
                                // when none were given.
                                if (currentParams != null) {
                                    code = Integer.valueOf(currentParams.pageIndex);
                                } else {
                                    code = null;
                                }
                                Logger.log(tag, builder.append(code).toString());
                                PayRepository repository = PayRepository.INSTANCE;
                                String productKey = this.productKey;
                                RequestParams requestParams = params;
                                // Without params a default RequestParams is sent, while the log
                                // line above still shows null.
                                if (requestParams == null) {
                                    requestParams = new RequestParams(null, 0, null, false, 15);
                                }
                                // Both fields are stored before the call because, if it suspends,
                                // this method returns and later resumes from them.
                                this.attempt = attempt;
                                this.label = 1;
                                response = repository.fetchProducts(productKey, requestParams, this);
                                // A COROUTINE_SUSPENDED return means the response arrives later,
                                // as the result of a new invokeSuspend call with label 1.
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
                                // Only a successful response with at least one coin product ends
                                // the loop; a successful but empty list is retried like a failure.
                                // If getData returns null, the call on it throws and the error
                                // path is taken.
                                if (apiResponse.isSuccess() && !((Collection) ((CoinProductsData) apiResponse.getData())
                                        .getCoinProducts()).isEmpty()) {
                                    break loaded;
                                }
                                Logger.log(StringDecoder.StringDecoder.decode("xhs-pay"),
                                        StringDecoder.StringDecoder.decode("coiht=utccarer apf  ld") + attempt + " " + this.productKey);
                                break;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        default:
                            // Reached only with step 2, which is set after an exception. The
                            // error's message, possibly null, is logged and its stack trace
                            // printed, then the retry check below runs.
                            Logger.INSTANCE.e(StringDecoder.StringDecoder.decode("xhs-pay"),
                                    StringDecoder.StringDecoder.decode("cor=drh ecptcoreytapre  u") + this.productKey + StringDecoder.StringDecoder.decode(" r=t") + attempt + " "
                                    + error.getMessage());
                            error.printStackTrace();
                            break;
                    }
                    // retry every 30 seconds, giving up after the eleventh retry
                    if (attempt <= 10) {
                        // Trace: attempt 0 fails, becomes 1, waits, and the request runs again.
                        // This repeats until the request made with attempt 11 fails; 11 is over
                        // 10, so no delay follows. That makes 12 requests and 11 waits of 30
                        // seconds.
                        attempt = this.attempt = attempt + 1;
                        this.label = 2;
                        if (kotlinx.coroutines.DelayKt.delay(30000L, this) == suspended) {
                            return suspended;
                        }
                        step = 0;
                        continue;
                    }
                    // Sent once, after the final failed request; the coroutine then returns Unit.
                    AnalyticsTracker.sendFullPayload(StringDecoder.StringDecoder.decode("peia_cthse__ycvemoar"), null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            16777214);
                }
                return Unit.INSTANCE;
            }
            // Reached only by breaking out of failed, so the next loop turn runs the default case
            // and reports the error.
            step = 2;
        }
    }
}
