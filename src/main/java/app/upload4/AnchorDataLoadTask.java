/*
 * Fetches an anchor income report from the user service and, if the response reports success,
 * posts its data into the owning holder's live data. The holder passes the signed-in uid as
 * userKey and the selected day as token. create copies the captured arguments into a fresh
 * instance bound to a continuation, and invoke runs it. invokeSuspend is a two-state machine on
 * label: it either sends the request or resumes with its result. Any exception, including a failed
 * result on resume, is only printed, so observers get no new value.
 */
package app.upload4;

import app.api3.UserApi;
import api.ApiResponse;
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorDailyIncomeInfo;
import api.gson.ServiceFactory;

public final class AnchorDataLoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AnchorDailyIncomeHolder holder;
    public int label;
    public final String token;
    public final String userKey;

    public AnchorDataLoadTask(String userKey, String token, AnchorDailyIncomeHolder holder, kotlin.coroutines.Continuation<? super AnchorDataLoadTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.userKey = userKey;
        this.token = token;
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        String userKey = this.userKey;
        // A new instance per run means label starts at 0 and the request is always sent once.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AnchorDataLoadTask(userKey, this.token, this.holder, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AnchorDataLoadTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // label 0 starts the request, label 1 resumes with its result
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(result);
        }
        try {
            if (label == 0) {
                UserApi userApi = ServiceFactory.getService(UserApi.class, true, true);
                String userKey = this.userKey;
                String token = this.token;
                // label must become 1 before the call, so that when the service resumes this
                // continuation, invokeSuspend reads the response instead of sending the request
                // again.
                this.label = 1;
                result = userApi.getAnchorIncomeReport(userKey, token, this);
                // COROUTINE_SUSPENDED means the response will arrive later through another
                // invokeSuspend call, so control goes back to the dispatcher here.
                if (result == suspended) {
                    return suspended;
                }
            } else {
                kotlin.ResultKt.throwOnFailure(result);
            }
            ApiResponse response = (ApiResponse) result;
            // postValue may run off the main thread, and observers receive the value on it; an
            // unsuccessful response posts nothing.
            if (response.isSuccess()) {
                this.holder.liveData.postValue((AnchorDailyIncomeInfo) response.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
