/*
 * Handles a failed URI upload in a single main-thread step: it logs the failure and posts a failed
 * UploadStatus to the LiveData. Unlike the file-upload failure job, it reports no analytics event.
 * UploadUriTask runs it through withContext on Dispatchers.Main.
 */
package app.util7;

import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import androidx.lifecycle.MutableLiveData;
import app.core4.Logger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UploadUriFailedJob extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * This LiveData receives the failed status. setValue is only valid on the main thread.
   */
  public final   MutableLiveData<UploadStatus> statusLiveData;

  public UploadUriFailedJob(MutableLiveData<UploadStatus> mutableLiveData, Continuation<? super UploadUriFailedJob> continuation) {
    super(2, (Continuation) continuation);
    this.statusLiveData = mutableLiveData;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // Only the LiveData is carried into the running instance.
    return (Continuation<Unit>) (Continuation) new UploadUriFailedJob(this.statusLiveData, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((UploadUriFailedJob) (Object) create((CoroutineScope) obj, (Continuation)
        obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("UitlldapUo"), StringDecoder.StringDecoder.decode("ua dfloliap"));
    UploadStatus uploadStatus = new UploadStatus(false, StringDecoder.StringDecoder.decode("ua dfloliap"), null, null, 12, null);
    // Posts the failure with the same decoded text that was logged.
    this.statusLiveData.setValue(uploadStatus);
    return Unit.INSTANCE;
  }
}
