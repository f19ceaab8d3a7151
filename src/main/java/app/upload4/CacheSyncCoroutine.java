/*
 * Suspend-lambda body that asks the user RPC service to load a subscription for a key and the view
 * model's selected ids, then reports the outcome. On success it sends a request carrying the
 * returned stamp and emits the stamp on refreshTrigger. On a failure other than cancellation it
 * emits null there instead. Each path that completes normally ends with AppUtils.reportNetError on
 * the result. The label and result fields carry state across up to three suspension points.
 */
package app.upload4;

import Collections2.ListJoiner;

import StringDecoder.StringDecoder;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.ids.Content;
import app.ids.Stamp;
import app.message2.RequestSender;
import app.rpc.UserHolder;
import app.rpc.ChatViewModel;
import app.util8.AppUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.concurrent.CancellationException;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CacheSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String key;
    // Supplies selectedIds for the request and refreshTrigger for the emitted stamp.
    public final ContactViewModel contactViewModel;

    public CacheSyncCoroutine(String key, ContactViewModel contactViewModel, kotlin.coroutines.Continuation<? super CacheSyncCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.key = key;
        this.contactViewModel = contactViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // Builds a fresh instance with the same key and view model, so each invocation starts at
        // label 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CacheSyncCoroutine(this.key, this.contactViewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheSyncCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // The result is saved before each emit that may suspend, so the resumed step can still report
    // it. label 1 means the load is pending, 2 the success emit and 3 the failure emit.
    public Result2 result;
    public int label;

    // Resumes at the suspension point recorded in label.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String key = this.key;
        ContactViewModel contactViewModel = this.contactViewModel;
        Result2 result2;
        emitted: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            // Any other label means a resume this state machine has no step for.
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        // After the failure emit resumes, only the report remains.
                        result2 = this.result;
                        kotlin.ResultKt.throwOnFailure(obj);
                        AppUtils.reportNetError(result2);
                        return kotlin.Unit.INSTANCE;
                    }
                    result2 = this.result;
                    kotlin.ResultKt.throwOnFailure(obj);
                    // After the success emit resumes, control jumps past the block to the failure
                    // check, which a Success never passes, and then reaches the report.
                    break emitted;
                }
                kotlin.ResultKt.throwOnFailure(obj);
            } else {
                kotlin.ResultKt.throwOnFailure(obj);
                ChatViewModel userRpcService = UserHolder.getUser();
                // ListJoiner joins the selected ids into one string, which forms the request
                // together with the key.
                Content content = new Content(key, ListJoiner.join((Iterable) contactViewModel.selectedIds));
                // label is set before the call, so a suspended call resumes through branch 1 with
                // its result in obj.
                this.label = 1;
                obj = userRpcService.loadSubscription(content, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            result2 = (Result2) obj;
            if (result2 instanceof Success) {
                Stamp stamp = (Stamp) ((Success) result2).value;

                RequestSender.sendTripleTwo(StringDecoder.decode("ste"), key, String.valueOf(stamp.stamp));
                MutableSharedFlow<Long> mutableSharedFlow = contactViewModel.refreshTrigger;
                Long stampValue = new Long(stamp.stamp);
                this.result = result2;
                this.label = 2;
                if (mutableSharedFlow.emit(stampValue, this) == suspended) {
                    return suspended;
                }
            }
        }

        // A cancellation failure skips the null emit, so no refresh is signalled, but it still
        // reaches reportNetError.
        if ((result2 instanceof Failure) && !(((Failure) result2).error instanceof CancellationException)) {
            MutableSharedFlow<Long> mutableSharedFlow2 = contactViewModel.refreshTrigger;
            this.result = result2;
            this.label = 3;
            if (mutableSharedFlow2.emit(null, this) == suspended) {
                return suspended;
            }
        }

        AppUtils.reportNetError(result2);
        return kotlin.Unit.INSTANCE;
    }
}
