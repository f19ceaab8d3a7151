/*
 * Runs a suspend block with a new EmptyHolder as its first argument and returns Unit, with
 * exceptions from the block caught here. invoke builds a fresh copy through create and starts it.
 * invokeSuspend is a state machine on label: 0 for the first entry, 1 for resumption after the
 * block suspends. Any other label throws IllegalStateException.
 */
package app.util7;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

public final class SafeLaunchBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public EmptyHolder scope;
    public int label;
    public final kotlin.jvm.functions.Function2<EmptyHolder, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block;

    public SafeLaunchBlock(kotlin.jvm.functions.Function2<? super EmptyHolder, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> function2, kotlin.coroutines.Continuation<? super SafeLaunchBlock> continuation21) {
        super(2, (kotlin.coroutines.Continuation) continuation21);
        this.block = (kotlin.jvm.functions.Function2<EmptyHolder, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (kotlin.jvm.functions.Function2) function2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SafeLaunchBlock(this.block, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but then ignored by create; each call gets its own instance,
        // so label and scope are never shared.
        return ((SafeLaunchBlock) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object o = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        EmptyHolder jobUtils;

        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                // The holder is stored in scope before the call, so it is still there when the
                // block resumes in case 1.
                jobUtils = new EmptyHolder();
                try {
                    kotlin.jvm.functions.Function2 function2 = this.block;
                    this.scope = jobUtils;
                    // label is set to 1 before invoking the block, so resumption after a
                    // suspension goes to case 1 instead of running the block again.
                    this.label = 1;
                    // COROUTINE_SUSPENDED is passed up unchanged. Otherwise the block finished at
                    // once and control falls through to return Unit.
                    if (function2.invoke(jobUtils, this) == o) {
                        return o;
                    }
                } catch (Exception e) {
                    // exceptions thrown by the block are swallowed
                    jobUtils.getClass();
                }
                break;
            case 1:
                jobUtils = this.scope;
                try {
                    // On resumption obj holds the block's outcome. A failure is rethrown here so
                    // that the catch below handles it. Only Exception subclasses are caught, so an
                    // Error still escapes.
                    kotlin.ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    jobUtils.getClass();
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        return kotlin.Unit.INSTANCE;
    }
}
