/*
 * Runs as a coroutine that sends a base64 avatar image and a save path to the account service,
 * then reports the outcome through the UploadViewModel and an analytics event. invokeSuspend is a
 * two-state machine on label: state 0 starts updateAvatar and may suspend, and state 1 resumes
 * with its result. An exception from building the call, from the call itself or from reading the
 * response is held in one error variable. A shared branch at the end then posts a message and
 * dispatches a failure event, so the exception never escapes the coroutine.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.UploadAvatarModel;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.analytics4.EventBuilder;
import app.api3.AccountApi2;
import app.user3.UserManager;
import app.util7.UiHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import log.api.Analytics;

public final class AvatarUploadCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $base64img;
    public final String $savePath;
    public final UploadViewModel $this_uploadAvatar;
    /**
     * Records where invokeSuspend resumes: 0 before the request, and 1 after updateAvatar has
     * suspended and resumed.
     */
    public int label;

    public AvatarUploadCall(String str, String str3, UploadViewModel uploadViewModel, Continuation<? super AvatarUploadCall> continuation) {
        super(2, (Continuation) continuation);
        this.$base64img = str;
        this.$savePath = str3;
        this.$this_uploadAvatar = uploadViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a new instance with the same captured arguments, so every run starts
        // with label 0.
        return (Continuation<Unit>) (Continuation) new AvatarUploadCall(this.$base64img, this.$savePath, this.$this_uploadAvatar, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AvatarUploadCall) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        UploadViewModel viewModel = this.$this_uploadAvatar;
        Exception error = null;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            try {
                AccountApi2 accountApi = ServiceFactory.getService(AccountApi2.class, true, false);
                UserManager.instance.getClass();
                String userKey = UserManager.store.getToken();
                String str = this.$base64img;
                String str2 = this.$savePath;
                // Set before the call, so that if updateAvatar suspends, the next invokeSuspend
                // enters the i == 1 branch with the response in obj.
                this.label = 1;
                obj = accountApi.updateAvatar(userKey, str, str2, this);
                // COROUTINE_SUSPENDED means the response arrives later by resumption. Any other
                // value is already the response, and execution falls through to the handling
                // below.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                error = e;
            }
        } else if (i == 1) {
            try {
                // On resumption obj wraps the call's result. A failed request is rethrown here and
                // stored in error, so the shared failure branch handles it.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                error = e;
            }
        } else {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (error == null) {
            try {
                ApiResponse apiResponse3 = (ApiResponse) obj;
                // Success needs both a successful response and a non-empty avatar URL. A
                // successful response with an empty URL takes the else branch and is reported like
                // a server error. If getData() returns null, the dereference throws, and the catch
                // below routes it to the failure path.
                if (apiResponse3.isSuccess() && ((UploadAvatarModel) apiResponse3.getData()).getAvatarUrl().length() > 0) {
                    String avatarUrl = ((UploadAvatarModel) apiResponse3.getData()).getAvatarUrl();
                    // sourcePath is replaced only when the response carries a non-empty
                    // picture-check result; otherwise its earlier value stays.
                    if (((UploadAvatarModel) apiResponse3.getData()).getCheckPicRsp().length() > 0) {
                        viewModel.sourcePath = ((UploadAvatarModel) apiResponse3.getData()).toJsonString();
                    }
                    // The new URL goes both to observers of pathLiveData and to UserManager, so
                    // later reads of the user's avatar see it.
                    viewModel.pathLiveData.postValue(avatarUrl);
                    UserManager.instance.getClass();
                    UserManager.updateAvatar(avatarUrl);
                    EventBuilder builder = new EventBuilder(StringDecoder.StringDecoder.decode("ittousre_faa_r_nvdpaea"));
                    builder.putParam(StringDecoder.StringDecoder.decode("mgs"), StringDecoder.StringDecoder.decode("Scu"));
                    builder.putParam(StringDecoder.StringDecoder.decode("arularav_t"), avatarUrl);
                    Analytics.EventDispatcher.dispatch(builder, false, 3);
                } else {
                    String msg = apiResponse3.getMsg();
                    viewModel.getErrorMessage().postValue(msg);
                    // If the server sends no message, the user sees a localized fallback string,
                    // while getErrorMessage() still receives the raw, possibly null, message.
                    viewModel.messageLiveData.postValue(msg == null ? UiHelper.getString(com.prirerex.lite.vibe.app.R.string.qxy) : msg);
                    EventBuilder builder = new EventBuilder(StringDecoder.StringDecoder.decode("ittousre_faa_r_nvdpaea"));
                    builder.putParam(StringDecoder.StringDecoder.decode("mgs"), StringDecoder.StringDecoder.decode("Er:r").concat(msg == null ? StringDecoder.StringDecoder.decode("") : msg));
                    Analytics.EventDispatcher.dispatch(builder, false, 3);
                }
            } catch (Exception e) {
                error = e;
            }
        }
        // Reached for exceptions from any earlier stage. A null exception message falls back to
        // the same localized string used for a null server message.
        if (error != null) {
            String message = error.getMessage();
            viewModel.messageLiveData.postValue(message == null ? UiHelper.getString(com.prirerex.lite.vibe.app.R.string.qxy) : message);
            EventBuilder builder = new EventBuilder(StringDecoder.StringDecoder.decode("ittousre_faa_r_nvdpaea"));
            String key = StringDecoder.StringDecoder.decode("mgs");
            String prefix = StringDecoder.StringDecoder.decode("Er:r");
            String message2 = error.getMessage();
            builder.putParam(key, prefix.concat(message2 == null ? StringDecoder.StringDecoder.decode("") : message2));
            Analytics.EventDispatcher.dispatch(builder, false, 3);
        }
        return Unit.INSTANCE;
    }
}
