/*
 * Coroutine body that publishes a failed upload: it sets a failure UploadStatus on the LiveData
 * and reports an analytics event carrying the file name and size. UploadFileTask runs it through
 * withContext on the main dispatcher, which suits LiveData.setValue, since setValue must be called
 * on the main thread. It has no suspension points, so invokeSuspend finishes in one call and
 * returns Unit.
 */
package app.util7;

import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import androidx.lifecycle.MutableLiveData;
import app.analytics4.EventBuilder;
import app.analytics4.EventChain;
import app.core4.Logger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import log.api.Analytics;

public final class UploadFailedJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final   MutableLiveData<UploadStatus> statusLiveData;
  public final   String                        fileName;
  public final   long                          fileSize;

  public UploadFailedJob(MutableLiveData<UploadStatus> mutableLiveData, String str, long j, Continuation<? super UploadFailedJob> continuation) {
    super(2, (Continuation) continuation);
    this.statusLiveData = mutableLiveData;
    this.fileName = str;
    this.fileSize = j;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // Each invocation gets a fresh instance with the same captured LiveData, name and size, so
    // separate runs do not share coroutine state.
    return (Continuation<Unit>) (Continuation) new UploadFailedJob(this.statusLiveData, this.fileName, this.fileSize, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((UploadFailedJob) (Object) create((CoroutineScope) obj, (Continuation)
        obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("UitlldapUo"), StringDecoder.StringDecoder.decode("ua dfloliap"));
    // The mask 12 (4 + 8) tells Kotlin's default-argument constructor to use defaults for the
    // third and fourth parameters, so the nulls passed for them are ignored.
    UploadStatus uploadStatus = new UploadStatus(false, StringDecoder.StringDecoder.decode("ua dfloliap"), null, null, 12, null);
    this.statusLiveData.setValue(uploadStatus);
    EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("ioef_rlyp_dnlgu_alseaor"));
    event.put(EventChain.chain("0", event, StringDecoder.StringDecoder.decode("sautst"), "tyep"), this.fileName);
    String sizeKey = StringDecoder.StringDecoder.decode("siez");
    event.put(EventChain.put(this.fileSize, event, sizeKey, "mgs"), StringDecoder.StringDecoder.decode("ullol  oiapdduafc"));
    Analytics.Companion.report(event, false, 3);
    return Unit.INSTANCE;
  }
}
