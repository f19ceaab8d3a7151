/*
 * Coroutine body that makes one suspending pauseLive call to LiveApiService with the channel id,
 * the app key, the app's package name and the current time, then logs the response. state drives a
 * two-step machine: 0 issues the call and 1 resumes with its result. Any exception, including a
 * failed call result on resume, is logged and reported through SessionTracker.reportSetup instead
 * of propagating.
 */
package app.state9;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.content.Context;

import api.ApiResponse;

import app.context5.App;

import kotlin.coroutines.Continuation;

import app.core4.Logger;

import app.dispatch3.CameraErrorLogger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.live.api.LiveApiService;

import api.gson.ServiceFactory;

import app.live.listeners.SessionTracker;

/**
 * Coroutine body that calls the live service and logs the response.
 */
public final class FetchAppInfoJob extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Holds 0 before the request and 1 once it has been issued; any other value makes invokeSuspend
   * throw.
   */
  public int state;
  public final String channelId;
  public final String appKey;

  public FetchAppInfoJob(String channelId, String appKey, Continuation<? super FetchAppInfoJob> completion) {
    super(2, (Continuation) completion);
    this.channelId = channelId;
    this.appKey = appKey;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new FetchAppInfoJob(this.channelId, this.appKey, (Continuation) completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((FetchAppInfoJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    int label = this.state;
    if (label != 0 && label != 1) {
      throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
    }
    // On first entry a failed input result is rethrown outside the try block, so it reaches the
    // caller; on resume the same check sits inside the try and is caught.
    if (label == 0) {
      ResultKt.throwOnFailure(result);
    }
    try {
      if (label == 0) {
        Context context = App.instance;
        if (context == null) {
          context = null;
        }
        String packageName = context.getPackageName();
        LiveApiService liveApi = ServiceFactory.getService(LiveApiService.class, true, true);
        String channelId = this.channelId;
        String appKey = this.appKey;
        long currentTimeMillis = System.currentTimeMillis();
        // Set before the call so that, if the call suspends and later resumes this continuation,
        // invokeSuspend takes the resume branch instead of calling again.
        this.state = 1;
        result = liveApi.pauseLive(channelId, appKey, packageName, currentTimeMillis, this);
        if (result == suspended) {
          return suspended;
        }
      } else {
        ResultKt.throwOnFailure(result);
      }
      ApiResponse apiResponse = (ApiResponse) result;
      Logger.ErrorLogger.d(StringDecoder.decode("dooswuMRlioP-hVedmqe"), StringDecoder.decode("pe= usistlaLereuv") + apiResponse);
    } catch (Exception e) {
      Logger logger = Logger.ErrorLogger;
      String tag = StringDecoder.decode("dooswuMRlioP-hVedmqe");
      CameraErrorLogger.logError("peaeerrvi osurL=", new StringBuilder(), e, logger, tag);
      SessionTracker.INSTANCE.reportSetup(StringDecoder.decode("pvieu_eals"), StringDecoder.decode("enxeitcop"), StringDecoder.decode("errr=o") + e + "}");
    }
    return Unit.INSTANCE;
  }
}
