/*
 * Coroutine body that fetches the purchase record for one call ID from the store service in Call
 * mode and publishes it to a CallRecordViewModel. It runs as a two-state machine: label 0 starts
 * the fetch, and if the service suspends, the resumed call lands in label 1 with the response as
 * its argument. Only a Success holding a non-null record changes the view model; a failure or a
 * null record leaves the previous value in place.
 */
package app.banner3;

import app.gift4.FetchMode;
import app.gift4.PurchaseRecord;
import StringDecoder.StringDecoder;
import app.core3.Result2;
import app.core3.Success;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.locator.store.StoreServiceHolder;

public final class CallStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final long $callID;
    public final CallRecordViewModel $viewModel;

    public CallStateUpdater(long j, CallRecordViewModel callRecordViewModel, Continuation<? super CallStateUpdater> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$callID = j;
        this.$viewModel = callRecordViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object response;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call, so a resumption after suspension takes the
                // case 1 path instead of fetching again.
                this.label = 1;
                response = StoreServiceHolder.getService().fetchPurchase(this.$callID, FetchMode.Call, this);
                if (response == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                response = result;
                break;
            default:
                // Any other label means the coroutine was resumed in a state it never set.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        result = (Result2) response;
        if (result instanceof Success) {
            PurchaseRecord record = (PurchaseRecord) ((Success) result).value;
            if (record != null) {
                this.$viewModel.mutableState.setValue(record);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the captured call ID and view model into a fresh instance, so every invoke
        // starts at label 0.
        return (Continuation<Unit>) (Continuation) new CallStateUpdater(this.$callID, this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CallStateUpdater) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
