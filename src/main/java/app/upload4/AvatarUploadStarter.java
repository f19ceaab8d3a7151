/*
 * Prepares an avatar for upload from a picked LocalMedia and hands the base64 result to
 * AvatarUploadCall. It applies a limit of 2097152 bytes (2 × 1024 × 1024): it uses the original
 * file if it is below the limit, or else the compressed copy if that exists as a file below the
 * limit. The upload then runs in a new coroutine on the view model's scope. Without a usable
 * string, the view model shows an error and a failure event is dispatched. Nothing here suspends,
 * so no label is kept.
 */
package app.upload4;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import app.analytics4.EventBuilder;
import app.live.ImageUtils;
import app.util7.UiHelper;
import app.util8.ComposeUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import log.api.Analytics;

public final class AvatarUploadStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadViewModel $this_uploadAvatar;
    public final LocalMedia $uploadMedia;
    public final String $uploadPath;

    public AvatarUploadStarter(UploadViewModel viewModel, LocalMedia uploadMedia, String uploadPath, Continuation<? super AvatarUploadStarter> continuation) {
        super(2, (Continuation) continuation);
        this.$this_uploadAvatar = viewModel;
        this.$uploadMedia = uploadMedia;
        this.$uploadPath = uploadPath;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AvatarUploadStarter(this.$this_uploadAvatar, this.$uploadMedia, this.$uploadPath, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AvatarUploadStarter) (Object) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UploadViewModel viewModel = this.$this_uploadAvatar;
        LocalMedia media = this.$uploadMedia;
        String encoded;
        if (media != null) {
            // only files below 2 MB are encoded
            if (media.getSize() < 2097152L) {
                encoded = ImageUtils.compressToBase64(UploadViewModel.getRealPath(media));
            } else {
                File file;
                // Example: a 5 MB original with a 1.5 MB compressed file is encoded from
                // getCompressPath. If the compressed copy is missing, not a file, or still 2 MB or
                // more, the size message is shown and nothing is encoded.
                if (media.isCompressed() && (file = new File(media.getCompressPath())).isFile() && file.length() < 2097152L) {
                    encoded = ImageUtils.compressToBase64(media.getCompressPath());
                } else {
                    viewModel.showResult(UiHelper.getString(com.prirerex.lite.vibe.app.R.string.q9_), null);
                    // Leaving encoded null here also leads into the failure branch below, so this
                    // case shows the size message and then the generic error as well.
                    encoded = null;
                }
            }
        } else {
            encoded = null;
        }
        // An empty string from compressToBase64 is treated the same as missing media or an
        // oversized file.
        if (encoded != null && encoded.length() != 0) {
            // The upload is launched on the scope obtained for the view model rather than awaited
            // here, so this coroutine returns before the request completes.
            StringDecoder.CoroutineLauncher.launch(ComposeUtils.getViewModelScope(viewModel), null, null, new AvatarUploadCall(encoded, this.$uploadPath, viewModel, null), 3);
        } else {
            viewModel.getErrorMessage().postValue(StringDecoder.StringDecoder.decode("pri rrcoe"));
            viewModel.showResult(StringDecoder.StringDecoder.decode("pri rrcoe"), null);
            EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("ittousre_faa_r_nvdpaea"));
            eventBuilder.putParam(StringDecoder.StringDecoder.decode("mgs"), StringDecoder.StringDecoder.decode("Ee:rrci orrrp."));
            Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
        }
        return Unit.INSTANCE;
    }
}
