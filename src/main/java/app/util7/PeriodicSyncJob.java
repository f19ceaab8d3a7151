/*
 * Runs one call-status fetch and logs the outcome. On the first run it fetches the call API
 * instance and suspends on fetchCallStatus. When the result arrives, it logs whether the result is
 * a Success, together with the failed reason taken from the result's data. PeriodicSyncTask
 * launches it on the default dispatcher.
 */
package app.util7;

import app.text.LogChain;
import app.call6.CallApiProvider;
import app.proto2.TryOutboundCallResult;
import app.core3.Result2;
import app.core3.Success;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PeriodicSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * 0 means the fetch has not started, and 1 means the coroutine is resuming with the fetch
   * result. Any other value throws IllegalStateException.
   */
  public int   status;

  public PeriodicSyncJob(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // The scope argument is ignored, and the new instance always has arity 2 and status 0.
    return (Continuation<Unit>) (Continuation) new PeriodicSyncJob(2, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((PeriodicSyncJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object obj2 = obj;
    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    int status = this.status;
    if (status != 0) {
      if (status != 1) {
        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
      }
      // Resume path: obj holds the fetch result, or a failure that is rethrown here.
      ResultKt.throwOnFailure(obj2);
    } else {
      ResultKt.throwOnFailure(obj2);
      CallApiProvider.CallApi callRepository = (CallApiProvider.CallApi) CallApiProvider.api.getValue();
      // Status is set before the call, so a later resume takes the status-1 branch. If
      // fetchCallStatus returns without suspending, obj2 already holds the result.
      this.status = 1;
      obj2 = callRepository.fetchCallStatus(this);
      if (obj2 == coroutine_suspended) {
        return coroutine_suspended;
      }
    }
    Result2 response = (Result2) obj2;
    String tag = StringDecoder.StringDecoder.decode("SlyHeeeaClptslmr");
    StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.StringDecoder.decode("result:"));
    StringBuilder messageBuilder = stringBuilder.append(response instanceof Success).append(StringDecoder.StringDecoder.decode(",ranoe:s"));
    // When the response has no data, a null reason is passed to appendAndLog.
    TryOutboundCallResult callResult = (TryOutboundCallResult) response.getData();
    // Appends the value to the message and logs it under the tag
    LogChain.appendAndLog(messageBuilder, callResult != null ? callResult.getFailedReason() : null, tag);
    return Unit.INSTANCE;
  }
}
