/*
 * Uploads one file in two steps and reports the outcome as an UploadStatus. uploadFile checks the
 * file, asks the assets API for an upload target keyed by the file's key and by modeName, then
 * passes that target to uploadToUrl. uploadToUrl sends the file bytes by HTTP PUT and reports
 * progress. uploadFile is a suspending-function state machine: its continuation object carries
 * locals across the one suspension point, and its label says where to resume. updateAllSuccess
 * separately checks the task list in uploadItems and publishes whether every task succeeded.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class UploadViewModel2 extends androidx.lifecycle.ViewModel {
    /**
     * Chooses which of two strings modeName returns, and so which mode uploadFile sends with its
     * API request.
     */
    public boolean modeFlag;
    /**
     * Task list read by updateAllSuccess; it holds null until something sets it.
     */
    public final app.callbacks2.ObservableData<List<app.upload3.UploadTask>> uploadItems = new app.callbacks2.ObservableData<>(null);
    public final app.callbacks2.BooleanHolder allSuccessLiveData = new app.callbacks2.BooleanHolder(null);
    public final app.callbacks2.BooleanHolder progressLiveData = new app.callbacks2.BooleanHolder(null);
    public final app.callbacks2.BooleanHolder resultLiveData = new app.callbacks2.BooleanHolder(null);
    public boolean isLoading;

    /**
     * Returns either an UploadStatus or the COROUTINE_SUSPENDED marker. Failures after the first
     * checks are caught and come back as a status with success false and a message, not as
     * exceptions. An unknown resume label still throws.
     */
    public static final Object uploadFile(UploadViewModel2 uploadViewModel2, File file, kotlin.jvm.functions.Function2 uploadProgressLogger, kotlin.coroutines.Continuation continuation) {
        File sourceFile = file;
        UploadFileContinuation uploadFileContinuation;
        // Reuse the continuation when resuming, otherwise start a new one.
        resume: {
            if (continuation instanceof UploadFileContinuation) {
                uploadFileContinuation = (UploadFileContinuation) continuation;
                // A set high bit in label marks a resumption. Clearing it and reusing this object
                // keeps the fields saved before suspending. Any other continuation is wrapped in a
                // new one that starts at label 0.
                if ((uploadFileContinuation.label & (1 << 31)) != 0) {
                    uploadFileContinuation.label -= 1 << 31;
                    break resume;
                }
            }
            uploadFileContinuation = new UploadFileContinuation(uploadViewModel2, continuation);
        }
        Object obj2 = uploadFileContinuation.result;
        Object obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is the first entry and label 1 is the resume after assetsApi.uploadFile. Any
        // other value is an error.
        int i = uploadFileContinuation.label;
        UploadStatus uploadStatus;
        Exception error;
        failed: {
            kotlin.jvm.functions.Function2 listener;
            files.FileEntry fileEntry;
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // Rebuilds the locals saved at the suspension point. throwOnFailure rethrows a
                // failure carried in the result, and the failed block turns it into a status
                // message.
                fileEntry = uploadFileContinuation.fileInfo;
                uploadStatus = uploadFileContinuation.status;
                listener = uploadFileContinuation.listener;
                sourceFile = uploadFileContinuation.file;
                try {
                    kotlin.ResultKt.throwOnFailure(obj2);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                kotlin.ResultKt.throwOnFailure(obj2);
                // The status starts unsuccessful, and every early return below keeps it that way.
                uploadStatus = new UploadStatus(false, null, null, null, 15, null);
                // A null file returns at once and makes no network call.
                if (file == null) {
                    String string = StringDecoder.StringDecoder.decode("lel c ialuoFsilnl");
                    uploadStatus.setSuccess(false);
                    uploadStatus.setMsg(string);
                    app.text.LogChain.logWithValue("ulgi= oMeFderlpras", string, StringDecoder.StringDecoder.decode("AchVoRredcnroM"));
                    return uploadStatus;
                }
                // A null digest is stored as a fallback string, so fileMd5 is never null.
                String md5 = pay.net.MediaUtils.computeFileDigest(file);
                uploadStatus.setFileMd5(md5 == null ? StringDecoder.StringDecoder.decode("") : md5);
                fileEntry = new files.FileEntry(null, file);
                // A missing file returns a message that includes its existence flag and size.
                if (!file.exists() || fileEntry.file.length() < 0L) {
                    String str = StringDecoder.StringDecoder.decode("fsxei=elt i") + fileEntry.file.exists() + StringDecoder.StringDecoder.decode(",ies=z") + fileEntry.file.length();
                    String tag = StringDecoder.StringDecoder.decode("AchVoRredcnroM");
                    app.text.LogChain.log("ulgi= oMeFderlpras", new StringBuilder(), str, tag);
                    uploadStatus.setSuccess(false);
                    uploadStatus.setMsg(str);
                    return uploadStatus;
                }
                // The length is read only for the log line below.
                long length = fileEntry.file.length();
                try {
                    String strBuildFileKeyFor = app.util7.UploadHelper.INSTANCE.buildFileKey(fileEntry.file);
                    app.core4.Logger.log(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), StringDecoder.StringDecoder.decode("ultFai=tapPpho elmd") + strBuildFileKeyFor + StringDecoder.StringDecoder.decode(" ez=iSefil") + length + StringDecoder.StringDecoder.decode(" ief=l") + fileEntry);
                    app.api3.AssetsApi assetsApi = api.gson.ServiceFactory.getService(app.api3.AssetsApi.class, true, true);
                    String strModeName = uploadViewModel2.modeName();
                    // Locals and label 1 are stored before the call. If the call suspends,
                    // resumption then starts at label 1 with this state. Setting the label after
                    // the call would rerun the label-0 path.
                    uploadFileContinuation.viewModel = uploadViewModel2;
                    uploadFileContinuation.file = file;
                    listener = uploadProgressLogger;
                    uploadFileContinuation.listener = uploadProgressLogger;
                    uploadFileContinuation.status = uploadStatus;
                    uploadFileContinuation.fileInfo = fileEntry;
                    uploadFileContinuation.label = 1;
                    obj2 = assetsApi.uploadFile(strBuildFileKeyFor, strModeName, uploadFileContinuation);
                    // A suspended call passes the marker upward. A direct result falls through to
                    // the same handling the resumed path uses.
                    if (obj2 == obj) {
                        return obj;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                // Both entry paths meet here. A failed cast or any exception from the PUT is
                // caught below and becomes a failure message.
                api.ApiResponse apiResponse = (api.ApiResponse) obj2;
                if (apiResponse.isSuccess()) {
                    app.core4.Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), StringDecoder.StringDecoder.decode("is= Sseutlscercus") + apiResponse.getData());
                    CheckUpload checkUpload = (CheckUpload) apiResponse.getData();
                    String absolutePath = sourceFile.getAbsolutePath();
                    String bodyType = StringDecoder.StringDecoder.decode("acuia/dao");
                    // uploadToUrl blocks on OkHttp's execute, so this waits on the current thread
                    // for the whole transfer, retries included.
                    UploadStatus uploadStatusUploadToUrl = uploadToUrl(checkUpload, absolutePath, bodyType, listener);
                    if (uploadStatusUploadToUrl.isSuccess()) {
                        app.core4.Logger.log(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), StringDecoder.StringDecoder.decode("ulsadcNFs=seel eeapifmocul i") + fileEntry.getUrl() + StringDecoder.StringDecoder.decode(" rstle=u") + apiResponse.getData());
                        // The attachment takes its image URL from the file entry, or an empty
                        // fallback if that is null. Its url comes from the filename the API
                        // returned.
                        ContentAttach contentAttach = new ContentAttach();
                        String url = fileEntry.getUrl();
                        if (url == null) {
                            url = StringDecoder.StringDecoder.decode("");
                        }
                        contentAttach.setImgUrl(url);
                        contentAttach.setUrl(((CheckUpload) apiResponse.getData()).getFilename());
                        ContentData contentData = new ContentData();
                        ArrayList<ContentAttach> arrayList = new ArrayList<>();
                        arrayList.add(contentAttach);
                        contentData.setAttachment(arrayList);
                        uploadStatus.setSuccess(true);
                        uploadStatus.setAttach(contentAttach);
                        return uploadStatus;
                    }
                    // A failed PUT passes its message on, with a fallback string used if the
                    // message is null.
                    String msg = uploadStatusUploadToUrl.getMsg();
                    String strConcat = msg == null ? StringDecoder.StringDecoder.decode("") : msg;
                    app.core4.Logger.log(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), strConcat);
                    uploadStatus.setSuccess(false);
                    uploadStatus.setMsg(strConcat);
                    return uploadStatus;
                }
                // The API answered but reported failure, so its own message is appended to a
                // prefix.
                String msg2 = StringDecoder.StringDecoder.decode("ue or: lelrnaiap ordft") + apiResponse.getMsg();
                app.core4.Logger.log(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), StringDecoder.StringDecoder.decode("ulgi= oMeFderlpras") + msg2);
                uploadStatus.setSuccess(false);
                uploadStatus.setMsg(msg2);
                return uploadStatus;
            } catch (Exception e) {
                error = e;
            }
        }
        // Any exception caught above ends here, with its toString appended to a prefix.
        String str2 = StringDecoder.StringDecoder.decode("uarf:lor  dirlpeao") + error;
        uploadStatus.setSuccess(false);
        uploadStatus.setMsg(str2);
        return uploadStatus;
    }

    /**
     * Performs a blocking PUT of the file to the target's urlPut. The request body reports
     * progress through listener. Success is true only after a successful (2xx) response; every
     * other exit leaves it false with a message.
     */
    public static UploadStatus uploadToUrl(CheckUpload checkUpload, String filePath, String bodyType, kotlin.jvm.functions.Function2 listener) {
        UploadStatus uploadStatus = new UploadStatus(false, null, null, null, 15, null);
        File file = new File(filePath);
        // isFile is false for missing paths and directories, so no request is made for them.
        if (!file.isFile()) {
            uploadStatus.setMsg(StringDecoder.StringDecoder.decode("ia efliFils"));
            return uploadStatus;
        }
        support.ProgressRequestBody progressRequestBody = new support.ProgressRequestBody(Math.min(file.length(), Long.MAX_VALUE), bodyType, new support.FileSource(file), listener);
        // A null urlPut falls back to a fixed string. If OkHttp rejects the resulting URL, it
        // throws here, outside the retry loop, and uploadFile's catch reports it.
        Request request = new Request.Builder().url(checkUpload.getUrlPut() == null ? StringDecoder.StringDecoder.decode("") : checkUpload.getUrlPut()).put(progressRequestBody).build();
        OkHttpClient client = app.ui12.ViewAndNetUtil.createHttpClient();
        // Up to three attempts; timeouts and unsuccessful responses are retried.
        for (int i = 0; i < 3; i++) {
            // try-with-resources closes each response before the next attempt or the return.
            try (Response response = client.newCall(request).execute()) {
                String message = StringDecoder.StringDecoder.decode("Oodsop=eRSc e snS:e") + response.code() + StringDecoder.StringDecoder.decode(" es=eoprns") + response;
                app.core4.Logger.log(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), message);
                if (!response.isSuccessful()) {
                    uploadStatus.setMsg(message);
                } else {
                    // isSuccessful is true on this branch, so this sets success to true.
                    uploadStatus.setSuccess(response.isSuccessful());
                    return uploadStatus;
                }
            } catch (SocketTimeoutException e) {
                String message = StringDecoder.StringDecoder.decode("Uiapeed(o atm mtuttt pol") + (i + 1) + StringDecoder.StringDecoder.decode(") :") + e.getMessage();
                app.core4.Logger.ErrorLogger.e(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), message);
                uploadStatus.setMsg(message);
            } catch (Exception e) {
                String message = errors.ErrorTextsKt.appendException("Netokw :errror ", new StringBuilder(), e);
                app.core4.Logger.ErrorLogger.e(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), message);
                uploadStatus.setMsg(message);
                return uploadStatus;
            }
        }
        return uploadStatus;
    }

    /**
     * Counts tasks whose status is UPLOAD_SUCCESS and publishes true only when uploadItems is
     * non-null and that count equals the list size. With 3 tasks and 2 successes it publishes
     * false. An empty list gives 0 == 0 and publishes true; a null list publishes false.
     */
    public final void updateAllSuccess() {
        List<app.upload3.UploadTask> value = this.uploadItems.getValue();
        int i = 0;
        if (value != null) {
            Iterable iterable = value;
            // An empty collection skips iteration, so the count stays 0.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                int count = 0;
                while (it.hasNext()) {
                    // The count is guarded against int overflow: if an increment goes negative,
                    // the loop stops with an exception.
                    if (((app.upload3.UploadTask) it.next()).status == app.upload3.UploadTask.Status.UPLOAD_SUCCESS && (count = count + 1) < 0) {
                        app.dispatch2.AppUtils.throwCountOverflow();
                        throw null;
                    }
                }
                i = count;
            }
        }
        app.core4.Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), StringDecoder.StringDecoder.decode("co=aespcezhU dkil") + (value != null ? Integer.valueOf(value.size()) : null) + StringDecoder.StringDecoder.decode(" Cctosesnusuc=") + i);
        this.allSuccessLiveData.setValue(Boolean.valueOf(value != null && i == value.size()));
    }

    /**
     * Picks one of two strings by modeFlag. uploadFile sends the result as the mode argument of
     * the assets API upload request.
     */
    public final String modeName() {
        return StringDecoder.StringDecoder.decode(this.modeFlag ? "iwneivter" : "taks");
    }
}
