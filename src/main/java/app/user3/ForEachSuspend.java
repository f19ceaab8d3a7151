/*
 * Reloads user info for every uid in a repository's uidSet, but only when at least one of those
 * uids is missing from the repository's cache. The first pass scans uidSet for an uncached uid and
 * returns at once if it finds none. If one is found, a second pass walks the whole set from the
 * start and calls getUserInfo for each uid in turn, cached ones included. Before each call the
 * iterator and repository are saved in fields, so the walk continues where it left off after a
 * suspension.
 */
package app.user3;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import java.util.Collection;
import java.util.Iterator;

public final class ForEachSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  /**
   * Written before each getUserInfo call and read back when the body resumes at label 1, as is the
   * iterator below.
   */
  public UserInfoRepository repository;

  public Iterator iterator;

  public int label;

  /**
   * The repository supplied at construction; create passes it on to each new instance.
   */
  public final UserInfoRepository source;

  public ForEachSuspend(UserInfoRepository paramUserInfoRepository, kotlin.coroutines.Continuation<? super ForEachSuspend> paramContinuation) {
    super(2, (kotlin.coroutines.Continuation) paramContinuation);
    this.source = paramUserInfoRepository;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object paramObject, kotlin.coroutines.Continuation<?> paramContinuation) {
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ForEachSuspend(this.source, (kotlin.coroutines.Continuation) paramContinuation);
  }

  @Override
  public final Object invoke(Object paramScope, Object paramContinuation) {
    return ((ForEachSuspend) (Object) create((CoroutineScope) paramScope, (kotlin.coroutines.Continuation) paramContinuation)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    int i = this.label;
    Iterator uidIterator;
    UserInfoRepository userInfoRepository;
    if (i == 0) {
      kotlin.ResultKt.throwOnFailure(paramObject);
      userInfoRepository = this.source;
      Iterable<String> uids = (Iterable) userInfoRepository.uidSet;
      // An empty collection returns before any scan. A non-Collection iterable skips this check,
      // and an empty one still returns on the first hasNext below.
      if (uids instanceof Collection && ((Collection) uids).isEmpty()) {
        return kotlin.Unit.INSTANCE;
      }
      // only reload when at least one uid is not cached yet
      Iterator<String> checkIterator = uids.iterator();
      String uid;
      do {
        if (!checkIterator.hasNext()) {
          return kotlin.Unit.INSTANCE;
        }
        uid = checkIterator.next();
      } while (userInfoRepository.cache.containsKey(uid));
      // A fresh iterator starts again from the first uid, so cached uids are loaded again as well.
      // For example, with uids [a, b] and only a cached, both a and b are passed to getUserInfo.
      uidIterator = ((Iterable) userInfoRepository.uidSet).iterator();
    } else {
      if (i != 1) {
        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
      }
      uidIterator = this.iterator;
      userInfoRepository = this.repository;
      kotlin.ResultKt.throwOnFailure(paramObject);
    }
    while (uidIterator.hasNext()) {
      String uid = (String) uidIterator.next();
      this.repository = userInfoRepository;
      this.iterator = uidIterator;
      this.label = 1;
      // The walk suspends on each uid in turn, so uids are loaded one after another, never
      // concurrently.
      if (userInfoRepository.getUserInfo(uid, this) == suspended) {
        return suspended;
      }
    }
    return kotlin.Unit.INSTANCE;
  }
}
