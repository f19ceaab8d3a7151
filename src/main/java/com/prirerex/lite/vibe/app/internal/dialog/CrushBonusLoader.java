/*
 * Runs as a two-step state machine. Label 0 checks the dialog's params, picks the matching
 * RebateScene and starts queryRebate, and label 1 is where the call resumes with the network
 * result. Both paths meet at the result handling, which acts only on a Success but passes every
 * result to reportNetError. Missing params or an unknown scene value end the run before any
 * request.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import java.util.Iterator;
import java.util.List;

import bonus.CrushBonusEvent;
import app.event2.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.Arrays;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import app.message2.AnalyticsTracker;
import app.proto2.RebateQuery;
import app.proto2.RebateScene;
import app.service.lazy.AppService;
import app.service.lazy.AppServiceHolder;
import app.core3.Result2;
import app.core3.Success;
import StringDecoder.StringDecoder;
import app.settings5.NoOpSetting;
import app.device2.MmkvStore;
import app.util8.AppUtils;

// Queries the rebate for the dialog's params; on success stores a flag, posts an event and closes the dialog.
public final class CrushBonusLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CrushBonusDialog dialog;

    public CrushBonusLoader(CrushBonusDialog dialog, Continuation<? super CrushBonusLoader> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same dialog, so label starts at 0.
        return (Continuation<Unit>) (Continuation) new CrushBonusLoader(dialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((CrushBonusLoader) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        CrushBonusDialog dialog = this.dialog;
        if (label == 0) {
            ResultKt.throwOnFailure(o);
            CrushBonusDialog.Params params = dialog.getParams();
            // Without params there is nothing to query, so the coroutine finishes with no request
            // and no analytics event.
            if (params == null) {
                return Unit.INSTANCE;
            }
            AnalyticsTracker.sendEvent(StringDecoder.decode("ccikl"));
            AppService repository = (AppService) AppServiceHolder.lazyService.getValue();
            List<String> ids = params.getInterestingTags();
            RebateScene scene = null;
            // A linear scan picks the first scene whose getValue equals the params' scene value.
            // For example, a scene value of 3 selects the first entry reporting 3, and no match
            // leaves scene null.
            Iterator iterator = ValuesHolder.values.iterator();
            while (iterator.hasNext()) {
                RebateScene candidate = (RebateScene) iterator.next();
                if (candidate.getValue() == params.getSceneValue()) {
                    scene = candidate;
                    break;
                }
            }
            if (scene == null) {
                return Unit.INSTANCE;
            }
            RebateQuery query = new RebateQuery(ids, scene, true, okio.ByteString.EMPTY);
            // label is set before the call so that, if queryRebate suspends and later resumes this
            // object, execution enters the label 1 branch.
            this.label = 1;
            o = repository.queryRebate(query, this);
            if (o == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // A failed call, including cancellation, is rethrown here, so no result handling runs.
            ResultKt.throwOnFailure(o);
        }
        Result2 result = (Result2) o;
        if (result instanceof Success) {
            MmkvStore store = NoOpSetting.store;
            String key = StringDecoder.decode("ksb_ywtoh_g_eoe_lnmolduoia_tide");
            store.putValue(Boolean.TRUE, key);
            EventBus.post(new CrushBonusEvent());
            dialog.dismiss();
        }
        // Runs for every result, the success case included, after any dismissal.
        AppUtils.reportNetError(result);
        return Unit.INSTANCE;
    }

    /**
     * Holds RebateScene.values() as a list built once in the static initialiser, so the scan does
     * not rebuild the array on each run.
     */
    public static final class ValuesHolder {
        public static final List<RebateScene> values;

        static {
            RebateScene[] scenes = RebateScene.values();
            values = Arrays.asList(scenes);
        }
    }
}
