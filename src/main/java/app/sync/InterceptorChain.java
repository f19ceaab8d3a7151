package app.sync;

import app.core4.Logger;
import kotlin.ResultKt;
import StringDecoder.StringDecoder;
import app.api2.ApiResponse;
import app.api2.Envelope;
import app.api2.SuspendAction;
import kotlin.coroutines.Continuation;
import app.dispatch7.RpcLog;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * One node of an interceptor chain: index picks the interceptor to run, and each call builds the
 * next node with index + 1, the same id and the same list.
 */
public final class InterceptorChain implements SuspendAction.Listener {
    public final long id;
    public final List<SuspendAction> interceptors;
    public final int index;
    public final Envelope request;

    public InterceptorChain(long id, List<? extends SuspendAction> interceptors, int index, Envelope request) {
        this.id = id;
        this.interceptors = (List<SuspendAction>) interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public final Object handle(Envelope request, Continuation<? super ApiResponse> continuation) {
        // Frame that re-enters this method once the interceptor resumes
        final class HandleFrame extends ContinuationImpl {
            public InterceptorChain chain;
            public Envelope request;
            public Object result;
            public int label;

            public HandleFrame(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return InterceptorChain.this.handle(null, this);
            }
        }
        HandleFrame frame;
        // A frame is reused only when invokeSuspend set its high bit; subtracting MIN_VALUE clears
        // it again (0x80000001 becomes 1). Any other continuation gets a fresh frame wrapping it.
        if ((Object) continuation instanceof HandleFrame
                && (((HandleFrame) (Object) continuation).label & 0x80000000) != 0) {
            frame = (HandleFrame) (Object) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new HandleFrame(continuation);
        }
        Object result = frame.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Envelope current;
        InterceptorChain chain;
        Exception error;
        if (frame.label == 0) {
            ResultKt.throwOnFailure(result);
            // An index equal to the list size throws here, outside the try, so it is not turned
            // into an error response.
            if (index >= interceptors.size()) {
                throw new IllegalStateException(StringDecoder.decode("Cikhde.cafel "));
            }
            InterceptorChain next = new InterceptorChain(this.id, this.interceptors, this.index + 1, request);
            current = request;
            chain = this;
            try {
                SuspendAction interceptor = interceptors.get(index);
                frame.chain = this;
                frame.request = request;
                // The label is set before calling, so a suspended interceptor resumes into the
                // label 1 branch with the saved chain and request.
                frame.label = 1;
                result = interceptor.intercept(next, frame);
                if (result == suspended) {
                    return suspended;
                }
                return (ApiResponse) result;
            } catch (Exception e) {
                error = e;
            }
        } else if (frame.label == 1) {
            current = frame.request;
            chain = frame.chain;
            try {
                ResultKt.throwOnFailure(result);
                return (ApiResponse) result;
            } catch (Exception e) {
                error = e;
            }
        } else {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        app.analytics.Logger logger = RpcLog.logger;
        RpcLog.logErrorWithCause(StringDecoder.decode("ItnrriCpeoaethcn"), StringDecoder.decode("t{akdis: ") + chain.id + StringDecoder.decode("} hrla:r drenoe") + error.getMessage(), error);
        // The response keeps the request's manifest seqId, so the failure can still be matched to
        // its request.
        return new ApiResponse(100000, error.getMessage(), 0L, null, null, null, null, null, 0L, current.manifest.seqId, 508);
    }

    @Override
    public final long id() {
        return id;
    }
}
