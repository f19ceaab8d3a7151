/*
 * Loads the first couple-gift page for one user and publishes it as the view model's liveState. It
 * follows the same two-step coroutine pattern as the close-friend loader. At label 0 it asks the
 * relation service's fetchGifts for GiftType.COUPLE with a fixed range. At label 1 it resumes with
 * the Result2. Only a Success changes liveState. Every result is then passed to
 * AppUtils.logErrorResult with a tag and a null message.
 */
package app.upload4;

import app.core3.Result2;
import app.core3.Success;
import app.core3.TimeRange;
import app.gift4.GiftType;
import app.gift4.PagedRooms;
import app.locator.store.RelationApi;
import app.locator.store.StoreServiceHolder;
import app.util8.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CoupleInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long userId;
    /**
     * 0 before fetchGifts is called, 1 after it has returned or resumed this continuation.
     */
    public int label;
    public final UserProfileViewModel viewModel;

    public CoupleInfoLoader(long id, UserProfileViewModel viewModel2, Continuation<? super CoupleInfoLoader> completion) {
        super(2, (Continuation) completion);
        this.userId = id;
        this.viewModel = viewModel2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CoupleInfoLoader(this.userId, this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoupleInfoLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Any label other than 0 or 1 is an invalid resumption and throws.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            RelationApi service = StoreServiceHolder.getService();
            long userId = this.userId;
            GiftType giftType = GiftType.COUPLE;
            // The range is built from fixed arguments, so every call asks for the same window,
            // whatever the user.
            TimeRange range = new TimeRange(0L, 1L, 25);
            // Set before the call so that, once fetchGifts resumes this object, execution
            // continues at the result handling instead of repeating the request.
            this.label = 1;
            result = service.fetchGifts(userId, giftType, range, this);
            if (result == suspended) {
                return suspended;
            }
        }
        Result2 it = (Result2) result;
        if (it instanceof Success) {
            PagedRooms rooms = (PagedRooms) ((Success) it).value;
            // firstOrNull gives null for an empty page list, so observers of liveState must accept
            // a null value when the user has no couple entry.
            this.viewModel.liveState.setValue(kotlin.collections.CollectionsKt.firstOrNull(rooms.getPages()));
        }
        // Unlike the close-friend loader, no message is passed here, only the tag.
        AppUtils.logErrorResult(it, StringDecoder.StringDecoder.decode("UVoMenIsfr"), null);
        return Unit.INSTANCE;
    }
}
