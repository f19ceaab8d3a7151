/*
 * Continuation used by UserInfoRepository.getUserInfo, whose fields hold the repository, uid and
 * user info across a suspension. On resumption it stores the delivered value, sets the sign bit of
 * label and calls getUserInfo again on owner. That call passes null as the uid and this object as
 * the continuation.
 */
package app.user3;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public UserInfoRepository repository;

  public String uid;

  public UserInfo userInfo;

  public int label;

  public final UserInfoRepository owner;

  public ResumeContinuation(UserInfoRepository paramUserInfoRepository, kotlin.coroutines.Continuation<? super ResumeContinuation> paramContinuation) {
    super((kotlin.coroutines.Continuation) paramContinuation);
    this.owner = paramUserInfoRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    this.label |= Integer.MIN_VALUE;
    return this.owner.getUserInfo((String)null, this);
  }
}
