/*
 * Coroutine body that PUTs the content behind a Uri to the upload URL from a CheckUpload response,
 * reading it through the ContentResolver of AppContextHolder's context. On a 200 response it logs
 * and calls UploadHelper.reportUploadSuccess with the source's file name. Otherwise it switches to
 * the main dispatcher to run UploadUriFailedJob. Exceptions along the way are logged with a stack
 * trace before that failure path, while a null stream or a non-200 response reaches it without
 * that log. The status field resumes the state machine after withContext, as in UploadFileTask.
 */
package app.util7;

import android.content.Context;
import android.net.Uri;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

import androidx.lifecycle.MutableLiveData;
import api.ApiResponse;
import app.context5.AppContextHolder;
import app.core4.Logger;
import app.media.UploadSource;
import app.ui12.ViewAndNetUtil;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class UploadUriTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public int                    status;
   public final   Context                                         context;
   public final   ApiResponse<CheckUpload>                        checkResult;
   public final   UploadSource                                    uriHolder;
   public final   MutableLiveData<UploadStatus>                   updateFileStatus;

   public UploadUriTask(Context context, ApiResponse<CheckUpload> response, UploadSource pair2, MutableLiveData<UploadStatus> mutableLiveData,
         Continuation<? super UploadUriTask> continuation) {
      super(2, (Continuation) continuation);
      this.context = context;
      this.checkResult = response;
      this.uriHolder = pair2;
      this.updateFileStatus = mutableLiveData;
   }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new UploadUriTask(this.context, this.checkResult, this.uriHolder, this.updateFileStatus, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((UploadUriTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      MutableLiveData<UploadStatus> updateFileStatus = this.updateFileStatus;
      Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int status = this.status;
      if (status != 0) {
         if (status != 1) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
         }
         ResultKt.throwOnFailure(obj);
      } else {
         ResultKt.throwOnFailure(obj);
         ApiResponse<CheckUpload> checkResult = this.checkResult;
         CheckUpload data = checkResult.getData();
         UploadSource uRIHolder = this.uriHolder;
         Uri uri = uRIHolder.getUri();
         Logger errorLogger = Logger.ErrorLogger;
         Logger.info(StringDecoder.StringDecoder.decode("UitlldapUo"), StringDecoder.StringDecoder.decode("ftliee=ridfiIen") + uri);
         // Breaking out of upload skips the error log and goes straight to the failure job;
         // breaking out of failed first logs the exception held in e.
         upload: {
            Throwable e;
            failed: {
               InputStream inputStream;
               try {
                  Context appContext = AppContextHolder.getContext();
                  // openInputStream can return null, which takes the unlogged failure path; if it
                  // throws for an unknown or unreadable Uri, the catch below routes that to the
                  // logged failure.
                  inputStream = appContext.getContentResolver().openInputStream(uri);
                  if (inputStream == null) {
                     break upload;
                  }
               } catch (Exception e1) {
                  e = e1;
                  break failed;
               }
               boolean uploaded;
               try {
                  // The second element of the pair becomes the content type of the request body.
                  Pair<String, String> fileInfo = UploadHelper.INSTANCE.queryFileInfo(uri);
                  String displayName = fileInfo.getFirst();
                  String contentType = fileInfo.getSecond();
                  InputStreamRequestBody requestBody = new InputStreamRequestBody(inputStream, contentType);
                  Request.Builder builder = new Request.Builder();
                  String urlPut = data.getUrlPut();
                  // url() throws IllegalArgumentException for a value that is not an HTTP or HTTPS
                  // URL; like a network IOException, it lands in the Throwable catch and ends on
                  // the logged failure path.
                  Request request = builder.url(urlPut == null ? StringDecoder.StringDecoder.decode("") : urlPut).put(requestBody).build();
                  try (Response response = ViewAndNetUtil.createHttpClient().newCall(request).execute()) {
                     // Only status 200 counts as a success; any other code, even another 2xx,
                     // takes the failure path without logging.
                     uploaded = response.code() == 200;
                  }
               } catch (Throwable th) {
                  // Closes the stream with the failure attached, then rethrows it
                  try {
                     // closeFinally closes the stream and, if closing also fails, attaches that
                     // failure to th as suppressed before th is rethrown. An Exception is then
                     // caught for logging, but an Error is not caught here and propagates out of
                     // invokeSuspend.
                     CloseableKt.closeFinally(inputStream, th);
                     throw th;
                  } catch (Exception e2) {
                     e = e2;
                     break failed;
                  }
               }
               try {
                  // On the normal path the stream is closed before the result is checked, so it is
                  // released whether or not the server accepted the upload; a close failure is
                  // logged as an upload failure.
                  CloseableKt.closeFinally(inputStream, null);
                  if (!uploaded) {
                     break upload;
                  }
               } catch (Exception e1) {
                  e = e1;
                  break failed;
               }
               errorLogger.d(StringDecoder.StringDecoder.decode("UitlldapUo"), StringDecoder.StringDecoder.decode("uuoec dselpcad"));
               String str = uRIHolder.getFileName();
               // A null file name from the source is replaced before it is passed on.
               UploadHelper.reportUploadSuccess(checkResult, str == null ? StringDecoder.StringDecoder.decode("") : str, updateFileStatus);
               return Unit.INSTANCE;
            }
            Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("UitlldapUo"), StringDecoder.StringDecoder.decode("Fo i d: olaaoirtrmlpfUde u ") + e.getMessage());
            e.printStackTrace();
         }
         UploadUriFailedJob uploadUriFailedJob = new UploadUriFailedJob(updateFileStatus, null);
         // Saving state 1 before withContext makes a resumed call end in the status 1 branch
         // rather than restart the upload.
         this.status = 1;
         if (BuildersKt.withContext(Dispatchers.getMain(), uploadUriFailedJob, this) == coroutine_suspended) {
            return coroutine_suspended;
         }
      }
      return Unit.INSTANCE;
   }
}
