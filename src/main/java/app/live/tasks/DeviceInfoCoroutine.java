/*
 * Reads three device checks from the network checker, turns each boolean into the text "true" or
 * "false", and reports them together as one analytics event. The work finishes in a single pass
 * with no suspension point, so there is no label state.
 */
package app.live.tasks;

import StringDecoder.StringDecoder;

import log.api.Analytics;
import app.analytics4.EventBuilder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.text.TextBuilders;

import app.util7.NetworkChecker;

/**
 * Reports SIM, VPN and root state of the device as an analytics event.
 */
public final class DeviceInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores the passed value because the task captures no state; arity 2 fits the
        // scope-and-continuation form of invoke.
        return new DeviceInfoCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeviceInfoCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String simState = String.valueOf(NetworkChecker.hasSimCard());
        String vpnState = String.valueOf(NetworkChecker.hasVpnInterface());
        String rootState = String.valueOf(NetworkChecker.isRooted());
        EventBuilder event = new EventBuilder(StringDecoder.decode("bfnosaiioia_mrctn"));
        // The helper attaches two key and value pairs to the event in one call; the third value is
        // added separately below.
        TextBuilders.setTwoEncoded("smi", event, simState, "vnp", vpnState);
        event.putParam(StringDecoder.decode("roto"), rootState);
        // The event is handed to the reporter only after all three values are attached.
        Analytics.Reporter.report(event, false, 3);
        return Unit.INSTANCE;
    }

    // Not meant to be called; always fails.
    public DeviceInfoCoroutine() {
        super(0);
        throw null;
    }

    public DeviceInfoCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
