/*
 * Coroutine body that asks the relation service for the user info behind a purchase record's
 * product, then logs any failure. It runs as a Kotlin suspend-lambda state machine: label 0 starts
 * the request and label 1 resumes with its result. The result is only checked for Failure, so a
 * successful response is not used here.
 */
package app.live.ui;

import com.prirerex.lite.vibe.app.data.model.user.UserInfo;

import app.core4.AppLog;
import StringDecoder.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.constants2.AvatarTag;
import app.gift4.PurchaseRecord;
import app.core3.Result2;
import app.core3.Failure;
import app.locator.store.RelationApi;
import app.locator.store.StoreServiceHolder;

public final class FetchUserInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the fetch, 1 after fetchUserInfo has suspended;
     * any other value throws IllegalStateException.
     */
    public int label;
    public final PurchaseRecord userState;

    public FetchUserInfoCoroutine(PurchaseRecord purchaseRecord, Continuation<? super FetchUserInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.userState = purchaseRecord;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchUserInfoCoroutine(this.userState, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUserInfoCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            RelationApi service = StoreServiceHolder.getService();
            AvatarTag productInfo = this.userState.getProduct();
            UserInfo user;
            long uid;
            // When the record has no product, or the product has no user, the request still goes
            // out, with uid 0.
            if (productInfo != null && (user = productInfo.getUser()) != null) {
                uid = user.getUid();
            } else {
                uid = 0L;
            }
            // The label must be set before the call so that, if fetchUserInfo suspends, the next
            // invokeSuspend resumes in the label 1 branch.
            this.label = 1;
            obj = service.fetchUserInfo(uid, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        Result2 result = (Result2) obj;
        if (result instanceof Failure) {
            // String.valueOf turns a null error message into the text "null" instead of throwing.
            AppLog.INSTANCE.e(StringDecoder.decode("xIaoDRimgtn-soiolvhe"), String.valueOf(((Failure) result).error.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
