/*
 * Fetches details for one gift round and hands the list to a LiveRoomCardHolder. Label 0 gets a
 * LiveApiService, calls wishGiftPk4 with the round's gift id and round id, and suspends. Label 1
 * resumes with the ApiResponse. When isSuccess is true, its data goes to setGuestList. Every
 * exception along the way is logged and swallowed, so the job always completes normally and the
 * holder is simply left unchanged on error.
 */
package app.live.gift2;

import app.core4.ErrorLogger;
import app.live.api.LiveApiService;
import app.live.model2.GiftRoundInfo;
import api.ApiResponse;
import api.gson.ServiceFactory;

import java.util.List;

public final class FetchListJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GiftRoundInfo session;
    public final LiveRoomCardHolder host;
    public int label;

    public FetchListJob(GiftRoundInfo roundInfo, LiveRoomCardHolder cardHolder, kotlin.coroutines.Continuation<? super FetchListJob> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.session = roundInfo;
        this.host = cardHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> $completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchListJob(this.session, this.host, (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchListJob) (Object) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Read once before the switch; only the label 0 path uses it to build the request.
        GiftRoundInfo session = this.session;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                // This covers both the service lookup and the call, so an exception thrown before
                // any suspension is logged and the job ends.
                try {
                    LiveApiService service = ServiceFactory.getService(LiveApiService.class, true, true);
                    String pickId = session.getGiftId();
                    String roundId = session.getRoundsId();
                    // Set before the call so a suspended request resumes into case 1.
                    this.label = 1;
                    Object roundsDetails = service.wishGiftPk4(pickId, roundId, this);
                    if (roundsDetails == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    obj = roundsDetails;
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.d(StringDecoder.StringDecoder.decode("xhs-log"), e.getMessage());
                    return kotlin.Unit.INSTANCE;
                }
                break;
            case 1:
                try {
                    // A failure delivered by the suspended request is rethrown here and then
                    // logged rather than propagated.
                    kotlin.ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.d(StringDecoder.StringDecoder.decode("xhs-log"), e.getMessage());
                    return kotlin.Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            ApiResponse response = (ApiResponse) obj;
            // Non-success responses are ignored without logging. getData is cast to a raw List, so
            // element types are not checked here.
            if (response.isSuccess()) {
                this.host.setGuestList((List) response.getData());
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.d(StringDecoder.StringDecoder.decode("xhs-log"), e.getMessage());
        }
        return kotlin.Unit.INSTANCE;
    }
}
