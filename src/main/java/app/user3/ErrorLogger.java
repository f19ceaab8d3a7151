/*
 * Handles a throwable from a flow by passing it to ErrorLog.logError under a fixed tag, then
 * finishes with Unit. invoke takes the collector and the throwable, builds a fresh instance
 * holding the throwable and runs its body at once.
 */
package app.user3;

import StringDecoder.StringDecoder;

import app.dispatch3.ErrorLog;
import app.core4.Logger;

public final class ErrorLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend runs; it is the only input the body uses.
     */
    public Throwable error;

    @Override
    public final Object invoke(Object paramCollector, Object paramThrowable, Object paramContinuation) {
        Throwable throwable = (Throwable) paramThrowable;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) paramContinuation;
        // A new instance for each call keeps each throwable separate; the collector argument is
        // ignored.
        ErrorLogger errorLogger = new ErrorLogger(3, continuation);
        errorLogger.error = throwable;
        return errorLogger.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        kotlin.ResultKt.throwOnFailure(paramObject);
        Throwable throwable = this.error;
        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("GtohtaypprisrueRooC");
        ErrorLog.logError("gI tooprurfewForno rlGe", new StringBuilder(), throwable, logger, tag);
        return kotlin.Unit.INSTANCE;
    }

    public ErrorLogger(int arity, kotlin.coroutines.Continuation paramContinuation) {
        super(arity, paramContinuation);
    }
}
