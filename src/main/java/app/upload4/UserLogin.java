/*
 * Sends a built form to the account update endpoint. On a successful response that carries user
 * info, it posts that user to the holder and saves it; otherwise it posts the server message or a
 * generic error string. Every outcome calls reportEvent with a status, a message and the
 * accumulated log text, using -1 as the status when an exception occurred. The method then calls a
 * delay helper with 500 and clears the loading flag. Label 0 issues the request, 1 resumes it, and
 * 2 resumes after the delay.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.UserData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.AccountApi2;
import app.core4.LogModule;
import app.user3.UserManager;
import app.util7.UiHelper;

import okhttp3.FormBody;

public final class UserLogin extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FormBody.Builder builder;
    public final UserProfileViewModel2 holder;
    /**
     * This text is passed unchanged as the last argument of every reportEvent call; this class
     * only reads it.
     */
    public final StringBuilder log;
    public int state;

    public UserLogin(FormBody.Builder formBody, UserProfileViewModel2 userProfileViewModel2, StringBuilder sb, kotlin.coroutines.Continuation<? super UserLogin> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.builder = formBody;
        this.holder = userProfileViewModel2;
        this.log = sb;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserLogin(this.builder, this.holder, this.log, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserLogin) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        // Collects an exception from any stage, so one block below posts the generic error and
        // reports -1. It stays null when the request and the response handling both succeed.
        Exception failure = null;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            try {
                AccountApi2 accountApi2 = ServiceFactory.getService(AccountApi2.class, true, true);
                // The form is built inside the try, so a builder error is reported the same way as
                // a request error.
                FormBody build = this.builder.build();
                // The label is set before the call, so a suspended update resumes in the i == 1
                // branch and the form is not sent twice.
                this.state = 1;
                result = accountApi2.updateAccount(build, this);
                if (result == suspended) {
                    return suspended;
                }
            } catch (Exception e) {
                failure = e;
            }
        } else if (i == 1) {
            try {
                kotlin.ResultKt.throwOnFailure(result);
            } catch (Exception e2) {
                failure = e2;
            }
        } else if (i == 2) {
            // This is the resumption after the delay: only the loading flag remains to be cleared.
            kotlin.ResultKt.throwOnFailure(result);
            this.holder.loading.postValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        } else {
            String m = StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
            throw new IllegalStateException(m);
        }
        // Response handling runs only when no exception has been caught. Otherwise it jumps to the
        // shared failure report.
        if (failure == null) {
            try {
                ApiResponse apiResponse = (ApiResponse) result;
                // isSuccess leads to three outcomes: success with user info, success without user
                // info, and a failed response. The last two post the server message, or the
                // generic string when that message is null.
                if (apiResponse.isSuccess()) {
                    LogModule.INSTANCE.d(StringDecoder.StringDecoder.decode("UedoUalepeMrtds"), apiResponse.toString());
                    // A null data value or one that is not a UserData throws here. It is then
                    // reported as a failure with status -1.
                    UserInfo userData = ((UserData) apiResponse.getData()).getUserInfo();
                    if (userData != null) {
                        this.holder.getUserInfo().postValue(userData);
                        // The user is posted to observers first and then persisted with saveUser.
                        UserManager.saveUser(userData);
                        int status = apiResponse.getStatus();
                        UserProfileViewModel2.reportEvent(
                            this.holder,
                            new Integer(status),
                            apiResponse.getMsg() + StringDecoder.StringDecoder.decode(",sc .u"),
                            this.log.toString()
                        );
                    } else {
                        String msg = apiResponse.getMsg();
                        this.holder.errorMessage.postValue(msg == null ? UiHelper.getString4(com.prirerex.lite.vibe.app.R.string.qxy) : msg);
                        int status = apiResponse.getStatus();
                        UserProfileViewModel2.reportEvent(
                            this.holder,
                            new Integer(status),
                            apiResponse.getMsg() + StringDecoder.StringDecoder.decode(",flIun.ie n ls ousr"),
                            this.log.toString()
                        );
                    }
                } else {
                    String msg = apiResponse.getMsg();
                    this.holder.errorMessage.postValue(msg == null ? UiHelper.getString4(com.prirerex.lite.vibe.app.R.string.qxy) : msg);
                    int status = apiResponse.getStatus();
                    UserProfileViewModel2.reportEvent(
                        this.holder,
                        new Integer(status),
                        apiResponse.getMsg() + StringDecoder.StringDecoder.decode(",. aelfdi"),
                        this.log.toString()
                    );
                }
            } catch (Exception e3) {
                failure = e3;
            }
        }
        if (failure != null) {
            this.holder.errorMessage.postValue(UiHelper.getString4(com.prirerex.lite.vibe.app.R.string.qxy));
            // -1 is the status reported on every exception path.
            Integer integer = new Integer(-1);
            // A null exception message is replaced by a fixed fallback string before reporting.
            String message = failure.getMessage();
            UserProfileViewModel2.reportEvent(
                this.holder,
                integer,
                message == null ? StringDecoder.StringDecoder.decode("Ex.p") : message,
                this.log.toString()
            );
        }
        // Label 2 is set before the delay, so a suspended delay resumes in the branch that only
        // clears loading. Every path that does not throw reaches this step, whether it succeeded
        // or failed.
        this.state = 2;
        if (StringDecoder.TabItem.delay(500L, this) == suspended) {
            return suspended;
        }
        // This line is reached when the delay helper does not suspend, and it matches what the
        // state-2 branch does on resume.
        this.holder.loading.postValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
