/*
 * Sends the given strings as one comma-joined request to ContentApi.deletePop, written by hand as
 * a suspend function that returns the ApiResponse or a Result failure value. The first pass builds
 * a FetchBatchContinuation, sets label 1 before the request, and returns COROUTINE_SUSPENDED if
 * the call suspends. When the request completes, the continuation re-enters fetchBatch, and that
 * pass only unwraps the delivered value.
 */
package app.user3;

import StringDecoder.StringDecoder;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.ContentApi;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchFetcher {
    public static final BatchFetcher INSTANCE = new BatchFetcher();

    /**
     * An empty array is answered with an exception wrapped by createFailure, without any request.
     * Errors from the service lookup or from the call are returned the same way instead of being
     * thrown.
     */
    public final Object fetchBatch(String[] urls, Continuation<? super Result<? extends ApiResponse<Void>>> continuation) {
        final class FetchBatchContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public FetchBatchContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // Setting the sign bit marks this as a resumption, so the re-entry reuses this
                // object instead of wrapping it again. urls is passed as null because only the
                // first pass reads it.
                this.label |= Integer.MIN_VALUE;
                Object fetchBatch = BatchFetcher.this.fetchBatch(null, this);
                return fetchBatch;
            }
        }

        FetchBatchContinuation cont;
        if ((Object) continuation instanceof FetchBatchContinuation) {
            cont = (FetchBatchContinuation) (Object) continuation;
            // Without the flag the continuation belongs to some other caller and must be wrapped
            // in a new one.
            if ((cont.label & Integer.MIN_VALUE) != 0) {
                cont.label -= Integer.MIN_VALUE;
            } else {
                cont = new FetchBatchContinuation(continuation);
            }
        } else {
            cont = new FetchBatchContinuation(continuation);
        }
        Object obj = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;

        if (label != 0) {
            if (label == 1) {
                try {
                    ResultKt.throwOnFailure(obj);
                } catch (Throwable throwable) {
                    return ResultKt.createFailure(throwable);
                }
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            try {
                if (urls.length == 0) {
                    throw new Exception(StringDecoder.decode("ripev sopmddm ei  gayteoi lpo"));
                }
                ContentApi api = ServiceFactory.getService(ContentApi.class, true, true);
                String str = StringDecoder.decode(",");
                // Example: {"a","b","c"} becomes "a,b,c", with no prefix or postfix and no item
                // limit (-1).
                String join = kotlin.collections.ArraysKt.joinToString(urls, str, "", "", -1, "...", null);
                cont.label = 1;
                obj = api.deletePop(join, cont);
                if (obj == suspended) return suspended;
            } catch (Throwable throwable) {
                return ResultKt.createFailure(throwable);
            }
        }
        try {
            // Both a direct return and a label 1 resumption reach this point with the response in
            // obj.
            return (ApiResponse) obj;
        } catch (Throwable throwable) {
            return ResultKt.createFailure(throwable);
        }
    }
}
