/*
 * Suspending task that submits the form built from builder to AccountApi2.setPhone and publishes
 * the outcome in the view model's LiveData. A successful response carrying user info updates
 * liveData, saves the user through UserManager and sets loaded. A failed response, a response
 * without user info, or a thrown exception sets errorMessage, falling back to string resource qxy
 * when there is no message. Every path then calls TabItem.delay(500) and clears loading
 * afterwards; label is 1 while awaiting setPhone and 2 while awaiting the delay.
 */
package app.payment.ui;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import StringDecoder.TabItem;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.UserData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import okhttp3.FormBody;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.AccountApi2;
import app.core4.Logger;
import app.user3.UserManager;
import app.util7.UiHelper;

public final class LoadUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public int label;

  public final FormBody.Builder builder;

  public final UserProfileViewModel viewModel;

  public LoadUserCoroutine(
      FormBody.Builder builder,
      UserProfileViewModel viewModel,
      Continuation<? super LoadUserCoroutine> $completion) {
    // Arity 2 matches the scope and continuation pair that invoke receives.
    super(2, (Continuation) $completion);

    this.builder = builder;
    this.viewModel = viewModel;
  }

  @Override
  public Continuation<Unit> create(Object value, Continuation<?> $completion) {
    // Each create builds a fresh instance at label 0 with the same builder and view model; the
    // value argument is not used.
    return (Continuation<Unit>) (Continuation)
        new LoadUserCoroutine(this.builder, this.viewModel, (Continuation) $completion);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((LoadUserCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object $result) {
    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (this.label) {
      case 0:
          ResultKt.throwOnFailure($result);
          break;
      case 1:
          // For label 1 the result check runs later, inside the try, so a failed setPhone becomes
          // an error message instead of escaping the coroutine.
          break;
      case 2:
          // Resumed after the delay, so only clearing loading remains.
          ResultKt.throwOnFailure($result);
          this.viewModel.loading.setValue(Boolean.FALSE);

          return Unit.INSTANCE;
      default:
          throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
    }

    try {
        if (this.label == 0) {
            AccountApi2 userService = ServiceFactory.getService(AccountApi2.class, true, true);
            FormBody body = this.builder.build();
            // The label is advanced before the call so that a suspended request resumes at case 1.
            this.label = 1;
            $result = userService.setPhone(body, this);
            if ($result == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else {
            ResultKt.throwOnFailure($result);
        }

        ApiResponse response = (ApiResponse)$result;
        if (response.isSuccess()) {
            UserInfo userInfo = ((UserData)response.getData()).getUserInfo();
            // A successful response whose user info is null is handled like a failure and reports
            // the message.
            if (userInfo != null) {
                // MutableLiveData.setValue must run on the main thread, so this coroutine has to
                // be dispatched there.
                this.viewModel.liveData.setValue(userInfo);
                UserManager.saveUser(userInfo);
                this.viewModel.loaded.setValue(Boolean.TRUE);
            } else {
                this.viewModel.errorMessage.setValue(response.getMsg() == null ? UiHelper.getString4(R.string.qxy) : response.getMsg());
            }
        } else {
            this.viewModel.errorMessage.setValue(response.getMsg() == null ? UiHelper.getString4(R.string.qxy) : response.getMsg());
        }

        // Logged under the view model's loadingTag for either response outcome, but skipped when
        // an exception was thrown earlier in the try.
        Logger.instance.d(this.viewModel.loadingTag, response.toString());
    } catch (Exception exception) {
        // Any Exception, including a rethrown request failure, is reported through errorMessage; a
        // null exception message falls back to qxy.
        exception.printStackTrace();
        MutableLiveData<String> errorMessage = this.viewModel.errorMessage;
        String message = exception.getMessage();
        errorMessage.setValue(message == null ? UiHelper.getString4(R.string.qxy) : message);
    }

    // The response path and the exception path both reach this point, so both clear loading once
    // the delay returns.
    this.label = 2;
    if (TabItem.delay(500L, this) == coroutine_suspended) {
        return coroutine_suspended;
    }

    this.viewModel.loading.setValue(Boolean.FALSE);

    return Unit.INSTANCE;
  }
}
