/*
 * Runs the upload check for a local file as a coroutine state machine. On first entry it verifies
 * the file, computes its checksum and calls checkUpload on the assets service. A successful
 * response is handed to UploadSuccessJob on the IO dispatcher. An unsuccessful response goes to
 * FailedResultStatus, a missing file to MissingFileStatus, and a caught exception to
 * ExceptionStatus, all three on the main dispatcher. The label records the resume point: 1 missing
 * file, 2 checkUpload, 3 success job, 4 failure status, 5 exception status.
 */
package app.util7;

import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import java.io.File;

import api.ApiResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import api.gson.ServiceFactory;
import app.api3.AssetsApi;

public final class UploadFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final File file;
    public final MutableLiveData<UploadStatus> statusLiveData;

    public UploadFileJob(File file, MutableLiveData<UploadStatus> mutableLiveData, Continuation<? super UploadFileJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.file = file;
        this.statusLiveData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // The copy starts at label 0 because the label field is not passed along.
        return (Continuation<Unit>) (Continuation) new UploadFileJob(this.file, this.statusLiveData, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadFileJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        MutableLiveData<UploadStatus> statusLiveData = this.statusLiveData;
        File file = this.file;
        // break finished jumps to the final return. break failed reaches the ExceptionStatus step
        // with error already assigned.
        finished: {
            Exception error;
            failed: {
                if (label != 0) {
                    // Label 1 resumes after the missing-file status was posted; there is nothing
                    // left to do.
                    if (label == 1) {
                        ResultKt.throwOnFailure($result);
                        return Unit.INSTANCE;
                    }
                    if (label != 2) {
                        // Labels 3 and 4 resume after the success job or the failure status. A
                        // failure result rethrown there is turned into an ExceptionStatus.
                        if (label != 3 && label != 4) {
                            // Label 5 resumes after the exception status. A failure rethrown there
                            // is not caught and propagates out of the job.
                            if (label != 5) {
                                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            ResultKt.throwOnFailure($result);
                            break finished;
                        }
                        try {
                            ResultKt.throwOnFailure($result);
                            break finished;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    // Label 2 resumes with the checkUpload reply in $result. A failed result is
                    // reported as an exception; otherwise control falls through to the response
                    // handling below.
                    try {
                        ResultKt.throwOnFailure($result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure($result);
                    // For example, a path naming a directory gives exists() true and isFile()
                    // false, so it also takes the missing-file path.
                    if (!file.exists() || !file.isFile()) {
                        MissingFileStatus missingFileStatus = new MissingFileStatus(statusLiveData, null);
                        this.label = 1;
                        if (BuildersKt.withContext(MainDispatcherLoader.dispatcher, missingFileStatus, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        return Unit.INSTANCE;
                    }
                    try {
                        // An exception from the checksum, the service creation or the checkUpload
                        // call is caught and reported through ExceptionStatus.
                        String checksum = FileChecksum.compute(file);
                        AssetsApi api = ServiceFactory.create(AssetsApi.class, true, true);
                        this.label = 2;
                        $result = AssetsApi.DefaultImpls.checkUpload(api, checksum, this);
                        if ($result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    ApiResponse response = (ApiResponse) $result;
                    if (true == response.isSuccess()) {
                        this.label = 3;
                        Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new UploadSuccessJob(response, file, statusLiveData, null), this);
                        // Any outcome other than the suspension marker maps to Unit, so only a
                        // real suspension returns early.
                        if ((outcome != coroutineSuspended ? Unit.INSTANCE : outcome) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        break finished;
                    }
                    FailedResultStatus failedResultStatus = new FailedResultStatus(statusLiveData, response, null);
                    this.label = 4;
                    if (BuildersKt.withContext(MainDispatcherLoader.dispatcher, failedResultStatus, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break finished;
                } catch (Exception e) {
                    // This catches exceptions from the cast, from isSuccess, or thrown while
                    // running the success or failure job without suspending.
                    error = e;
                }
            }
            // Every path into this step assigns error before breaking out of the failed block.
            ExceptionStatus exceptionStatus = new ExceptionStatus(statusLiveData, error, null);
            this.label = 5;
            if (BuildersKt.withContext(MainDispatcherLoader.dispatcher, exceptionStatus, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }
}
