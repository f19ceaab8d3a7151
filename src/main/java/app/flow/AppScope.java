/*
 * Builds the app's shared coroutine scopes once, in a static initializer, around a single
 * supervisor job and one logging exception handler. appScope runs on the default dispatcher.
 * ioScope and limitedScope add a different dispatcher to appScope, so all three share that job and
 * handler, and cancelling the job cancels coroutines in every one of them.
 */
package app.flow;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;

import app.core4.Logger;

import StringDecoder.StringDecoder;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AppScope {
    public static final kotlinx.coroutines.CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    public static final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final kotlinx.coroutines.CoroutineScope appScope;
    public static final kotlinx.coroutines.CoroutineScope ioScope;
    public static final CoroutineDispatcher limitedDispatcher;
    public static final kotlinx.coroutines.CoroutineScope limitedScope;
    /** appScope under the name most of its users read it by. */
    public static final kotlinx.coroutines.CoroutineScope scope;

    static {
        // A SupervisorJob with no parent, so one failing child coroutine does not cancel its
        // siblings or the scope.
        CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        CoroutineContext combinedContext = CoroutineContext.DefaultImpls.plus(defaultDispatcher, job);
        CoroutineExceptionHandler.Key handlerKey = CoroutineExceptionHandler.Key;
        // Logs exceptions that escape coroutines launched in these scopes
        final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            @Override
            public final void handleException(CoroutineContext context, Throwable exception) {
                Logger logger = Logger.INSTANCE;
                // It only logs; under the supervisor job the other coroutines keep running.
                Logger.log(StringDecoder.decode("DrcgenSoeioitCtpouan"), StringDecoder.decode("GoSt aic,leh uagt bpscmooco cxlr eCen") + exception);
            }

            /**
             * Registered under CoroutineExceptionHandler.Key, the key coroutines use to find the
             * handler in their context.
             */
            public ErrorHandler(CoroutineContext.Key key) {
                super(key);
            }
        }
        appScope = CoroutineScopeKt.CoroutineScope(combinedContext.plus(new ErrorHandler(handlerKey)));
        // Keeps appScope's job and handler; only the dispatcher is replaced.
        ioScope = CoroutineScopeKt.plus(appScope, ioDispatcher);
        // A view of the default dispatcher that runs at most 3 of its coroutines at once, on the
        // default pool's threads.
        limitedDispatcher = defaultDispatcher.limitedParallelism(3, null);
        limitedScope = CoroutineScopeKt.plus(appScope, limitedDispatcher);
        scope = appScope;
    }
}
