/*
 * Fetches the purchase record for the call's peer from the store service and publishes it on the
 * view model's purchase record state. Label 0 parses peerUid and calls fetchPurchase with
 * FetchMode.Call, and label 1 resumes with the Result2. Nothing is published when peerUid gives no
 * long, when the result is not a Success, or when the success value is null.
 */
package app.call2;

import StringDecoder.StringDecoder;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.locator.store.RelationApi;
import app.locator.store.StoreServiceHolder;
import app.gift4.PurchaseRecord;
import app.gift4.FetchMode;
import app.core3.Result2;
import app.core3.Success;
import app.text.StringUtils;

public final class CallStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means before the fetch and 1 means after a suspended fetch. Any other value throws.
     */
    public int label;

    public final CallViewModel this_viewModel;

    public CallStatusCoroutine(CallViewModel callViewModel, Continuation<? super CallStatusCoroutine> completion) {
        super(2, (Continuation) completion);
        this.this_viewModel = callViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CallStatusCoroutine(this.this_viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {

        return ((CallStatusCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // The view model is read into a local on every entry, because both branches end up using
        // it.
        CallViewModel callViewModel = this.this_viewModel;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            RelationApi relationApi = StoreServiceHolder.getService();
            // When parseLongOrNull yields null, the coroutine returns before any request is made.
            Long peerId = StringUtils.parseLongOrNull(callViewModel.peerUid);
            if (peerId == null) {
                return Unit.INSTANCE;
            }
            long longValue = peerId;
            FetchMode purchaseType = FetchMode.Call;
            // The label is set before the call so a resume lands in the label-1 branch.
            this.label = 1;
            obj = relationApi.fetchPurchase(longValue, purchaseType, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        // Holds either the direct return of fetchPurchase or the resumed value. Results that are
        // not a Success are ignored without any logging.
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            PurchaseRecord purchaseRecord = (PurchaseRecord) ((Success) result).value;
            if (purchaseRecord != null) {
                callViewModel.getPurchaseRecordState().setValue(purchaseRecord);
            }
        }
        return Unit.INSTANCE;
    }
}
