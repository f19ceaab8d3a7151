/*
 * Loads a visited user's info in two steps and pushes each result into userInfoLiveData, so
 * observers may see two updates per load. The first result is published as is. The second has its
 * live channel id copied into liveId before it is published. invokeSuspend has three states: 0
 * starts getUserInfo, 1 resumes after it and starts loadUserInfo, and 2 resumes after
 * loadUserInfo. States 0 and 1 share the code that handles the first result.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;

import app.user3.UserRepository2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LiveUserInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $visitId;
    public final ContentViewModel $this_loadBaseInfo;
    public int label;

    public LiveUserInfoLoader(String str, ContentViewModel contentViewModel, Continuation<? super LiveUserInfoLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$visitId = str;
        this.$this_loadBaseInfo = contentViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LiveUserInfoLoader(this.$visitId, this.$this_loadBaseInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveUserInfoLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            UserRepository2 instance = UserRepository2.instance;
            String str = this.$visitId;
            // Set before the first call so that a suspension resumes in the i == 1 branch with the
            // first result in obj.
            this.label = 1;
            obj = instance.getUserInfo(str, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 2) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // first the basic user info, then the full one with live channel data
        if (i != 2) {
            // A fresh run that did not suspend and a label-1 resumption both arrive here with the
            // first result in obj; label 2 skips to the final handling.
            UserInfo user2 = (UserInfo) obj;
            // A null first result is not published, but the second load still runs.
            if (user2 != null) {
                this.$this_loadBaseInfo.userInfoLiveData.tc(user2);
            }
            UserRepository2 instance2 = UserRepository2.instance;
            // Set before loadUserInfo so that resumption lands in the i == 2 branch and goes
            // straight to handling the second result.
            this.label = 2;
            obj = instance2.loadUserInfo(this.$visitId, StringDecoder.StringDecoder.decode(""), false, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        UserInfo user3 = (UserInfo) obj;
        if (user3 != null) {
            String liveId;
            LiveChannelInfo liveChannelInfo = user3.getLiveChannelInfo();
            // A missing channel and a null live id both fall back to the same default string, so
            // setLiveId is always given a non-null value.
            if (liveChannelInfo == null || (liveId = liveChannelInfo.getLiveId()) == null) {
                liveId = StringDecoder.StringDecoder.decode("");
            }
            user3.setLiveId(liveId);
            this.$this_loadBaseInfo.userInfoLiveData.tc(user3);
        }
        return Unit.INSTANCE;
    }
}
