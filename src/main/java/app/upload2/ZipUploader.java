/*
 * Runs the feedback upload in two suspending steps. It first calls FeedbackUploader.uploadFeedback
 * with the URL, a generated zip name and three id strings. If that returns a non-empty string, it
 * zips and uploads the given paths through ZipUploadContinuation. zipAndUpload is written as an
 * explicit state machine: ZipUploadStateMachine holds the arguments across the first suspension,
 * and its label chooses where to continue. The final result is the string from the zip step, or a
 * decoded fallback when the first call returns an empty string.
 */
package app.upload2;

import kotlin.ResultKt;

import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.util.List;
import java.util.UUID;

public final class ZipUploader {
    /**
     * Shared instance; the class holds no state of its own.
     */
    public static final ZipUploader INSTANCE = new ZipUploader();
    /**
     * Log tag used here and by ZipUploadContinuation.
     */
    public static final String TAG = "GE#".concat(StringDecoder.decode("UgapitlooLlUd"));

    public final Object zipAndUpload(Context context, String url, List<String> paths, String activityFirstPageName, String currentViewClass, String traceId, Continuation<? super String> continuation) {
        // Holds the locals of this suspending call across its suspension points
        final class ZipUploadStateMachine extends ContinuationImpl {
            /**
             * Each field is named for the ZipUploadContinuation parameter it feeds: appKey holds
             * activityFirstPageName, traceId holds currentViewClass and userId holds the traceId
             * argument.
             */
            public String traceId;
            public int label;
            public Object result;
            public Context context;
            public List paths;
            public String appKey;
            public String userId;
            public String zipName;

            public ZipUploadStateMachine(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // Setting the sign bit marks this object as resuming, so the call below reuses it.
                // The null arguments are never read, because case 1 restores them from fields and
                // case 2 returns directly.
                this.label |= Integer.MIN_VALUE;
                return ZipUploader.this.zipAndUpload(null, null, null, null, null, null, this);
            }
        }
        ZipUploadStateMachine stateMachine;
        // Only a resuming state machine with the sign bit set is reused, and the bit is cleared;
        // any other continuation gets a new wrapper.
        if ((continuation instanceof ZipUploadStateMachine) && (((ZipUploadStateMachine) continuation).label & Integer.MIN_VALUE) != 0) {
            stateMachine = (ZipUploadStateMachine) continuation;
            stateMachine.label -= Integer.MIN_VALUE;
        } else {
            stateMachine = new ZipUploadStateMachine(continuation);
        }
        Object object = stateMachine.result;
        CoroutineSingletons suspendBoilerplatePassed = CoroutineSingletons.COROUTINE_SUSPENDED;
        String zipName;
        switch (stateMachine.label) {
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            case 0:
                ResultKt.throwOnFailure(object);
                zipName = unnamed.MiscUtils.concat(UUID.randomUUID().toString(), ".zip");
                FeedbackUploader feedbackUploader = FeedbackUploader.instance;
                stateMachine.context = context;
                stateMachine.paths = paths;
                stateMachine.appKey = activityFirstPageName;
                stateMachine.traceId = currentViewClass;
                stateMachine.userId = traceId;
                stateMachine.zipName = zipName;
                stateMachine.label = 1;
                // Arguments are saved and label is set to 1 before the call, so a suspended
                // uploadFeedback resumes in case 1.
                object = feedbackUploader.uploadFeedback(url, zipName, activityFirstPageName, currentViewClass, traceId, stateMachine);
                if (object == suspendBoilerplatePassed) {
                    return suspendBoilerplatePassed;
                }
                break;
            case 1:
                // Case 1 restores every argument from the fields, then checks the result for
                // failure.
                zipName = stateMachine.zipName;
                traceId = stateMachine.userId;
                currentViewClass = stateMachine.traceId;
                activityFirstPageName = stateMachine.appKey;
                paths = (List) stateMachine.paths;
                context = stateMachine.context;
                ResultKt.throwOnFailure(object);
                break;
            case 2:
                // Case 2 resumes after the zip step and returns its string as the final result.
                ResultKt.throwOnFailure(object);
                return object;
        }
        String uploadResult = (String) object;
        // An empty first-step result ends the call without zipping.
        if (uploadResult.length() == 0) {
            return StringDecoder.decode("");
        }
        File externalFilesDir = context.getExternalFilesDir(null);
        // The archive goes in the app's external files directory under the generated name, as in
        // <dir>/<uuid>.zip.
        String zipFilePath = new File(externalFilesDir + File.separator, zipName).getAbsolutePath();
        CoroutineDispatcher io = Dispatchers.getIO();
        ZipUploadContinuation zipUploadContinuation = new ZipUploadContinuation(paths, zipFilePath, uploadResult, activityFirstPageName, currentViewClass, traceId, zipName, null);
        // The saved fields are cleared before the last suspension, since case 2 no longer reads
        // them.
        stateMachine.context = null;
        stateMachine.paths = null;
        stateMachine.appKey = null;
        stateMachine.traceId = null;
        stateMachine.userId = null;
        stateMachine.zipName = null;
        stateMachine.label = 2;
        // The withContext result is returned at once when it completes without suspending;
        // otherwise the coroutine resumes in case 2.
        Object s2 = StringDecoder.withContext(io, zipUploadContinuation, stateMachine);
        if (s2 == suspendBoilerplatePassed) {
            return suspendBoilerplatePassed;
        }
        return s2;
    }
}
