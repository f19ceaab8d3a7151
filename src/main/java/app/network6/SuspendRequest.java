/*
 * Runs as the body of a flow-building suspend lambda that executes a copy of the Retrofit call
 * synchronously on the calling thread, checks the outcome at two levels and emits the payload. A
 * response whose HTTP code is outside 200 to 299, or a body that is null or whose isSuccess is
 * false, becomes a NetException carrying a code and message; otherwise the body's data goes to the
 * collector. Label 0 does the request and label 1 resumes after a suspended emit. Every throwable
 * leaves through rethrow unchanged.
 */
package app.network6;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringDecoder.StringDecoder;

import app.error.ApiResponse;
import retrofit2.Call;

import com.prirerex.lib.frame.network.model.NetException;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.Response;

public final class SuspendRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call call;

    private Object spilled;
    public int label;

    public SuspendRequest(Call call, Continuation completion) {
        super(2, completion);
        this.call = call;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SuspendRequest instance = new SuspendRequest(call, completion);
        // The collector argument is kept here for invokeSuspend, which only receives the resume
        // result.
        instance.spilled = value;
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendRequest) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean done = false;
        retrofit2.Response info = null;
        Response response = null;

        String errorMsg;

        try {
            int state = label;
            switch (state) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    FlowCollector flowCollector = (FlowCollector) spilled;
                    // execute blocks until the response arrives; clone is needed because a
                    // Retrofit Call can run only once.
                    info = call.clone().execute();
                    response = info.raw();
                    // HTTP-level check: for example a 404 response throws NetException("404", its
                    // message) before the body is read.
                    if (!response.isSuccessful()) {
                        String c = String.valueOf(response.code());
                        String m = response.message();
                        throw new NetException(c, m);
                    } else {
                        // The body is cast to ApiResponse; any other type fails with
                        // ClassCastException, which rethrow passes on.
                        var response1 = (ApiResponse) info.body();
                        Object value = null;
                        // A null body counts as failure, so it reaches the NetException below with
                        // a null message.
                        boolean reslut = response1 == null ? false : response1.isSuccess();
                        if (reslut) {
                            done = true;
                        }
                        if (!done) {
                            String c = null;
                            if (response1 != null) {
                                var status1 = response1.getStatus();
                                if (status1 != null) {
                                    c = String.valueOf(status1);
                                }
                            }
                            // Used when the body or its status is null, so an empty body yields a
                            // NetException with the decoded default code and a null message.
                            if (c == null) {
                                c = StringDecoder.decode("0");
                            }

                            String m = null;
                            if (response1 == null) {
                                m = null;
                            } else {
                                m = response1.getMsg();
                            }

                            throw new NetException(c, m);
                        } else {
                            Object data = response1 == null ? value : response1.getData();
                            // Set before emit so that if the collector suspends, resumption enters
                            // case 1.
                            label = 1;
                            if (flowCollector.emit(data, this) == coroutineSuspended) {
                                return coroutineSuspended;
                            }

                        }
                        break;
                    }
                }
                case 1: {
                    // Resumed after a suspended emit; only a failure from the collector is left to
                    // surface.
                    ResultKt.throwOnFailure(result);
                    break;
                }
                default: {
                    errorMsg = "c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr";
                    throw new IllegalStateException(StringDecoder.decode(errorMsg));

                }
            }

            return Unit.INSTANCE;

        } catch (Throwable t) {
            // Passes the original throwable through unchanged, so NetException and collector
            // failures reach the flow as thrown, not wrapped.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no wrapping happens; the declared return type
        // only lets callers write throw rethrow(t), as the method never returns.
        throw (T) thrown;
    }
}
