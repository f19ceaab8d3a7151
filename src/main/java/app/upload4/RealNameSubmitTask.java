/*
 * Fetches the user's info with a fixed field parameter and copies its inReal value into the
 * UserInfo passed in. It then saves that user through UserManager and posts the value to
 * inRealLiveData. An unsuccessful response posts its message to errorLiveData instead, and
 * exceptions are only printed. Only inReal is copied, so the other fields of the passed object
 * stay as they were.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.api3.UserApi;
import api.ApiResponse;
import api.gson.ServiceFactory;
import app.user3.UserManager;

public final class RealNameSubmitTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UserInfo userInfo;
    public int label;
    public final ContentViewModel viewModel;

    public RealNameSubmitTask(UserInfo userInfo, ContentViewModel viewModel, kotlin.coroutines.Continuation<? super RealNameSubmitTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.userInfo = userInfo;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Both the user object and the view model are carried into the new instance, so the
        // resumed run updates the same user.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RealNameSubmitTask(this.userInfo, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RealNameSubmitTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UserInfo userInfo = this.userInfo;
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
                String param = StringDecoder.StringDecoder.decode("in_real");
                this.label = 1;
                result = userApi.getUserInfo(param, this);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                kotlin.ResultKt.throwOnFailure(result);
            }
            ApiResponse response = (ApiResponse) result;
            // Data is read before the success check. On success, a null payload throws at
            // setInReal and ends in the catch block, so nothing is saved or posted.
            UserInfo data = (UserInfo) response.getData();
            boolean success = response.isSuccess();
            ContentViewModel viewModel = this.viewModel;
            if (success) {
                // Only inReal is taken from the response; the caller's object is changed in place
                // and then saved.
                userInfo.setInReal(data.getInReal());
                UserManager.instance.getClass();
                // Saving happens before posting, so the stored user already holds the new inReal
                // when inRealLiveData changes.
                UserManager.saveUser(userInfo);
                viewModel.inRealLiveData.tc(data.getInReal());
            } else {
                androidx.lifecycle.aeF_2<String> errorLiveData = viewModel.errorLiveData;
                String msg = response.getMsg();
                String message;
                // A null message is replaced by a fixed string so errorLiveData never receives
                // null.
                if (msg == null) {
                    message = StringDecoder.StringDecoder.decode("");
                } else {
                    message = msg;
                }
                errorLiveData.tc(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
