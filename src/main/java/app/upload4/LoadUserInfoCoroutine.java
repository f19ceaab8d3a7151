/*
 * Loads a user's profile in up to three suspending steps and posts it to the
 * UserProfileViewModel's liveData. When forceRefresh is set, it first reads getUserInfo from
 * UserRepository2 and posts that value if it is non-null. It then always calls loadUserInfo with
 * includeLive and posts that result after filling in its live id. If loadInterestTags is set and
 * the loaded user has interest tags, a TagCountSaver runs on the IO dispatcher as the last step.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;

import app.selnorel.TagCountSaver;
import app.logging.LogFormat;
import app.user3.UserRepository2;

import java.util.List;

public final class LoadUserInfoCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 at start, 1 waiting on getUserInfo, 2 waiting on loadUserInfo, 3 waiting on the tag save.
     */
    public int state;
    public final boolean forceRefresh;
    public final String userId;
    public final boolean includeLive;
    public final UserProfileViewModel viewModel;
    public final boolean loadInterestTags;

    public LoadUserInfoCoroutine(boolean forceRefresh, String userId, boolean includeLive, UserProfileViewModel viewModel, boolean loadInterestTags, kotlin.coroutines.Continuation<? super LoadUserInfoCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.forceRefresh = forceRefresh;
        this.userId = userId;
        this.includeLive = includeLive;
        this.viewModel = viewModel;
        this.loadInterestTags = loadInterestTags;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadUserInfoCoroutine(this.forceRefresh, this.userId, this.includeLive, this.viewModel, this.loadInterestTags, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadUserInfoCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        UserProfileViewModel viewModel = this.viewModel;
        String userId = this.userId;
        // The labeled blocks route control: break cached skips posting the first result, and break
        // fetched skips issuing loadUserInfo again when resuming in state 2.
        fetched: {
            cached: {
                switch (this.state) {
                    case 0:
                        kotlin.ResultKt.throwOnFailure(result);
                        // Without forceRefresh the getUserInfo step is skipped and the block goes
                        // straight to loadUserInfo.
                        if (!this.forceRefresh) {
                            break cached;
                        }
                        UserRepository2 repository = UserRepository2.instance;
                        this.state = 1;
                        result = repository.getUserInfo(userId, this);
                        if (result == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        kotlin.ResultKt.throwOnFailure(result);
                        break;
                    case 2:
                        kotlin.ResultKt.throwOnFailure(result);
                        break fetched;
                    case 3:
                        kotlin.ResultKt.throwOnFailure(result);
                        // Once the tag save resumes there is nothing left to do.
                        return kotlin.Unit.INSTANCE;
                    default:
                        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }

                UserInfo cachedInfo = (UserInfo) result;
                // A null from getUserInfo posts nothing, but the block still goes on to
                // loadUserInfo.
                if (cachedInfo != null) {
                    viewModel.liveData.postValue(cachedInfo);
                }
            }

            String tag = StringDecoder.StringDecoder.decode("UVoMenIsfr");
            LogFormat.appendAndLog("greUe1soWkrNtet ", new StringBuilder(), userId, tag);

            UserRepository2 repository = UserRepository2.instance;
            String scene = StringDecoder.StringDecoder.decode("h_poohweegmsa");
            // With forceRefresh, liveData can receive two values in one run: first the getUserInfo
            // result, then the one loaded here.
            this.state = 2;
            result = repository.loadUserInfo(userId, scene, this.includeLive, this);
            if (result == suspended) {
                return suspended;
            }
        }

        UserInfo userInfo = (UserInfo) result;
        // A null loadUserInfo result posts nothing and skips the tag save, so any value posted
        // from getUserInfo stays in place.
        if (userInfo != null) {
            LiveChannelInfo liveChannelInfo = userInfo.getLiveChannelInfo();
            String liveId;
            // The live id comes from the live channel info only when both the info and its id are
            // non-null; otherwise a StringDecoder default is used.
            if (liveChannelInfo == null || (liveId = liveChannelInfo.getLiveId()) == null) {
                liveId = StringDecoder.StringDecoder.decode("");
            }
            // The live id is set on the object before it is posted, so observers receive it
            // already filled in.
            userInfo.setLiveId(liveId);
            viewModel.liveData.postValue(userInfo);
            if (this.loadInterestTags) {
                List<String> interestTags = userInfo.getInterestTags();
                if (interestTags != null) {
                    this.state = 3;
                    // TagCountSaver gets the tag list and a null continuation and runs on
                    // Dispatchers.IO; state 3 is set first so that a suspended save resumes in
                    // case 3.
                    Object res = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new TagCountSaver(interestTags, null), this);
                    if ((res != suspended ? kotlin.Unit.INSTANCE : res) == suspended) {
                        return suspended;
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
