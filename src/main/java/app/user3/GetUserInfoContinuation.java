package app.user3;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The state UserInfoRepository.getUserInfo keeps across its one suspension (the api fetch): the
 * step (label), the resumed value (result) and the uid, user and repository saved before the call.
 * Resuming runs getUserInfo again with this continuation, which picks the saved state up.
 */
final class GetUserInfoContinuation extends ContinuationImpl {
    public final UserInfoRepository owner;
    public Object result;
    public int label;
    public UserInfo userInfo;
    public String uid;
    public UserInfoRepository repository;

    GetUserInfoContinuation(UserInfoRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells getUserInfo that this is a resume and not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.getUserInfo(null, this);
    }
}
