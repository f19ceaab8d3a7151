/*
 * Coroutine body for one message-show report, created by
 * MessageSenderSourceReporter.reportMessageShow and run on that reporter's dispatcher, which
 * allows one task at a time. invoke builds a fresh copy through create and starts it with Unit. At
 * label 0, invokeSuspend sends the report through reportMessage and then logs the result of
 * MessageShowExtKt.setShowLocal on the same message. The body never suspends, so label never
 * leaves 0.
 */
package com.netease.nim.base.common.util;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.core4.Logger;

import app.text.LogChain;

final class MessageSenderSourceReporter$reportMessageShow$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Message captured from the launching call; each copy made by create gets the same reference.
     */
    final IMMessage $message;
    int label;

    public MessageSenderSourceReporter$reportMessageShow$1(IMMessage message,
            Continuation<? super MessageSenderSourceReporter$reportMessageShow$1> continuation) {
        super(2, (Continuation) continuation);
        this.$message = message;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MessageSenderSourceReporter$reportMessageShow$1(this.$message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MessageSenderSourceReporter$reportMessageShow$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any label other than 0 means the body was resumed again after finishing, which throws
        // below.
        if (this.label == 0) {
            // Rethrows if the coroutine was resumed with a failure result, so the report is not
            // sent.
            ResultKt.throwOnFailure(obj);
            MessageSenderSourceReporter.INSTANCE.reportMessage(this.$message, StringDecoder.decode("ceswigtmoeh_aac_s_heserev"));
            Logger logger = Logger.ErrorLogger;
            // Runs after reportMessage; reportMessageShow skips messages for which isShowLocal
            // returns true.
            LogChain.appendAndLog("sohela SLwtco", new StringBuilder(), MessageShowExtKt.setShowLocal(this.$message), logger, StringDecoder.decode("MhterSrRaeopeswoseg"));
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
    }
}
