/*
 * Fetches the user's daily task once and hands it to DailyTaskHolder. At label 0, invokeSuspend
 * requests the task through UserApi and suspends if the call is pending; it resumes at label 1
 * with the response. A successful response with status 1 or 2 and canShow true is stored in the
 * holder's dailyTask and bound through access$bindViews. Any other response ends without a change.
 * Exceptions from the request or from handling its response are printed and swallowed, so the
 * holder stays unbound.
 */
package app.live.room2;

import app.api3.UserApi;
import api.ApiResponse;
import api.gson.ServiceFactory;

import com.prirerex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;

public final class DailyTaskLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Resume point: 0 before the request and 1 after it. Any other value throws
    * IllegalStateException.
    */
   public int label;

   /**
    * The DailyTaskHolder that receives the loaded task and its bound views.
    */
   public final DailyTaskHolder rootView;

   public DailyTaskLoader(DailyTaskHolder holder, kotlin.coroutines.Continuation<? super DailyTaskLoader> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.rootView = holder;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
      // Each start gets a new instance bound to the same holder, so label begins at 0.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DailyTaskLoader(this.rootView, (kotlin.coroutines.Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DailyTaskLoader) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      DailyTaskHolder holder = this.rootView;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      loaded: {
         Exception error;
         failed: {
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
               }
               try {
                  // On resume, a failed request result is rethrown here and routed to the
                  // printStackTrace path.
                  kotlin.ResultKt.throwOnFailure(result);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               kotlin.ResultKt.throwOnFailure(result);
               try {
                  UserApi api = ServiceFactory.getService(UserApi.class, true, true);
                  // label is set before the call, so a suspended call later resumes into the label
                  // 1 branch.
                  this.label = 1;
                  result = UserApi.Defaults.getUserDailyTaskDefault(api, this);
                  if (result == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }

            try {
               ApiResponse response = (ApiResponse) result;
               if (response.isSuccess()) {
                  int status = ((UserDailyTaskModel) response.getData()).getStatus();
                  // The status must be 1 or 2 and canShow must be true. For example, status 2 with
                  // canShow false returns at once and leaves dailyTask untouched.
                  if (status != 1 && status != 2 || !((UserDailyTaskModel) response.getData()).getCanShow()) {
                     return kotlin.Unit.INSTANCE;
                  }
                  holder.dailyTask = (UserDailyTaskModel) response.getData();
                  DailyTaskHolder.access$bindViews(holder);
               }
               // A response whose isSuccess is false also ends here, leaving the holder unchanged
               // and printing nothing.
               break loaded;
            } catch (Exception e) {
               error = e;
            }
         }

         error.printStackTrace();
      }

      return kotlin.Unit.INSTANCE;
   }
}
