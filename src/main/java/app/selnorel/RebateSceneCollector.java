/*
 * Decides which rebate scene, if any, applies now and which interest tags go with it, and returns
 * them as a Pair. It reads a flag, counters and timestamps from the key-value store and gets the
 * user-action config through RebateRepository.fetchConfig. It then checks rules in a fixed order:
 * a stored timestamp that is old enough or earlier than the start time, matched tags, the
 * recharge-popup count, and finally the app-stay minutes. When the stay rule is configured but not
 * yet met, it schedules DelayedLogTask for the remaining time and returns no scene.
 * CrushBonusDialogShower runs it on the IO dispatcher.
 */
package app.selnorel;

import app.core4.LogModule;
import app.device2.MmkvStore;
import app.flow.AppScope;
import app.live.model.UserActionConfigList;
import app.live.model.UserActionEvent;
import app.live.model.UserActionScene;
import app.live.model.UserActionType;
import app.proto2.RebateScene;
import app.settings5.NoOpSetting;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import StringDecoder.StringDecoder;
import StringDecoder.CoroutineLauncher;
import app.text.LogChain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class RebateSceneCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * These four values are read at label 0 and kept in fields so they survive the fetchConfig
     * suspension; label 1 restores them.
     */
    public long nowMillis;
    public long startTime;
    public int popCount;
    public long storedTime;

    public RebateSceneCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RebateSceneCollector(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RebateSceneCollector) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        int popCount;
        long storedTime;
        long nowMillis;
        long startTime;
        Object result;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            startTime = this.startTime;
            popCount = this.popCount;
            storedTime = this.storedTime;
            nowMillis = this.nowMillis;
            ResultKt.throwOnFailure(obj);
            result = obj;
        } else {
            ResultKt.throwOnFailure(obj);
            // The time is taken once before any suspension, so every comparison below uses the
            // moment of reading rather than when the fetch finished.
            nowMillis = System.currentTimeMillis();
            MmkvStore mmkvStore = NoOpSetting.store;
            mmkvStore.getClass();
            boolean flag = mmkvStore.getBoolean(StringDecoder.decode("ksb_ywtoh_g_eoe_lnmolduoia_tide"), false);
            int shownCount = mmkvStore.getInt(StringDecoder.decode("k_tnwieucoeh_ot_bs_deuolym"), 0);
            storedTime = mmkvStore.getLong(StringDecoder.decode("k_ue_wteoiloih_stdy_bts_eemlam"), 0L);
            popCount = mmkvStore.getInt(StringDecoder.decode("cimog_frnpdrabhe__gasneoo_leu"), 0);
            startTime = mmkvStore.getLong(StringDecoder.decode("ka_y_lmi_lneetniimsii_m"), 0L);
            LogModule logger = LogModule.INSTANCE;
            String tag = StringDecoder.decode("DmtbceLgouSilaroTlaeoe");
            StringBuilder builder = new StringBuilder();
            LogChain.append("cisT erlMtnmlruiei", builder, nowMillis, ",w itgaohDoonlS ");
            logger.d(tag, LogChain.append(",MMlninlIli eTtsam siai",
                    builder.append(flag).append(StringDecoder.decode(",uwhsoo tC n")).append(shownCount)
                    .append(StringDecoder.decode(",oTiSgsweao llmhlMaiiltsiD,")).append(storedTime).append(StringDecoder.decode(" eeurc traoChng"))
                    .append(popCount), startTime));
            // A true flag ends the check before any network call.
            if (flag) {
                return new Pair<>(RebateScene.RebateScneNone, EmptyList.INSTANCE);
            }
            // A shown count of 3 or more ends the check; a count of 2 still goes on.
            if (shownCount >= 3) {
                return new Pair<>(RebateScene.RebateScneNone, EmptyList.INSTANCE);
            }
            RebateRepository rebateRepository = RebateRepository.INSTANCE;
            this.nowMillis = nowMillis;
            this.storedTime = storedTime;
            this.popCount = popCount;
            this.startTime = startTime;
            // The label is set before the call so that a resume restores the saved values and
            // continues with the config in obj.
            this.label = 1;
            result = RebateRepository.fetchConfig(rebateRepository, this);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        UserActionConfigList userActionConfigList = (UserActionConfigList) result;
        // A null config, such as after a failed first fetch, means no scene.
        if (userActionConfigList == null) {
            return new Pair<>(RebateScene.RebateScneNone, EmptyList.INSTANCE);
        }
        if (userActionConfigList.getConfigs().isEmpty()) {
            return new Pair<>(RebateScene.RebateScneNone, EmptyList.INSTANCE);
        }
        Map map = RebateRepository.loadTagMap(RebateRepository.INSTANCE);
        ArrayList matchedTags = new ArrayList<>();
        Iterator iterator = ((Iterable) userActionConfigList.getConfigs()).iterator();
        Object found;
        UserActionEvent event;
        // Finds the first call-rebate event whose action is the interest-tag homepage times, or
        // null if there is none.
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            event = (UserActionEvent) found;
        } while (event.getScene() != UserActionScene.USER_ACTION_SCENE_CALL_REBATE
                || event.getAction() != UserActionType.USER_ACTION_VIEW_INTEREST_TAG_HOMEPAGE_TIMES);
        UserActionEvent tagEvent = (UserActionEvent) found;
        if (tagEvent != null) {
            // Every stored tag whose count reaches the configured value is collected; for example,
            // a value of 3 with {a=3, b=2} gives [a]. If the event is absent, no tags match.
            long value = tagEvent.getValue_();
            Iterator it2 = map.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                if (((Number) entry.getValue()).intValue() >= value) {
                    matchedTags.add(entry.getKey());
                }
            }
        }
        // 180000 ms is three minutes. For example, a stored time of 1000 and a current time of
        // 181000 differ by exactly 180000, which gives the home-page scene.
        if (storedTime > 0L && nowMillis - storedTime >= 180000L) {
            return new Pair<>(RebateScene.RebateSceneHomePage, matchedTags);
        }
        // A stored time earlier than the stored start time also gives the home-page scene, even
        // within three minutes.
        if (storedTime > 0L && startTime > storedTime) {
            return new Pair<>(RebateScene.RebateSceneHomePage, matchedTags);
        }
        // With no stored time, any matched tag is enough for the home-page scene.
        if (!matchedTags.isEmpty() && storedTime <= 0L) {
            return new Pair<>(RebateScene.RebateSceneHomePage, matchedTags);
        }
        Iterator iterator1 = ((Iterable) userActionConfigList.getConfigs()).iterator();
        Object found1;
        UserActionEvent event1;
        // Finds the first call-rebate event whose action is the recharge-pop times.
        do {
            if (!iterator1.hasNext()) {
                found1 = null;
                break;
            }
            found1 = iterator1.next();
            event1 = (UserActionEvent) found1;
        } while (event1.getScene() != UserActionScene.USER_ACTION_SCENE_CALL_REBATE
                || event1.getAction() != UserActionType.USER_ACTION_RECHARGE_POP_TIMES);
        UserActionEvent popEvent = (UserActionEvent) found1;
        // With no stored time, a pop count at or above the configured value gives the
        // recharge-popup scene with no tags; for example, a value of 2 and a count of 2 match.
        if (popEvent != null && popCount >= popEvent.getValue_() && storedTime <= 0L) {
            return new Pair<>(RebateScene.RebateSceneRechargePopup, EmptyList.INSTANCE);
        }
        Iterator iterator2 = ((Iterable) userActionConfigList.getConfigs()).iterator();
        Object found2;
        UserActionEvent event2;
        do {
            if (!iterator2.hasNext()) {
                found2 = null;
                break;
            }
            found2 = iterator2.next();
            event2 = (UserActionEvent) found2;
        } while (event2.getScene() != UserActionScene.USER_ACTION_SCENE_CALL_REBATE
                || event2.getAction() != UserActionType.USER_ACTION_APP_STAY_MINUTES);
        UserActionEvent stayEvent = (UserActionEvent) found2;
        if (stayEvent != null) {
            // Remaining stay time in milliseconds, negative while the configured minutes have not passed
            long remaining = nowMillis - startTime - stayEvent.getValue_() * 60 * 1000;
            // The stay rule applies only when there is no stored time. For example, 5 configured
            // minutes are 300000 ms, so a start of 0 and a current time of 120000 give -180000.
            if (storedTime <= 0L) {
                if (remaining >= 0L) {
                    return new Pair<>(RebateScene.RebateSceneAppSty, EmptyList.INSTANCE);
                }
                RebateRepository rebateRepository = RebateRepository.INSTANCE;
                // A negative remainder becomes the delay; the example above schedules 180000 ms.
                long delayMillis = -remaining;
                rebateRepository.getClass();
                Job job = RebateRepository.stayTimerJob;
                // The earlier timer is cancelled so that only one is pending, which means each new
                // collection restarts the countdown.
                if (job != null) {
                    job.cancel(null);
                }
                // The timer runs in the app-wide scope, so it outlives this coroutine and the
                // dialog flow that started it.
                RebateRepository.stayTimerJob = CoroutineLauncher.launch(AppScope.scope, null, null, new DelayedLogTask(delayMillis, null), 3);
            }
        }
        // Reached when no rule matched, including right after a stay timer was scheduled.
        return new Pair<>(RebateScene.RebateScneNone, EmptyList.INSTANCE);
    }

    public RebateSceneCollector() {
        super(0);
        throw null;
    }
}
