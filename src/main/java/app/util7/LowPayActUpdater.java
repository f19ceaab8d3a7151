/*
 * Fetches a state object over RPC. On success it copies the object's activity flag and effective
 * seconds into the low-pay activity held in the user config, then reports the values.
 * invokeSuspend has one suspension point, the fetchState call, and label 1 marks the resume after
 * it. A Success carrying a non-null value updates the config, may post the value on the EventBus
 * and sends an analytics event. A Failure caused by NetException is logged and reported with its
 * message and code. Success with null is only logged, and any other failure is ignored.
 */
package app.util7;

import app.analytics4.EventBuilder;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.core4.UserConfigProvider;
import app.event2.EventBus;
import app.rpc2.RpcService;
import app.rpc2.RpcServices;
import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.lib_commons.model.DatingActivities;
import com.prirerex.lite.vibe.app.lib_commons.model.LowPayAct;
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.call5.ListHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import log.api.Analytics;
import redirect.RedirectInfo;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LowPayActUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the RPC call and 1 when resumed with its result; any other value throws.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LowPayActUpdater(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LowPayActUpdater) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.label;
        Object fetched;
        if (step != 0) {
            if (step != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
            fetched = result;
        } else {
            ResultKt.throwOnFailure(result);
            // The service comes from a lazy holder, so this first use may create it.
            RpcService service = (RpcService) RpcServices.rpcLazy.getValue();
            this.label = 1;
            // If the call suspends, its result comes back through a later invokeSuspend with label
            // 1 and rejoins the code at the outcome check.
            fetched = service.fetchState(this);
            if (fetched == suspended) {
                return suspended;
            }
        }
        Result2 outcome = (Result2) fetched;
        if (outcome instanceof Success) {
            RedirectInfo state = (RedirectInfo) ((Success) outcome).value;
            Logger.log(StringDecoder.StringDecoder.decode("xhs-pay"), StringDecoder.StringDecoder.decode("uwroigcarseree PCuteie:awa eFSCrnhrseof rscophtcLLhdsg") + state);
            // With a null value, nothing changes after the log line.
            if (state != null) {
                UserConfigData data = UserConfigProvider.getUserConfig();
                DatingActivities activities;
                LowPayAct lpfrAct;
                // If the config, its activities or its low-pay activity is missing, a fresh
                // LowPayAct is filled in instead. An existing one is changed in place.
                if (data == null || (activities = data.getActivities()) == null
                        || (lpfrAct = activities.getLpfrAct()) == null) {
                    lpfrAct = new LowPayAct();
                }
                int actActive = state.actActive;
                lpfrAct.setActActive(actActive);
                long effectiveSec = state.actEffectiveSec;
                lpfrAct.setEffectiveSec(effectiveSec);
                lpfrAct.updateSec();
                // The config is read again before storing. If it or its activities are null, a
                // freshly built LowPayAct is dropped, and only the event below carries the values.
                UserConfigData currentData = UserConfigProvider.getUserConfig();
                DatingActivities currentActivities;
                if (currentData != null) {
                    currentActivities = currentData.getActivities();
                } else {
                    currentActivities = null;
                }
                if (currentActivities != null) {
                    currentActivities.setLpfrAct(lpfrAct);
                }
                int amount = state.actType;
                // Posted only when actType is positive and actActive is 1. For example, actType 2
                // with actActive 0 updates the config but posts nothing.
                if (amount > 0 && actActive == 1) {
                    EventBus.post(state);
                }
                Logger.log(StringDecoder.StringDecoder.decode("xnhCCioeitf-snlg"), StringDecoder.StringDecoder.decode("uffLnp=ctpi oaArdte") + state);
                EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("lgssrtorcashu_seec_euecqw_"));
                // each helper call stores one value and returns the key for the next one
                event.putParam(ListHelper.reportAndGet(actActive, event, ListHelper.reportAndGet(amount, event, StringDecoder.StringDecoder.decode("r_eac_ghpyertcate"), "avietcact_"),
                        "l_vrecfeffit_s_pctcaee"), String.valueOf(effectiveSec));
                Analytics.EventDispatcher.dispatch(event, false, 3);
            }
        }
        if (outcome instanceof Failure) {
            Throwable error = ((Failure) outcome).error;
            // Only NetException failures are reported; any other error is dropped without a log
            // line.
            if (error instanceof NetException) {
                NetException e = (NetException) error;
                Logger.log(StringDecoder.StringDecoder.decode("xhs-pay"), StringDecoder.StringDecoder.decode("uwroig:oePtrtewCoCeFeLss gcrreprrahhafrihea r eLdr") + e);
                EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("lgtuleotcde_i_rrwno_asn_iahoqecfi"));
                event.putParam(StringDecoder.StringDecoder.decode("mgs"), e.getMessage());
                // The code is sent as a string, like effectiveSec above.
                event.putParam(StringDecoder.StringDecoder.decode("coed"), String.valueOf(e.getCode()));
                Analytics.EventDispatcher.dispatch(event, false, 3);
            }
        }
        return Unit.INSTANCE;
    }

    public LowPayActUpdater() {
        super(0);
        throw null;
    }

    public LowPayActUpdater(int arity, Continuation completion) {
        super(arity, completion);
    }
}
