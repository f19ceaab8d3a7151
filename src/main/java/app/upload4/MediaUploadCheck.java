/*
 * Like CheckedMediaUpload, it tries putFileToUrl with the check response and branches on the
 * result. On success, though, it launches a ListResponse coroutine on the main dispatcher in the
 * view model's scope instead of calling the view model directly. On failure it switches to IO and
 * awaits MediaUploadFailure with filePath. Label 0 does the work, and label 1 only rethrows a
 * failed result from the fallback.
 */
package app.upload4;

import androidx.lifecycle.ViewModelKt;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.luck.picture.lib.entity.LocalMedia;

import api.ApiResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class MediaUploadCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String            mimeType;
    public final ApiResponse<CheckUpload>  dateResponse;
    public final LocalMedia        mediaFile;
    public final String            filePath;
    public int label;

    public final UploadViewModel viewModel;
    public MediaUploadCheck(UploadViewModel uploadViewModel, ApiResponse<CheckUpload> response, String name, LocalMedia localMedia, String path, Continuation<? super MediaUploadCheck> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = uploadViewModel;
        this.dateResponse = response;
        this.mimeType = name;
        this.mediaFile = localMedia;
        this.filePath = path;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MediaUploadCheck(this.viewModel, this.dateResponse, this.mimeType, this.mediaFile, this.filePath, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaUploadCheck) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            CheckUpload data = this.dateResponse.getData();
            // mimeType is passed as the third argument to putFileToUrl, the same position
            // CheckedMediaUpload uses for its name.
            if (UploadViewModel.putFileToUrl(viewModel, data, mimeType)) {
                // launch does not suspend, so this coroutine completes without waiting for
                // ListResponse, and ListResponse's outcome does not come back here.
                StringDecoder.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), null, new ListResponse(mediaFile, viewModel, null), 2);
            } else {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // filePath becomes MediaUploadFailure's workInfo, which it uses as the analytics
                // event name.
                MediaUploadFailure mediaUploadFailure = new MediaUploadFailure(viewModel, filePath, null);
                // Set before withContext so that resumption enters the i == 1 branch instead of
                // retrying the upload.
                label = 1;
                if (BuildersKt.withContext(dispatcher, mediaUploadFailure, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
