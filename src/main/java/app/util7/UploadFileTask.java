/*
 * Coroutine body that PUTs a local file to the upload URL from a CheckUpload response and then
 * reports the outcome. On success it logs, sends an analytics event and calls
 * UploadHelper.reportUploadSuccess, all on the current thread. On any failure it switches to the
 * main dispatcher to run UploadFailedJob. The status field drives the coroutine state machine: 0
 * means first entry and 1 means resuming after that withContext call.
 */
package app.util7;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import androidx.lifecycle.MutableLiveData;
import api.ApiResponse;
import app.analytics4.EventBuilder;
import app.analytics4.EventChain;
import app.core4.Logger;
import app.ui12.ViewAndNetUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import log.api.Analytics;

public final class UploadFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Resume point: 0 before any suspension and 1 after handing off to UploadFailedJob;
    * invokeSuspend throws on any other value.
    */
   public int    status;
   public final   ApiResponse<CheckUpload>               checkResult;
   public final   String                                 filePath;
   public final   String                                 fileName;
   public final   long                                   fileSize;
   public final   MutableLiveData<UploadStatus>          updateFileStatus;

   public UploadFileTask(ApiResponse<CheckUpload> response, String str, String str2, long j, MutableLiveData<UploadStatus> mutableLiveData,
         Continuation<? super UploadFileTask> continuation) {
      super(2, (Continuation) continuation);
      this.checkResult = response;
      this.filePath = str;
      this.fileName = str2;
      this.fileSize = j;
      this.updateFileStatus = mutableLiveData;
   }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new UploadFileTask(this.checkResult, this.filePath, this.fileName, this.fileSize, this.updateFileStatus, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((UploadFileTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int status = this.status;
      // Status 1 means withContext finished after suspending; throwOnFailure rethrows any failure
      // from UploadFailedJob, otherwise the task ends with Unit.
      if (status != 0) {
         if (status != 1) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
         }
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         ApiResponse<CheckUpload> checkResult = this.checkResult;
         CheckUpload data = checkResult.getData();
         String filepath = this.filePath;
         File file = new File(filepath);
         // Every break out of this labeled block leads to the failure path below; only a full
         // success returns from inside it.
         upload: {
            // A missing path or a directory skips the upload and goes straight to the failure
            // path.
            if (file.isFile()) {
               PhotoRequestBody requestBody = new PhotoRequestBody(file);
               Request.Builder builder = new Request.Builder();
               String urlPut = data.getUrlPut();
               // url() throws if the string is not an HTTP or HTTPS URL; that takes the failure path.
               Request request;
               try {
                  request = builder.url(urlPut == null ? StringDecoder.StringDecoder.decode("") : urlPut).put(requestBody).build();
               } catch (IllegalArgumentException e) {
                  break upload;
               }
               OkHttpClient client = ViewAndNetUtil.createHttpClient();
               // execute() blocks the current thread until the response arrives, and
               // try-with-resources closes the response. Read errors inside
               // PhotoRequestBody.writeTo surface here as IOException.
               try (Response response = client.newCall(request).execute()) {
                  // Only status 200 counts as success, so another 2xx code such as 201 or 204 is
                  // treated as a failure.
                  if (response.code() != 200) {
                     break upload;
                  }
               } catch (IOException e) {
                  break upload;
               }
               Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("UitlldapUo"), StringDecoder.StringDecoder.decode("uuoec dselpcad"));
               EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("ioef_rlyp_dnlgu_alseaor"));
               event.put(EventChain.chain("1", event, StringDecoder.StringDecoder.decode("sautst"), "tyep"), this.fileName);
               // The size is sent as its decimal string, for example 1048576 for a 1 MiB file.
               event.put(StringDecoder.StringDecoder.decode("siez"), String.valueOf(this.fileSize));
               Analytics.Companion.report(event, false, 3);
               UploadHelper.reportUploadSuccess(checkResult, filepath, this.updateFileStatus);
               return Unit.INSTANCE;
            }
         }
         UploadFailedJob uploadFailedJob = new UploadFailedJob(this.updateFileStatus, this.fileName, this.fileSize, null);
         // The state is saved before calling withContext so that, if it suspends, the resumed
         // invokeSuspend enters the status 1 branch instead of uploading again.
         this.status = 1;
         // When withContext completes without suspending, it returns something other than the
         // marker, and the method falls through to return Unit.
         if (BuildersKt.withContext(Dispatchers.getMain(), uploadFailedJob, this) == coroutine_suspended) {
            return coroutine_suspended;
         }
      }
      return Unit.INSTANCE;
   }
}
