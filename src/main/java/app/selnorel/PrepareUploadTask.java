/*
 * Checks a picked media file's path and size, then either starts its upload or reports that the
 * file is too large. It is a Kotlin coroutine body written out as a state machine. An empty path
 * only closes the controller's loading dialog and resets its upload state. A file below the size
 * limit is shown through the controller and uploaded by a separate coroutine on the IO dispatcher,
 * which reports into the controller's upload status. A larger file switches to the main dispatcher
 * to run the nested notice, which shows the size in a toast and does the same dismissal and reset.
 */
package app.selnorel;

import kotlin.ResultKt;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

/**
 * Coroutine lambda that takes a scope and a continuation. The fields below are captured at
 * construction, and create copies them into each new instance.
 */
public final class PrepareUploadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the first run, and 1 after suspending in
     * withContext for the size notice.
     */
    public int label;
    public final String path;
    public final MediaAttachController controller;
    public final LocalMedia media;

    public PrepareUploadTask(MediaAttachController controller, LocalMedia media, String path, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.path = path;
        this.controller = controller;
        this.media = media;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a fresh instance with the same captured values, so each invocation starts from
        // label 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PrepareUploadTask(controller, media, path, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the new instance directly, with Unit as the initial result.
        return ((PrepareUploadTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Label 1 means the notice already ran on the main dispatcher, so resuming only rethrows a
        // failure from it and finishes. Any other label throws IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            String path = this.path;
            MediaAttachController controller = this.controller;
            // A null path and an empty path are treated alike, and nothing is uploaded.
            if (path == null || path.length() == 0) {
                controller.getLoadingDialog().dismiss();
                controller.resetUpload();
                return kotlin.Unit.INSTANCE;
            }
            File file = new File(path);
            // File.length returns 0 for a path that does not exist, so such a path passes the size
            // check below.
            long length = file.length();
            // Files under 20 MB are uploaded, larger ones are rejected
            if (length < 20971520L) {
                try {
                    // Exceptions from showing the media or launching the upload are logged, and the
                    // loading dialog is dismissed and the upload state reset. The task still completes normally.
                    MediaAttachController.showLocalMedia(controller, path, media);
                    LifecycleCoroutineScope scope = lifecycleext.LifecycleScopes.lifecycleScope(controller.owner);
                    MutableLiveData<UploadStatus> uploadStatus = controller.uploadStatus;
                    // The upload is launched without waiting for it, so this task returns right
                    // after starting it. The upload runs on the IO dispatcher and writes into the
                    // controller's upload status.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new mediaupload.UploadTask(file, uploadStatus, null), 2);
                } catch (Exception e) {
                    app.core4.Logger logger = app.core4.Logger.INSTANCE;
                    String tag = StringDecoder.StringDecoder.decode("UdoanloorerlCateMdlip");
                    logging.LogHelper.logError("fAUrttdaS Mtrdrnorsapevao :loe", new StringBuilder(), e, logger, tag);
                    controller.getLoadingDialog().dismiss();
                    controller.resetUpload();
                }
                return kotlin.Unit.INSTANCE;
            }
            kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = (kotlinx.coroutines.scheduling.DefaultScheduler) kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
            FileTooLargeNotice notice = new FileTooLargeNotice(length, controller, null);
            // Set before suspending, so a resume enters the label 1 branch instead of repeating
            // the checks.
            this.label = 1;
            // If withContext suspends, COROUTINE_SUSPENDED goes back to the caller and the task is
            // later resumed through invokeSuspend. Otherwise it falls through and finishes.
            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, notice, this) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The caller runs this on the main dispatcher, where it shows a toast and dismisses the
     * loading dialog. It never suspends, so it keeps no label.
     */
    public static final class FileTooLargeNotice extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final long fileSize;
        public final MediaAttachController controller;

        public FileTooLargeNotice(long fileSize, MediaAttachController controller, kotlin.coroutines.Continuation<? super FileTooLargeNotice> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.fileSize = fileSize;
            this.controller = controller;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> continuation) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FileTooLargeNotice(fileSize, controller, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((FileTooLargeNotice) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // The message is a string resource followed by a comma and then the size.
            StringBuilder builder = new StringBuilder().append(mediaupload.ResourceStrings.getString(com.prirerex.lite.vibe.app.R.string.q9_))
                    .append(',');
            long unit = 1024;
            // Size in megabytes
            String message = internalcoroutines.StringBuilders.appendLongAndChar(builder, fileSize / (unit * unit), 'M');
            kotlin.Lazy toastInstance = commonutil.Toasts.lazyInstance;
            commonutil.Toasts.show(message);
            MediaAttachController controller = this.controller;
            // This is the same cleanup as the empty-path and failure branches, and it leaves the
            // controller ready for another pick.
            controller.getLoadingDialog().dismiss();
            controller.resetUpload();
            return kotlin.Unit.INSTANCE;
        }
    }
}
