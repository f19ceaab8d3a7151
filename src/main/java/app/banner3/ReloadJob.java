/*
 * Fetches a user's want-gift round through LiveApiService.wishGiftPk2 and posts the data into
 * WalletViewModel.rewardData when the response reports success. WalletViewModel.refreshWantGift
 * launches it. The first run starts the call and may suspend; the resumed run unwraps the result.
 * Any exception, whether from the call, from a failed Kotlin Result or from a payload of the wrong
 * type, is logged and ends the job without touching rewardData.
 */
package app.banner3;

import api.ApiResponse;
import app.live.api.LiveApiService;
import app.live.model2.GiftRoundReward;
import app.core4.Logger;
import StringDecoder.StringDecoder;
import api.gson.ServiceFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $userId;
    public int label;
    public final WalletViewModel viewModel;

    public ReloadJob(String str, WalletViewModel walletViewModel, Continuation<? super ReloadJob> continuation) {
        super(2, (Continuation) continuation);
        this.$userId = str;
        this.viewModel = walletViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ReloadJob(this.$userId, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReloadJob) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    LiveApiService api = ServiceFactory.getService(LiveApiService.class, true, true);
                    String str = this.$userId;
                    // label is set before the call so that a suspended call resumes in case 1.
                    this.label = 1;
                    Object result2 = api.wishGiftPk2(str, this);
                    if (result2 == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    result = result2;
                    break;
                } catch (Exception e) {
                    Logger.ErrorLogger.error(StringDecoder.decode("xhs-log"), String.valueOf(e.getMessage()));
                    return Unit.INSTANCE;
                }
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                    break;
                } catch (Exception e2) {
                    Logger.ErrorLogger.error(StringDecoder.decode("xhs-log"), String.valueOf(e2.getMessage()));
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            ApiResponse result3 = (ApiResponse) result;
            // A response that is not a success leaves rewardData unchanged and logs nothing.
            if (result3.isSuccess()) {
                // postValue hands the value over to the main thread, so this works from whatever
                // thread the coroutine resumes on.
                this.viewModel.rewardData.postValue((GiftRoundReward) result3.getData());
            }
        } catch (Exception e3) {
            Logger.ErrorLogger.error(StringDecoder.decode("xhs-log"), String.valueOf(e3.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
