/*
 * Reads eight boolean flags from one preferences store obtained through
 * StringDecoder.getPreferences and returns them packed into a FeatureFlags2, in the order of its
 * constructor. Each read is wrapped so that any Throwable becomes a Result.Failure, which is then
 * mapped to false, so a bad read never fails the method. The body never suspends and returns its
 * result directly. The scope handed to create is kept in L$0 and cast on entry but not otherwise
 * used.
 */
package app.calltask;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FeatureFlagLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope given to create, read back at the start of invokeSuspend.
     */
    private Object L$0;

    // Not meant to be called; it always fails.
    public FeatureFlagLoader() {
        super(0);
        throw null;
    }

    /**
     * The arity is passed through unchanged; create always uses 2, for scope and continuation.
     */
    public FeatureFlagLoader(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FeatureFlagLoader featureFlagLoader = new FeatureFlagLoader(2, continuation);
        // The scope is stored on the new instance because invokeSuspend reads it from L$0 rather
        // than from its argument.
        featureFlagLoader.L$0 = obj;
        return (Continuation) featureFlagLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FeatureFlagLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed starting result is rethrown before any flag is read.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Each flag falls back to false when it can't be read.
        Object value1;
        // Each read fetches the preferences again; a Throwable from getPreferences or from
        // getBoolean, errors included, is caught the same way.
        try {
            value1 = StringDecoder.getPreferences(StringDecoder.decode("baes"), StringDecoder.decode("fe_ynlodenu_ge")).getBoolean(StringDecoder.decode("keahe__alvndceeee_ylaoysabgj__rn"), false);
        } catch (Throwable th) {
            value1 = new Result.Failure(th);
        }
        // A thrown read becomes Result.Failure and maps to false, while a stored true passes
        // through as Boolean.TRUE, so this flag is true only when it was read and is set.
        boolean z = (Boolean) (value1 instanceof Result.Failure ? Boolean.FALSE : value1);
        Object value2;
        try {
            value2 = StringDecoder.getPreferences(StringDecoder.decode("baes"), StringDecoder.decode("fe_ynlodenu_ge")).getBoolean(StringDecoder.decode("kenye_calrndaeeee_yl_oyrabga__nn"), false);
        } catch (Throwable th) {
            value2 = new Result.Failure(th);
        }
        boolean z2 = (Boolean) (value2 instanceof Result.Failure ? Boolean.FALSE : value2);
        Object value3;
        try {
            value3 = StringDecoder.getPreferences(StringDecoder.decode("baes"), StringDecoder.decode("fe_ynlodenu_ge")).getBoolean(StringDecoder.decode("keernge_eonfeetlyf_obtawya_l_cenkrdi_"), false);
        } catch (Throwable th) {
            value3 = new Result.Failure(th);
        }
        boolean z3 = (Boolean) (value3 instanceof Result.Failure ? Boolean.FALSE : value3);
        Object value4;
        try {
            value4 = StringDecoder.getPreferences(StringDecoder.decode("baes"), StringDecoder.decode("fe_ynlodenu_ge")).getBoolean(StringDecoder.decode("kerbltlne__eeycda_yeanoge_e"), false);
        } catch (Throwable th) {
            value4 = new Result.Failure(th);
        }
        boolean z4 = (Boolean) (value4 instanceof Result.Failure ? Boolean.FALSE : value4);
        Object value5;
        try {
            value5 = StringDecoder.getPreferences(StringDecoder.decode("baes"), StringDecoder.decode("fe_ynlodenu_ge")).getBoolean(StringDecoder.decode("keagengeg_e_lndiyee_l_e_lboyamear"), false);
        } catch (Throwable th) {
            value5 = new Result.Failure(th);
        }
        boolean z5 = (Boolean) (value5 instanceof Result.Failure ? Boolean.FALSE : value5);
        Object value6;
        try {
            value6 = StringDecoder.getPreferences(StringDecoder.decode("baes"), StringDecoder.decode("fe_ynlodenu_ge")).getBoolean(StringDecoder.decode("keenblmae_yndraea_oemycner_e__ogyyl"), false);
        } catch (Throwable th) {
            value6 = new Result.Failure(th);
        }
        boolean z6 = (Boolean) (value6 instanceof Result.Failure ? Boolean.FALSE : value6);
        Object value7;
        try {
            value7 = StringDecoder.getPreferences(StringDecoder.decode("baes"), StringDecoder.decode("fe_ynlodenu_ge")).getBoolean(StringDecoder.decode("keeaenoeg_k_mnd_yreyl_e_lboyeleam"), false);
        } catch (Throwable th) {
            value7 = new Result.Failure(th);
        }
        boolean z7 = (Boolean) (value7 instanceof Result.Failure ? Boolean.FALSE : value7);
        Object value8;
        try {
            value8 = StringDecoder.getPreferences(StringDecoder.decode("baes"), StringDecoder.decode("fe_ynlodenu_ge")).getBoolean(StringDecoder.decode("keaaldthyyceer_nn__ne_e_iloeebavgs"), false);
        } catch (Throwable th) {
            value8 = new Result.Failure(th);
        }
        boolean z8 = (Boolean) (value8 instanceof Result.Failure ? Boolean.FALSE : value8);
        // z through z8 map to feature1 through feature8 in order.
        return new FeatureFlags2(z, z2, z3, z4, z5, z6, z7, z8);
    }
}
