/*
 * Coroutine body that records an analytics event and then shows a toast with a specie increase.
 * SpecieSyncCoroutine launches it on the main dispatcher after a successful reward reply. create
 * copies the Specie into a new instance, and invoke runs create and then invokeSuspend, which
 * finishes without suspending.
 */
package app.call.message2;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;

import app.core4.AppResources;
import app.core4.ToastHelper;

import log.api.Analytics;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.Specie;

public final class SpecieIncrToast extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Reward data taken from the reply; it must be non-null because getSpecieIncr is called on it
     * directly.
     */
    public final Specie specie;

    public SpecieIncrToast(Specie specie, Continuation<? super SpecieIncrToast> continuation) {
        super(2, (Continuation) continuation);
        this.specie = specie;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SpecieIncrToast(this.specie, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpecieIncrToast) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The event is dispatched before the toast text is built, so it is recorded even if
        // formatting the toast throws.
        Analytics.EventDispatcher.dispatchEvent(new EventBuilder(StringDecoder.decode("aemoicah_gyop_de_rntn")), false, 3);
        Lazy toastHolder = ToastHelper.lazyInstance;
        String specieIncr = this.specie.getSpecieIncr();
        if (specieIncr == null) {
            // A missing increment is replaced by a decoded default, so the format string for
            // R.string.qvk always gets a non-null argument.
            specieIncr = StringDecoder.decode("0");
        }
        ToastHelper.show(AppResources.getFormattedString(R.string.qvk, new Object[]{specieIncr}));
        return Unit.INSTANCE;
    }
}
