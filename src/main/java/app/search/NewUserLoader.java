/*
 * Runs a user search as a coroutine body by calling the user API with the query. On a successful
 * response it sends a report through RequestSender with the query and environment tag, shows the
 * response message if there is one, and posts the returned users to the view model. An
 * unsuccessful response instead posts the query to the view model's message live data. Any
 * exception from the call or from handling its result also posts the query and logs it first.
 */
package app.search;

import app.device.util.AppUtils;
import app.api3.UserApi;
import app.core4.Logger;
import app.core4.ToastHelper;
import api.ApiResponse;
import api.gson.ServiceFactory;
import app.message2.RequestSender;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

public final class NewUserLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * State label: 0 before the search call starts, 1 while waiting for a suspended searchUser to
    * resume this body.
    */
   public int label;
   public final String query;
   public final NewUserViewModel viewModel;

   public NewUserLoader(String query, NewUserViewModel viewModel, Continuation<? super NewUserLoader> completion) {
      super(2, (Continuation) completion);
      this.query = query;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new NewUserLoader(this.query, this.viewModel, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((NewUserLoader) (kotlin.coroutines.Continuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      NewUserViewModel viewModel = this.viewModel;
      String query = this.query;
      // The labeled blocks route control. Leaving failed falls through to the logging and query
      // post, while leaving done skips them.
      done: {
         failed: {
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
               }

               // Resumed after searchUser suspended
               try {
                  ResultKt.throwOnFailure(result);
               } catch (Exception e) {
                  // A failed search result takes the same path as an exception thrown while
                  // starting the call.
                  break failed;
               }
            } else {
               ResultKt.throwOnFailure(result);

               try {
                  UserApi api = ServiceFactory.getService(UserApi.class, true, true);
                  // Set before the call, so a resumed run skips straight to checking the search
                  // result.
                  this.label = 1;
                  result = api.searchUser(query, this);
                  if (result == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  break failed;
               }
            }

            try {
               // A result that is not an ApiResponse throws here and is handled like any other
               // failure.
               ApiResponse response = (ApiResponse) result;
               if (response.isSuccess()) {
                  RequestSender.sendQuadFifteen(StringDecoder.decode("sacehr"), StringDecoder.decode("success"), query, AppUtils.getEnvTag());
                  String msg = response.getMsg();
                  // The toast is skipped when the message is null or empty.
                  if (msg != null && msg.length() != 0) {
                     ToastHelper.show(response.getMsg());
                  }

                  ((MutableLiveData) viewModel.usersLive).postValue(response.getData());
                  break done;
               }

               // An unsuccessful response is not logged; only the query is posted, the same value
               // the failure path posts.
               viewModel.messageLive.postValue(query);
               break done;
            } catch (Exception e) {
               // handled below
            }
         }

         // Reached only through break failed or an exception while handling the response.
         Logger.instance.e(StringDecoder.decode("SeaoVrleehMwcdi"), StringDecoder.decode("se,UhotU =eerg drcerairrrats") + query);
         viewModel.messageLive.postValue(query);
      }

      return Unit.INSTANCE;
   }
}
