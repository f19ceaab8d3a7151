/*
 * Drives one upload. It encodes the local file with LoginViewModel.encodeFile, sends it through
 * FeedbackApi.uploadTmpFile, and logs the response. A successful response runs FileUploadJob on
 * the IO dispatcher with that response. An unsuccessful one runs UploadRejectedJob on the main
 * dispatcher. An exception during encoding, the API call, the response handling or a nested job
 * runs UploadErrorJob on main. The state field numbers the suspension points: 1 after the API
 * call, 2 after FileUploadJob, 3 after UploadRejectedJob and 4 after UploadErrorJob.
 */
package app.upload4;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.FeedbackApi;
import app.core4.LogModule;
import StringDecoder.StringDecoder;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class UploadCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final LoginViewModel uploader;
    public final String filePath;
    public final String mediaType;
    public final long fileSize;

    public UploadCheckJob(LoginViewModel uploader, String filePath, String mediaType, long fileSize, Continuation<? super UploadCheckJob> completion) {
        super(2, (Continuation) completion);
        this.uploader = uploader;
        this.filePath = filePath;
        this.mediaType = mediaType;
        this.fileSize = fileSize;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadCheckJob(uploader, filePath, mediaType, fileSize, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadCheckJob) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        LoginViewModel uploader = this.uploader;
        done: {
            Exception error;
            failed: {
                Object checkResult;
                // Resume at the suspension point recorded in state
                if (state != 0) {
                    if (state != 1) {
                        // States 2 and 3 resume after a nested job; a failure there is caught and
                        // sent to UploadErrorJob.
                        if (state != 2 && state != 3) {
                            if (state != 4) {
                                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            // A failure coming back from UploadErrorJob itself is not caught and
                            // goes to the caller.
                            ResultKt.throwOnFailure(obj);
                            break done;
                        }
                        try {
                            ResultKt.throwOnFailure(obj);
                            break done;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        ResultKt.throwOnFailure(obj);
                        // State 1 resumes with the result of uploadTmpFile, which then goes
                        // through the same response handling as a direct return.
                        checkResult = obj;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    // This check sits outside the try, so a failure passed to the first call goes
                    // to the caller instead of to UploadErrorJob.
                    ResultKt.throwOnFailure(obj);
                    try {
                        // Encoding happens before the service is fetched; any exception it throws
                        // goes to UploadErrorJob without a network call being made.
                        String encodedFile = LoginViewModel.encodeFile(uploader, new File(this.filePath));
                        FeedbackApi api = ServiceFactory.getService(FeedbackApi.class, true, true);
                        // The state is stored before the call so that a resume enters the state 1
                        // branch.
                        this.state = 1;
                        checkResult = api.uploadTmpFile(encodedFile, this);
                        if (checkResult == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    ApiResponse response = (ApiResponse) checkResult;
                    LogModule.INSTANCE.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("alseu  itrp") + response);
                    // Only a true success flag starts the PUT; false leads to UploadRejectedJob
                    // with the same response.
                    if (true == response.isSuccess()) {
                        String filePath = this.filePath;
                        String mediaType = this.mediaType;
                        long fileSize = this.fileSize;
                        this.state = 2;
                        // FileUploadJob runs on IO because it makes a blocking HTTP call; the
                        // check response goes with it and supplies the PUT URL and the filename.
                        Object uploadResult = BuildersKt.withContext(Dispatchers.getIO(), new FileUploadJob(uploader, response, filePath, mediaType, fileSize, null), this);
                        if (uploadResult == suspended) {
                            return suspended;
                        }
                        break done;
                    }
                    UploadRejectedJob rejectedJob = new UploadRejectedJob(this.uploader, response, this.mediaType, this.fileSize, null);
                    this.state = 3;
                    if (BuildersKt.withContext(Dispatchers.getMain(), rejectedJob, this) == suspended) {
                        return suspended;
                    }
                    break done;
                } catch (Exception e) {
                    // Casting, logging and synchronous failures from either nested job all end up
                    // here.
                    error = e;
                }
            }
            // UploadErrorJob receives the exception so that its message can be shown and tracked.
            UploadErrorJob errorJob = new UploadErrorJob(this.uploader, error, this.mediaType, this.fileSize, null);
            this.state = 4;
            if (BuildersKt.withContext(Dispatchers.getMain(), errorJob, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

}
