/*
 * Holds the user being edited in the holder's live data and sends profile changes to the server.
 * Each updateProfile overload and updateUserInfo fill in nulls and reach postProfileUpdate. That
 * method sets loading, builds a form body plus a readable summary from the non-null fields, and
 * dispatches an analytics event. It then launches UserLogin with both in the scope obtained for
 * this view model. resolveMediaPath turns a picked image into base64 or reports a size error
 * through postError, which feeds errorMessage and the log.
 */
package app.upload4;

import android.os.Build;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;

import androidx.lifecycle.MutableLiveData;
import app.analytics4.EventBuilder;
import app.core4.Logger;
import app.dispatch2.ImageCaptureUtils;
import app.dispatch4.FieldAppender;
import app.live.ImageUtils;
import app.ui14.LiveDataHolder;
import app.util7.UiHelper;
import app.util8.AppUtils;
import kotlinx.coroutines.CoroutineScope;
import log.api.Analytics;

/**
 * The user live data comes from LiveDataHolder; the three getters below hand out that one object,
 * so a change seen through any of them is seen through all.
 */
public final class UserProfileViewModel2 extends LiveDataHolder<UserInfo> {
    /**
     * Filled only by postError, which uses postValue, so it may be called off the main thread.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Starts false; postProfileUpdate sets it true with setValue, which LiveData only allows on
     * the main thread.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<String> infoMessage = new MutableLiveData<>();
    public final MutableLiveData<PayInfo2> flowState = new MutableLiveData<>();

    /** The updated user the edit screens observe (the holder's live data). */
    public final MutableLiveData<UserInfo> getUserInfo() {
        return liveData;
    }

    /** The language screen's name for the same updated user. */
    public final MutableLiveData<UserInfo> getUpdatedUser() {
        return liveData;
    }

    /** The profile screen's name for the same updated user. */
    public final MutableLiveData<UserInfo> getData() {
        return liveData;
    }

    /**
     * The profile screen's update: the fields in {@link #postProfileUpdate}'s order, a null one is
     * left out of the request; the fields after the given ones are left out too.
     */
    public final void updateProfile(String nickname, String birth) {
        updateProfile(nickname, birth, null);
    }

    public final void updateProfile(String nickname, String birth, String gender) {
        // Chains down: two arguments add a null gender, three add nulls for the five later fields.
        // So updateProfile("Ann", null) sends a form holding only the nickname field.
        updateProfile(nickname, birth, gender, null, null, null, null, null);
    }

    public final void updateProfile(String nickname, String birth, String gender, String portrait,
                                    String languageTag, String interest, String hobby, String careerEmotion) {
        // A mask of 0 clears nothing, and otherTags and the profile-complete flag are always null
        // on this path, so they are never sent from here.
        postProfileUpdate(this, nickname, birth, gender, portrait, languageTag, interest, hobby, careerEmotion,
                null, null, 0);
    }

    /**
     * An interviewee's newly uploaded picture becomes the profile portrait (the profile update with
     * only the portrait set). The picture's item id is not sent: no request in the tree takes it.
     */
    public final void submitProfilePhoto(String imageUrl, String photoId) {
        updateProfile(null, null, null, imageUrl, null, null, null, null);
    }

    /**
     * The sign-up flow's profile step (AvatarUploadActivity sends 1 once the avatar is up): the
     * profile update with only the profile-complete flag, set to the step. The tree names
     * no other Integer field this step could be.
     */
    public final void updateUserInfo(int step) {
        // Every string field is null and the mask is 0, so the form carries one field; step 1 is
        // sent as the text "1".
        postProfileUpdate(this, null, null, null, null, null, null, null, null, null, step, 0);
    }

    /** Reloads the signed-in user, as the app's other screens do after a change. */
    public final void refreshUserInfo() {
        app.svga.CommonUtils.refreshUserInfo();
    }

    public static void launchRequest(UserProfileViewModel2 viewModel, String scene, String completion) {
        String empty = StringDecoder.StringDecoder.decode("");

        // The request runs in the scope obtained for this view model, the same way
        // postProfileUpdate and reportUsers launch their work.
        CoroutineScope scope = AppUtils.getViewModelScope(viewModel);
        app.core.CoroutineLauncher.launch(scope, null, null, new LoadAndPost(scene, empty, viewModel, completion, null), 3);
    }

    public static void postProfileUpdate(UserProfileViewModel2 viewModel,
                                         String nickname,
                                         String birth,
                                         String gender,
                                         String portrait,
                                         String languageTag,
                                         String interest,
                                         String hobby,
                                         String careerEmotion,
                                         String otherTags,
                                         Integer isProfileComplete,
                                         int defaultMask) {
        // Each set bit in defaultMask drops the matching argument before anything is sent; for
        // example, a mask of 0x11 nulls nickname and portrait even if values were passed. Every
        // caller in this class passes 0.
        if ((defaultMask & 1) != 0) nickname = null;
        if ((defaultMask & 2) != 0) birth = null;
        if ((defaultMask & 4) != 0) gender = null;
        if ((defaultMask & 0x10) != 0) portrait = null;
        if ((defaultMask & 0x20) != 0) languageTag = null;
        if ((defaultMask & 0x40) != 0) interest = null;
        if ((defaultMask & 0x100) != 0) hobby = null;
        if ((defaultMask & 0x200) != 0) careerEmotion = null;
        if ((defaultMask & 0x400) != 0) otherTags = null;
        if ((defaultMask & 0x800) != 0) isProfileComplete = null;

        // Loading turns on before the form is built; nothing in this method sets it back to false.
        viewModel.loading.setValue(Boolean.TRUE);
        FormBody.Builder formBuilder = new FormBody.Builder();
        // For every field that is sent, the summary gets a label followed by the value, with ","
        // given to FieldAppender as the separator. It travels to UserLogin alongside the form.
        StringBuilder paramSummary = new StringBuilder();

        // Only null skips a field; an empty string is still added to both the form and the
        // summary. Fields are always added in this fixed order.
        if (nickname != null) {
            String paramName = StringDecoder.StringDecoder.decode("nikmacen");
            formBuilder.add(paramName, nickname);
            paramSummary.append(StringDecoder.StringDecoder.decode("n:ikmacen"));
            FieldAppender.append(paramSummary, nickname, ",");
        }

        if (birth != null) {
            String paramName = StringDecoder.StringDecoder.decode("bitadryh");
            formBuilder.add(paramName, birth);
            paramSummary.append(StringDecoder.StringDecoder.decode("b:itadryh"));
            FieldAppender.append(paramSummary, birth, ",");
        }

        if (gender != null) {
            String paramName = StringDecoder.StringDecoder.decode("gneerd");
            formBuilder.add(paramName, gender);
            paramSummary.append(StringDecoder.StringDecoder.decode("gender:"));
            FieldAppender.append(paramSummary, gender, ",");
        }

        if (portrait != null) {
            String paramName = StringDecoder.StringDecoder.decode("isnesettr");
            formBuilder.add(paramName, portrait);
            paramSummary.append(StringDecoder.StringDecoder.decode("ist:ternse"));
            FieldAppender.append(paramSummary, portrait, ",");
        }

        if (languageTag != null) {
            String paramName = StringDecoder.StringDecoder.decode("sua_slgegnya");
            formBuilder.add(paramName, languageTag);
            paramSummary.append(StringDecoder.StringDecoder.decode("sulyeg:_gnsaa"));
            FieldAppender.append(paramSummary, languageTag, ",");
        }

        if (interest != null) {
            String paramName = StringDecoder.StringDecoder.decode("irton");
            formBuilder.add(paramName, interest);
            paramSummary.append(StringDecoder.StringDecoder.decode("iton:r"));
            FieldAppender.append(paramSummary, interest, ",");
        }

        if (hobby != null) {
            String paramName = StringDecoder.StringDecoder.decode("poinosersf");
            formBuilder.add(paramName, hobby);
            paramSummary.append(StringDecoder.StringDecoder.decode("possi:foner"));
            FieldAppender.append(paramSummary, hobby, ",");
        }

        if (careerEmotion != null) {
            String paramName = StringDecoder.StringDecoder.decode("endcituoa");
            formBuilder.add(paramName, careerEmotion);
            paramSummary.append(StringDecoder.StringDecoder.decode("eno:utadic"));
            FieldAppender.append(paramSummary, careerEmotion, ",");
        }

        if (otherTags != null) {
            String paramName = StringDecoder.StringDecoder.decode("lagganeu");
            formBuilder.add(paramName, otherTags);
            paramSummary.append(StringDecoder.StringDecoder.decode("l:agganeu"));
            FieldAppender.append(paramSummary, otherTags, ",");
        }

        if (isProfileComplete != null) {
            // The Integer is unboxed once, sent as its decimal text, and handed to the summary as
            // an int.
            int flagValue = isProfileComplete.intValue();
            String paramName = StringDecoder.StringDecoder.decode("icsmntp_ooei_lfe");
            formBuilder.add(paramName, String.valueOf(flagValue));
            paramSummary.append(StringDecoder.StringDecoder.decode("ic:o_loietsfpmne_"));

            FieldAppender.append(paramSummary, flagValue, ",");
        }

        // The event is dispatched once per call, before the launch, whatever fields are set, even
        // when the form ends up empty.
        String eventName = StringDecoder.StringDecoder.decode("ienoasfv_");
        Analytics.EventDispatcher.dispatch(new EventBuilder(eventName), false, 3);

        CoroutineScope scope = AppUtils.getViewModelScope(viewModel);
        // UserLogin receives the builder itself rather than a built body, together with the
        // summary and the view model.
        app.core.CoroutineLauncher.launch(scope, null, null, new UserLogin(formBuilder, viewModel, paramSummary, null), 3);
    }

    /**
     * Returns null when media is null or no usable file is small enough; in the size-error cases
     * errorMessage also gets the size message.
     */
    public static final String resolveMediaPath(UserProfileViewModel2 viewModel, LocalMedia media) {
        String base64 = null;
        if (media != null) {
            long size = media.getSize();
            // media below 2 MB is encoded directly
            if (size < 2097152L) {
                String rawPath;
                // Path priority: a cropped image wins. On API 29 and later the copy path is tried
                // first, falling back to the real path when it is null. Older devices use the
                // plain path.
                if (media.isCut()) {
                    rawPath = media.getCutPath();
                } else if (Build.VERSION.SDK_INT >= 29) {
                    String androidQPath = media.getAndroidQToPath();
                    if (androidQPath == null) {
                        androidQPath = media.getRealPath();
                    }
                    rawPath = androidQPath;
                } else {
                    rawPath = media.getPath();
                }
                base64 = ImageUtils.compressToBase64(rawPath);
            } else if (media.isCompressed()) {
                File file = new File(media.getCompressPath());
                if (file.isFile() && file.length() < 2097152L) {
                    base64 = ImageUtils.compressToBase64(media.getCompressPath());
                } else {
                    String error = UiHelper.getString4(R.string.q9_);
                    viewModel.postError(error);
                }
            } else {
                // Large and never compressed: no encoding is attempted.
                String error = UiHelper.getString4(R.string.q9_);
                viewModel.postError(error);
            }
        }
        return base64;
    }

    /**
     * The status argument must be non-null because toString is called on it directly.
     */
    public static final void reportEvent(UserProfileViewModel2 viewModel, Integer status, String message, String context) {
        String eventName = StringDecoder.StringDecoder.decode("iemrare_loinffcs_ino_kb_ccs");
        EventBuilder event = new EventBuilder(eventName);

        String statusKey = StringDecoder.StringDecoder.decode("sautst");
        String statusValue = status.toString();
        if (statusValue == null) statusValue = StringDecoder.StringDecoder.decode("0");
        String messageKey = "mgs";
        // The status and message pairs go in through putParams, then the context value is added
        // with its own key before the single dispatch.
        app.eventparams.EventParams.putParams(event, statusKey, statusValue, messageKey, message);

        String contextKey = StringDecoder.StringDecoder.decode("un_eioadftp");
        event.put(contextKey, context);

        Analytics.EventDispatcher.dispatch(event, false, 3);
    }

    public final void postError(String raw) {
        String message = raw;
        // A null message is replaced by a string resource for the screen, but the log line below
        // still appends the original raw value, so it shows "null".
        if (message == null) {
            message = UiHelper.getString4(R.string.qxy);
        }
        this.errorMessage.postValue(message);
        String tag = StringDecoder.StringDecoder.decode("UedoUalepeMrtds");
        String payload = StringDecoder.StringDecoder.decode("eg orrs =mr ") + raw;
        Logger.INSTANCE.e(tag, payload);
    }

    public final void reportUsers(String userId) {
        // The single id is wrapped in an immutable one-element list because JoinAndFetch takes a
        // list.
        List<String> ids = Collections.singletonList(userId);
        CoroutineScope scope = AppUtils.getViewModelScope(this);
        app.core.CoroutineLauncher.launch(scope, null, null, new JoinAndFetch(ids, this, null), 3);
    }
}
