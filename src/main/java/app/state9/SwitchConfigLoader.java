/*
 * Coroutine body that makes a suspending runningStart call with the constructor's values plus the
 * package name and two flags sent as 1 or 2, times that call, and publishes the outcome through
 * the StateViewModel and SessionTracker. stage runs a three-step machine: 0 issues the request, 1
 * resumes with its response, and 2 resumes after ClearPendingJob has finished. Every outcome
 * clears stateViewModel.active. Success posts the show-game status and room data and fills the
 * session fields; a non-success response posts the status and message to messageEvent; an
 * exception posts error code 10. Each outcome is reported through SessionTracker.reportSvrRelay.
 */
package app.state9;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import api.ApiResponse;

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.SwitchConfig;

import app.context5.App;

import kotlin.coroutines.Continuation;

import app.core4.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

import encoder.EncoderConfigs;

import app.dispatch3.CameraErrorLogger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.live.api.LiveApiService;

import app.liveroom.model.IdNamePair;
import app.liveroom.model.LiveRoomInfo2;

import api.gson.ServiceFactory;

import app.live.LiveStatTimer;

import app.ui12.KvStore;

import app.live.listeners.SessionTracker;

/**
 * Coroutine body that requests the live room data, times the call and publishes the outcome
 * to the state holder.
 */
public final class SwitchConfigLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Kept in a field because the local copy is lost when the call suspends; stage 1 restores it to
   * compute the elapsed time.
   */
  public long startTime;
  /**
   * Holds 0 before the request, 1 while awaiting runningStart and 2 while awaiting the
   * ClearPendingJob; any other value throws.
   */
  public int stage;
  public final String appId;
  public final String userId;
  public final int platform;
  public final String version;
  public final String channel;
  public final String token;
  public final String deviceId;
  public final int sceneType;
  public final int liveType;
  public final int roomType;
  public final int sourceType;
  public final StateViewModel uiState;

  public SwitchConfigLoader(String appId, String userId, int platform, String version, String channel, String token, String deviceId, int sceneType, int liveType, int roomType, int sourceType, StateViewModel stateViewModel, Continuation<? super SwitchConfigLoader> completion) {
    super(2, (Continuation) completion);
    this.appId = appId;
    this.userId = userId;
    this.platform = platform;
    this.version = version;
    this.channel = channel;
    this.token = token;
    this.deviceId = deviceId;
    this.sceneType = sceneType;
    this.liveType = liveType;
    this.roomType = roomType;
    this.sourceType = sourceType;
    this.uiState = stateViewModel;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new SwitchConfigLoader(this.appId, this.userId, this.platform, this.version, this.channel, this.token, this.deviceId, this.sceneType, this.liveType, this.roomType, this.sourceType, this.uiState, (Continuation) completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((SwitchConfigLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    int label = this.stage;
    StateViewModel stateViewModel = this.uiState;
    // Only the first entry rethrows a failed input outside the try; failures on resume are
    // rethrown inside it and caught.
    if (label == 0) {
      ResultKt.throwOnFailure(result);
    } else if (label != 1 && label != 2) {
      throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
    }
    try {
      long startTime;
      if (label == 0) {
        startTime = System.currentTimeMillis();
        Context context = App.instance;
        if (context == null) {
          context = null;
        }
        String packageName = context.getPackageName();
        KvStore kvStore = KvStore.instance;
        String flagKey = StringDecoder.decode("k_ebctillai_ylay");
        Boolean defaultValue = Boolean.TRUE;
        kvStore.getClass();
        // The stored flag and the screen-share flag are sent as 1 for true and 2 for false; when
        // the key is absent, the default TRUE yields 1.
        int storedFlag = KvStore.getBoolean(flagKey, defaultValue) ? 1 : 2;
        int screenShareFlag = EncoderConfigs.isScreenShareEnabled() ? 1 : 2;
        LiveApiService liveApi = ServiceFactory.getService(LiveApiService.class, true, true);
        String appId = this.appId;
        String userId = this.userId;
        int platform = this.platform;
        String version = this.version;
        String channel = this.channel;
        String token = this.token;
        String deviceId = this.deviceId;
        int sceneType = this.sceneType;
        int liveType = this.liveType;
        int roomType = this.roomType;
        int sourceType = this.sourceType;
        // Both values are saved before the call so a later resume restores the start time and
        // takes the stage 1 branch.
        this.startTime = startTime;
        this.stage = 1;
        result = liveApi.runningStart(appId, userId, packageName, platform, version, storedFlag, channel, token, deviceId, sceneType, screenShareFlag, liveType, roomType, sourceType, this);
        if (result == suspended) {
          return suspended;
        }
      } else if (label == 1) {
        startTime = this.startTime;
        ResultKt.throwOnFailure(result);
      } else {
        // Stage 2 means the ClearPendingJob has run. If it failed, the failure is caught below and
        // handled like any other exception; otherwise nothing is left to do.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
      }
      ApiResponse apiResponse = (ApiResponse) result;
      Logger logger = Logger.ErrorLogger;
      logger.d(StringDecoder.decode("dooswuMRlioP-hVedmqe"), StringDecoder.decode("seULettv=r raiadittg") + this.userId + StringDecoder.decode(",rstle=u") + apiResponse);
      if (apiResponse.isSuccess()) {
        // Cleared here, in the non-success branch and in the catch block alike.
        stateViewModel.active = false;
        LiveRoomInfo2 liveRoomInfo2 = (LiveRoomInfo2) apiResponse.getData();
        MutableLiveData<Integer> statusEvent = stateViewModel.statusEvent;
        SwitchConfig switchConfig = liveRoomInfo2 != null ? liveRoomInfo2.getSwitchConfig() : null;
        // With no room data or no switch config, the status posted is 0.
        statusEvent.postValue(new Integer(switchConfig != null ? switchConfig.getShowGame() : 0));
        if (liveRoomInfo2 != null) {
          SessionTracker sessionTracker = SessionTracker.INSTANCE;
          GameInfo gameInfo = liveRoomInfo2.getGameInfo();
          String gameId;
          // A missing game info or game id falls back to the decoded default.
          if (gameInfo == null || (gameId = gameInfo.getGameId()) == null) {
            gameId = StringDecoder.decode("");
          }
          sessionTracker.getClass();
          SessionTracker.gameId = gameId;
          // The room type is stored as text; for example room type 3 becomes "3".
          String roomKey = String.valueOf(liveRoomInfo2.getRoomType());
          SessionTracker.roomKey = roomKey;
          int modeType = liveRoomInfo2.getModeType();
          SessionTracker.INSTANCE.setStateCode(modeType);
          String roomId = liveRoomInfo2.getRoomId();
          if (roomId == null) {
            roomId = StringDecoder.decode("");
          }
          SessionTracker.roomId = roomId;
          String liveId = liveRoomInfo2.getLiveId();
          if (liveId == null) {
            liveId = StringDecoder.decode("");
          }
          SessionTracker.liveId = liveId;
          SessionTracker.INSTANCE.setUserRole(StringDecoder.decode("oenrw"));
          // Posted only when room data is present and after the session fields are set, unlike
          // RoomInfoLoader, which posts first.
          stateViewModel.resultEvent.postValue(liveRoomInfo2);
        }
        // Measured from the saved start; for example a start at 1000 ms and a response at 1350 ms
        // gives 350, which is sent as the text "350".
        long elapsed = System.currentTimeMillis() - startTime;
        Logger.log(StringDecoder.decode("dooswuMRlioP-hVedmqe"), StringDecoder.decode("sesoisn uretcadvircu tLtas=") + elapsed);
        SessionTracker.INSTANCE.reportSvrRelay(StringDecoder.decode("at_v_atriiplse"), StringDecoder.decode("success"), String.valueOf(elapsed));
        // Room data for which isRoomTypeZero or isRoomTypeOne holds starts the statistics timer
        // for that room type; any other type, or no room data, cancels the timer through
        // ClearPendingJob instead.
        if ((liveRoomInfo2 != null && liveRoomInfo2.isRoomTypeZero()) || (liveRoomInfo2 != null && liveRoomInfo2.isRoomTypeOne())) {
          int streak = LiveStatTimer.streak;
          LiveStatTimer.startTimer(liveRoomInfo2.getRoomType());
          return Unit.INSTANCE;
        }
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        CoroutineContext coroutineContext = MainDispatcherLoader.dispatcher;
        // Created with a null completion and handed to CoroutineLauncher.withContext on
        // MainDispatcherLoader.dispatcher, with this loader as the continuation.
        ClearPendingJob clearPendingJob = new ClearPendingJob(2, null);
        // Set before the switch so that a resume after suspension takes the stage 2 branch and
        // ends.
        this.stage = 2;
        return CoroutineLauncher.withContext(coroutineContext, clearPendingJob, this) == suspended ? suspended : Unit.INSTANCE;
      }
      stateViewModel.active = false;
      logger.e(StringDecoder.decode("dooswuMRlioP-hVedmqe"), StringDecoder.decode("se= asirtltLertuv") + apiResponse);
      // The status and message travel together as an IdNamePair to messageEvent; no error code is
      // posted on this path.
      stateViewModel.messageEvent.postValue(new IdNamePair(apiResponse.getStatus(), apiResponse.getMsg()));
      long failedElapsed = System.currentTimeMillis() - startTime;
      Logger.log(StringDecoder.decode("dooswuMRlioP-hVedmqe"), StringDecoder.decode("se nvdtatirLaf=ditr eoilau") + failedElapsed);
      // The failure report combines the response status with the elapsed time.
      SessionTracker.INSTANCE.reportSvrRelay(StringDecoder.decode("at_v_atriiplse"), StringDecoder.decode("fieadl"), StringDecoder.decode("status=") + apiResponse.getStatus() + StringDecoder.decode(",no=utadir") + failedElapsed);
      return Unit.INSTANCE;
    } catch (Exception e) {
      stateViewModel.active = false;
      Logger errorLogger = Logger.ErrorLogger;
      String tag = StringDecoder.decode("dooswuMRlioP-hVedmqe");
      CameraErrorLogger.logError("setetrrvi orarL=", new StringBuilder(), e, errorLogger, tag);
      SessionTracker.INSTANCE.reportSvrRelay(StringDecoder.decode("at_v_atriiplse"), StringDecoder.decode("enxeitcop"), StringDecoder.decode("errr=o") + e);
      // Code 10 is posted only from this catch block; RoomInfoLoader posts 20 for its failures.
      stateViewModel.errorCodeEvent.postValue(new Integer(10));
    }
    return Unit.INSTANCE;
  }
}
