/*
 * Coroutine that refreshes home-screen live room data at most once per 800 ms, timed on the
 * elapsed-realtime clock and tracked in the host's lastRefreshTime. A call inside that window
 * returns at once. Otherwise it records the time and awaits AppUtils.awaitDispatch. It then
 * refreshes LiveRoomActions, requests a guide task if the guide is not yet shown, and shows the
 * recharge popup.
 */
package app.dispatch6;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.os.SystemClock;

import app.home.HomeActivity;

import app.util8.AppUtils;

import app.util7.GuideTaskManager;

import app.service.ServiceLocator;

import live.audit.LiveRoomActions;

public final class ThrottledRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final HomeActivity host;

  public ThrottledRefreshCoroutine(HomeActivity host, Continuation<? super ThrottledRefreshCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.host = host;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new ThrottledRefreshCoroutine(this.host, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    return ((ThrottledRefreshCoroutine) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

    HomeActivity host = this.host;
    switch (this.label) {
      case 0:
        ResultKt.throwOnFailure(obj);
        // Ignore calls within 800 ms of the last refresh
        long now = SystemClock.elapsedRealtime();
        // Example: last refresh at 10000 and now 10500 gives 500 < 800, so the call returns; at
        // 10800 the gap is 800 and the refresh goes ahead.
        if (now - host.lastRefreshTime < 800) {
          return Unit.INSTANCE;
        }
        // The time is stored before suspending, so a second call arriving during the wait is
        // throttled too.
        host.lastRefreshTime = now;
        this.label = 1;
        // label is set first so that, if the call suspends, resumption takes case 1 and goes on to
        // the refresh.
        if (AppUtils.awaitDispatch(this) == coroutineSingletons) {
          return coroutineSingletons;
        }
        break;

      case 1:
        // A failed wait rethrows here and skips the refresh, though lastRefreshTime has already
        // moved on.
        ResultKt.throwOnFailure(obj);
        break;

      default:
        throw new IllegalStateException(
          StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
    }

    ((LiveRoomActions) ServiceLocator.get(LiveRoomActions.class)).refresh();
    if (!host.guideShown) {
      GuideTaskManager.requestGuideTask();
    }
    HomeActivity.showRechargeActivityPopup(host);
    return Unit.INSTANCE;
  }
}
