package codec.hook;

import async.Continuation2;

import app.api2.SuspendAction;
import app.sync.InterceptorChain;

/**
 * Pass-through step that forwards the chain's request unchanged to the next link.
 */
public final class Deserializer implements SuspendAction {
    @Override
    public final Object invoke(InterceptorChain chain, Continuation2 continuation) throws Exception {
        return chain.proceed(chain.request, continuation);
    }
}
