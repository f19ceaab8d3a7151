/*
 * Runs as a coroutine body that requests one list from LiveApiService and passes it to a
 * LiveRoomCardHolder. The liveMode flag chooses the request. The state field records which request
 * was issued, so that when the coroutine resumes, the result goes to setRankList for state 1 or to
 * setGiftList for state 2. create copies the flag and holder into a new instance, and invoke
 * builds that instance and runs it.
 */
package app.live.gift2;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import api.ApiResponse;
import api.FormBodyHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.live.api.LiveApiService;
import api.gson.ServiceFactory;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import app.core4.ToastHelper;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class RoomListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds 0 before the first run, 1 after wishGiftPk is issued and 2 after wishGiftPk5 is
     * issued; the resume path reads it back to pick the setter.
     */
    public int state;
    public final boolean liveMode;
    public final LiveRoomCardHolder adapter;

    public RoomListLoader(boolean bl, LiveRoomCardHolder liveRoomCardHolder, Continuation<? super RoomListLoader> continuation) {
        // The arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.liveMode = bl;
        this.adapter = liveRoomCardHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Every launch gets a new instance whose state starts at 0.
        return (Continuation<Unit>) (Continuation) new RoomListLoader(this.liveMode, this.adapter, (Continuation<? super RoomListLoader>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Passing Unit starts invokeSuspend in state 0.
        return ((RoomListLoader) (Object) create((CoroutineScope) value, (Continuation<?>) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendCoroutineUninterceptedOrReturn) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Holds either the value the call returned directly or, after a suspension, the value this
        // coroutine was resumed with.
        Object obj = suspendCoroutineUninterceptedOrReturn;
        LiveRoomCardHolder liveRoomCardHolder = this.adapter;
        int label = this.state;
        // A failed start and an unknown state are not handled by the toast below
        if (label == 0) {
            ResultKt.throwOnFailure(suspendCoroutineUninterceptedOrReturn);
        } else if (label != 1 && label != 2) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        try {
            switch (label) {
                case 0:
                    // Live mode loads the rank list, otherwise the gift records of the room's anchor
                    if (this.liveMode) {
                        LiveApiService liveApiService = ServiceFactory.getService(LiveApiService.class, true, true);
                        // The state is set before the call, so that if the call suspends, the
                        // resume starts in the default branch and still treats the result as the
                        // rank list.
                        this.state = 1;
                        obj = liveApiService.wishGiftPk(FormBodyHolder.getEmptyFormBody(), this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        // The call returned without suspending, so the local label is set to match
                        // the stored state.
                        label = 1;
                    } else {
                        LiveApiService liveApiService2 = ServiceFactory.getService(LiveApiService.class, true, true);
                        BaseRoomParams baseRoomParams = liveRoomCardHolder.roomParams;
                        String string;
                        // If the room params or the anchor uid are missing, a decoded fallback
                        // string is used instead of null.
                        if (baseRoomParams == null || (string = baseRoomParams.getAnchorUid()) == null) {
                            string = StringDecoder.decode("");
                        }
                        this.state = 2;
                        obj = liveApiService2.wishGiftPk5(string, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        label = 2;
                    }
                    break;

                default:
                    // On resume, a failed result is rethrown into the catch below; otherwise it is
                    // used as the ApiResponse.
                    ResultKt.throwOnFailure(obj);
                    break;
            }
            ApiResponse apiResponse = (ApiResponse) obj;
            // An unsuccessful response changes neither list and shows no toast.
            if (apiResponse.isSuccess()) {
                if (label == 1) {
                    liveRoomCardHolder.setRankList((List) apiResponse.getData());
                } else {
                    liveRoomCardHolder.setGiftList((List) apiResponse.getData());
                }
            }
        } catch (CancellationException e) {
            // CancellationException extends IllegalStateException, so this clause must come before
            // the Exception clause; otherwise cancellation would be swallowed and shown as a
            // toast.
            throw e;
        } catch (Exception unused) {
            Lazy toastHelper = ToastHelper.INSTANCE;
            // Any other exception from the request or from casting the response shows the same
            // toast, and the coroutine still returns Unit. Cancellation propagates.
            ToastHelper.show(R.string.qxy);
        }
        // The coroutine returns Unit on success, on an unsuccessful response and after the toast
        // alike.
        return Unit.INSTANCE;
    }
}
