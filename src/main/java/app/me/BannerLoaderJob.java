/*
 * Coroutine body that fills four image views. It requests the top-three avatar list from UserApi,
 * then loads the current avatar held by the profile view model into the first view and the three
 * returned entries into the rest. The request may suspend; the label field records that, so the
 * resumed call goes straight to reading the response. Any failure is printed and ends the job. A
 * response that is not successful loads nothing, not even the current avatar.
 */
package app.me;

import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.api3.UserApi;
import api.FormBodyHolder;
import api.ApiResponse;
import api.gson.ServiceFactory;
import app.upload4.ProfileViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * 加载当前头像和前3个头像
 */
public final class BannerLoaderJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before the request and 1 after it; any other value reaches the default branch.
     */
    public int label;
    public final AvatarProfileFragment $fragment;
    public final ImageView $firstImage;
    public final ImageView $secondImage;
    public final ImageView $thirdImage;
    public final ImageView $fourthImage;

    public BannerLoaderJob(AvatarProfileFragment fragment, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, Continuation<? super BannerLoaderJob> completion) {
        super(2, (Continuation) completion);
        $fragment = fragment;
        $firstImage = iv1;
        $secondImage = iv2;
        $thirdImage = iv3;
        $fourthImage = iv4;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start gets a fresh instance with the same fragment and views, so label always
        // begins at 0.
        return (Continuation<Unit>) (Continuation) new BannerLoaderJob($fragment, $firstImage, $secondImage, $thirdImage, $fourthImage, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerLoaderJob) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        AvatarProfileFragment fragment = $fragment;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure($result);
                try {
                    UserApi userApi = (UserApi) ServiceFactory.getService(
                            UserApi.class, true, true);
                    // Set before the call so that a later resume enters case 1 with the response
                    // as $result.
                    this.label = 1;
                    $result = userApi.getAnchorAvatarTopThree(
                            FormBodyHolder.getEmptyFormBody(), this);
                    if ($result == suspendState) {
                        return suspendState;
                    }
                } catch (Exception e) {
                    // Only exceptions thrown before suspension land here. A failure delivered on
                    // resume is rethrown by throwOnFailure inside case 1's try.
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
                // fall through to case 1
            }
            case 1: {
                try {
                    ResultKt.throwOnFailure($result);
                    ApiResponse apiResponse = (ApiResponse) $result;
                    if (apiResponse.isSuccess()) {
                        JsonArray jsonArray = ((JsonObject) apiResponse.getData()).getAsJsonArray(StringDecoder.decode("teo_rhpet"));
                        ProfileViewModel profileViewModel = fragment.profileViewModel;
                        String avatarUrl = profileViewModel.avatarData.getValue();
                        // Views are loaded one by one, so a short array gives a partial result.
                        // With two entries the first three views load, get(2) throws, and the
                        // catch prints it while the fourth view keeps its old image. A missing key
                        // gives a null array, so only the first view loads.
                        AvatarProfileFragment.loadAvatarImage(fragment, $firstImage,
                                avatarUrl == null ? StringDecoder.decode("") : avatarUrl);
                        AvatarProfileFragment.loadAvatarImage(fragment, $secondImage,
                                jsonArray.get(0).getAsString());
                        AvatarProfileFragment.loadAvatarImage(fragment, $thirdImage,
                                jsonArray.get(1).getAsString());
                        AvatarProfileFragment.loadAvatarImage(fragment, $fourthImage,
                                jsonArray.get(2).getAsString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException(
                        StringDecoder.decode(
                                "c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
