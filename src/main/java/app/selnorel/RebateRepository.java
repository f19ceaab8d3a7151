/*
 * Holds process-wide rebate state: the cached user-action config list and the job of the pending
 * app-stay timer. fetchConfig returns the cache when it is present. Otherwise it asks the network
 * service for the call-rebate scene configs and caches a successful result. loadTagMap reads the
 * persisted per-tag count map from the key-value store. RebateSceneCollector and TagCountSaver use
 * both methods, and the collector also replaces stayTimerJob.
 */
package app.selnorel;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.LogModule;
import app.device2.MmkvStore;
import app.json2.JsonHelper;
import app.live.model.UserActionConfigList;
import app.live.model.UserActionScene;
import app.live.model.UserActionSceneList;
import app.network9.NetworkHolder;
import app.network9.UserDataSource;
import app.settings5.NoOpSetting;
import com.prirerex.lite.vibe.app.internal.controller.DoubleTimeLocalStorage$getCurrentTagMap$1$typeToken$1;
import app.dispatch3.ErrorLog;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;
import StringDecoder.StringDecoder;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class RebateRepository {
    public static final RebateRepository INSTANCE = new RebateRepository();
    /**
     * Filled only by a successful fetch and never cleared here, so after the first success every
     * later fetchConfig returns without a network call.
     */
    public static UserActionConfigList cachedConfig;
    /**
     * Keeps at most one pending stay timer, because the collector cancels the old job before it
     * stores a new one.
     */
    public static Job stayTimerJob;

    /**
     * Returns the config list, or null after a failed first fetch, or COROUTINE_SUSPENDED while
     * the network call is pending.
     */
    public static final Serializable fetchConfig(RebateRepository rebateRepository, Continuation continuation) {
        rebateRepository.getClass();
        FetchConfigContinuation fetchConfigContinuation;
        resume: {
            // The continuation is reused only if it is this method's own and carries the resume
            // bit; any other caller continuation is wrapped in a fresh one at label 0.
            if (continuation instanceof FetchConfigContinuation) {
                fetchConfigContinuation = (FetchConfigContinuation) continuation;
                int label = fetchConfigContinuation.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    // Subtracting MIN_VALUE clears the sign bit; for example, a label of 1 with
                    // the bit set goes back to 1.
                    fetchConfigContinuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            fetchConfigContinuation = new FetchConfigContinuation(rebateRepository, continuation);
        }
        Object obj = fetchConfigContinuation.result;
        Serializable coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = fetchConfigContinuation.label;
        UserActionConfigList userActionConfigList;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            userActionConfigList = cachedConfig;
            // On a cache hit the method returns at once without suspending.
            if (userActionConfigList != null) {
                Serializable cached = userActionConfigList;
                return cached;
            }
            UserDataSource networkService = NetworkHolder.getNetworkService();
            // Only the call-rebate scene is requested, and it is the same scene the collector
            // filters configs by.
            UserActionSceneList userActionSceneList = new UserActionSceneList(Collections.singletonList(UserActionScene.USER_ACTION_SCENE_CALL_REBATE), okio.ByteString.EMPTY);
            fetchConfigContinuation.getClass();
            // The label is set before the call so that a resume enters the label-1 branch with the
            // network result.
            fetchConfigContinuation.label = 1;
            obj = networkService.fetchDetail(userActionSceneList, fetchConfigContinuation);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            UserActionConfigList userActionConfigList2 = (UserActionConfigList) ((Success) result2).value;
            LogModule.INSTANCE.d(StringDecoder.decode("DmtbceLgouSilaroTlaeoe"), StringDecoder.decode("gcfeeocri octuisnses sUCntgA") + userActionConfigList2);
            cachedConfig = userActionConfigList2;
        }
        // A failure leaves the cache unchanged, and cancellations are not logged.
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            if (!(error instanceof CancellationException)) {
                LogModule logger = LogModule.INSTANCE;
                String tag = StringDecoder.decode("DmtbceLgouSilaroTlaeoe");
                ErrorLog.logFailure("gcfueolri oitaiensef rUCntgA", new StringBuilder(), error, logger, tag);
            }
        }
        // Returns whatever cachedConfig holds now: the new list after a success, otherwise null
        // unless another fetch has filled it in the meantime.
        userActionConfigList = cachedConfig;
        coroutineSingletons = userActionConfigList;
        return coroutineSingletons;
    }

    /**
     * Always returns a mutable map. It is a new empty LinkedHashMap when the key is missing, when
     * the JSON parses to null, or when parsing throws.
     */
    public static final Map loadTagMap(RebateRepository rebateRepository) {
        rebateRepository.getClass();
        MmkvStore mmkvStore = NoOpSetting.store;
        mmkvStore.getClass();
        String string = mmkvStore.getString(StringDecoder.decode("krn_ta_odgaecye_tu"), null);
        if (string != null) {
            try {
                Map map = (Map) JsonHelper.fromJsonType(string, new DoubleTimeLocalStorage$getCurrentTagMap$1$typeToken$1());
                if (map == null) {
                    return new LinkedHashMap();
                }
                return map;
            } catch (Exception e) {
                return new LinkedHashMap();
            }
        }
        return new LinkedHashMap();
    }
}
