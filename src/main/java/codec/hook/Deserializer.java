/*
 * Interceptor step that passes the chain's current request unchanged to chain.handle with the same
 * continuation and returns that result.
 */
package codec.hook;

import kotlin.coroutines.Continuation;

import app.api2.SuspendAction;
import app.sync.InterceptorChain;

public final class Deserializer implements SuspendAction {
    @Override
    public final Object intercept(InterceptorChain chain, Continuation continuation) throws Exception {
        return chain.handle(chain.request, continuation);
    }
}
