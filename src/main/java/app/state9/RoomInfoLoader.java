/*
 * Coroutine body that makes a suspending runningResume call with the app id, the token and the
 * package name, then publishes the outcome through the StateViewModel and SessionTracker. state 0
 * issues the call and 1 resumes with its result; any other value throws. A successful response
 * posts the LiveRoomInfo2 to resultEvent and copies its room id, live id and mode type into the
 * session. An unsuccessful response or any exception posts error code 20 to errorCodeEvent, so
 * observers see the same code for both, and only the relay report tells them apart.
 */
package app.state9;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import api.ApiResponse;

import app.context5.App;

import kotlin.coroutines.Continuation;

import app.core4.Logger;
import app.core4.ToastHelper;

import app.dispatch3.CameraErrorLogger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.live.api.LiveApiService;

import app.liveroom.model.LiveRoomInfo2;

import api.gson.ServiceFactory;

import app.live.listeners.SessionTracker;

/**
 * Coroutine body that loads the live room data and publishes it to the state holder.
 */
public final class RoomInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public int state;
  public final String appId;
  public final String token;
  /**
   * Target of the posted room data and error codes.
   */
  public final StateViewModel uiState;

  public RoomInfoLoader(String appId, String token, StateViewModel stateViewModel, Continuation<? super RoomInfoLoader> completion) {
    super(2, (Continuation) completion);
    this.appId = appId;
    this.token = token;
    this.uiState = stateViewModel;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new RoomInfoLoader(this.appId, this.token, this.uiState, (Continuation) completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((RoomInfoLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    int label = this.state;
    StateViewModel stateViewModel = this.uiState;
    if (label != 0 && label != 1) {
      throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
    }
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
        String appId = this.appId;
        String token = this.token;
        // Set before the call so a resumed continuation takes the else branch and reads the
        // response instead of requesting again.
        this.state = 1;
        result = liveApi.runningResume(appId, token, packageName, this);
        if (result == suspended) {
          return suspended;
        }
      } else {
        // Because this sits inside the try, a failed call result on resume is handled by the catch
        // block.
        ResultKt.throwOnFailure(result);
      }
      ApiResponse apiResponse = (ApiResponse) result;
      Logger.ErrorLogger.d(StringDecoder.decode("dooswuMRlioP-hVedmqe"), StringDecoder.decode("riltuL= aesettevSrr") + apiResponse);
      if (apiResponse.isSuccess()) {
        LiveRoomInfo2 liveRoomInfo2 = (LiveRoomInfo2) apiResponse.getData();
        // The result is posted before the session fields below are assigned.
        stateViewModel.resultEvent.postValue(liveRoomInfo2);
        SessionTracker.INSTANCE.reportRelayEvent(StringDecoder.decode("at_v_atriiplse"), StringDecoder.decode("success"), StringDecoder.decode(""));
        String roomId = liveRoomInfo2.getRoomId();
        // A null room id or live id is replaced by the decoded default, so this code never sets
        // these session fields to null.
        if (roomId == null) {
          roomId = StringDecoder.decode("");
        }
        SessionTracker.roomId = roomId;
        String liveId = liveRoomInfo2.getLiveId();
        if (liveId == null) {
          liveId = StringDecoder.decode("");
        }
        SessionTracker.liveId = liveId;
        int modeType = liveRoomInfo2.getModeType();
        // The mode type becomes the session's state code, which EventLogger adds to each event it
        // builds.
        SessionTracker.INSTANCE.setStateCode(modeType);
        SessionTracker.INSTANCE.setUserRole(StringDecoder.decode("oenrw"));
        return Unit.INSTANCE;
      }
      // TextUtils.isEmpty is true for null or zero length, so a toast is shown only when the
      // response carries a message.
      if (!TextUtils.isEmpty(apiResponse.getMsg())) {
        Lazy lazyValue = ToastHelper.instance;
        ToastHelper.show(apiResponse.getMsg());
      }
      stateViewModel.errorCodeEvent.postValue(new Integer(20));
      SessionTracker sessionTracker = SessionTracker.INSTANCE;
      String statusValue = StringDecoder.decode("fieadl");
      // The failure report carries the response status; the exception path below reports the
      // exception text instead.
      sessionTracker.reportRelayEvent(StringDecoder.decode("at_v_atriiplse"), statusValue, StringDecoder.decode("status=") + apiResponse.getStatus());
      return Unit.INSTANCE;
    } catch (Exception e) {
      Logger logger = Logger.ErrorLogger;
      String tag = StringDecoder.decode("dooswuMRlioP-hVedmqe");
      CameraErrorLogger.logError("rirL=etr trvrSeeao", new StringBuilder(), e, logger, tag);
      stateViewModel.errorCodeEvent.postValue(new Integer(20));
      SessionTracker.INSTANCE.reportRelayEvent(StringDecoder.decode("at_v_atriiplse"), StringDecoder.decode("enxeitcop"), StringDecoder.decode("errr=o") + e);
    }
    return Unit.INSTANCE;
  }
}
