/*
 * A one-shot coroutine body that asks FakeCallRepo to trigger a manual fake call for one call id
 * and scene. When the repo reports Success, it adds the id to the EventTracker's pending set. It
 * runs as a two-state machine: state 0 logs and issues the suspending trigger request, and state 1
 * resumes with its Result2. FakeCallTriggerCoroutine launches it after its delay, and ids added to
 * pending here make that coroutine skip the same id later.
 */
package app.fakecall2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import app.fakecall.TriggerFakeCallScene;
import app.fakecall.TriggerFakeCallType;
import app.fakecall.TriggerFakeCallResponse;

import app.core3.Result2;
import app.core3.Success;
import app.core3.Failure;

import app.core4.Logger;

import fakecallrepo.FakeCallRepo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.CancellationException;

public final class FakeCallManualTriggerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the resume point: 0 before the trigger request and 1 after it. Any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final String callId;
    public final EventTracker session;
    public final TriggerFakeCallScene scene;

    public FakeCallManualTriggerCoroutine(TriggerFakeCallScene triggerScene, EventTracker eventTracker, String callId, Continuation continuation2) {
        super(2, continuation2);
        this.callId = callId;
        this.session = eventTracker;
        this.scene = triggerScene;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation2) {
        EventTracker eventTracker = session;
        return (Continuation<Unit>) (Continuation) new FakeCallManualTriggerCoroutine(scene, eventTracker, callId, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs a new copy, so launching the same lambda twice never shares label
        // state.
        return ((FakeCallManualTriggerCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        EventTracker eventTracker = session;
        String callId = this.callId;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // Resuming in state 1 means the trigger request has completed. throwOnFailure rethrows
            // if it ended exceptionally; otherwise result already holds the Result2.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Logger logger = Logger.logger;
            String tag = StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS");
            ConfigHelpers.appendStringAndLog("sqktec arft u a telerlsa", new StringBuilder(), callId, logger, tag);
            FakeCallRepo value = (FakeCallRepo) eventTracker.lazyUserId.getValue();
            TriggerFakeCallType TRIGGER_FAKE_CALL_TYPE_MANUAL = TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_MANUAL;
            // label is set before the call so that, if trigger suspends, the next invokeSuspend
            // resumes in state 1 instead of sending the request again.
            this.label = 1;
            result = value.trigger(TRIGGER_FAKE_CALL_TYPE_MANUAL, scene, callId, this);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 result2 = (Result2) result;
        if (result2 instanceof Success) {
            TriggerFakeCallResponse response = (TriggerFakeCallResponse) ((Success) result2).value;
            Logger.logger.d(StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS"), StringDecoder.decode("tasrece glgck elausFrsCi") + response.getStatus());
            // Only a successful trigger marks the id as pending. After a failure the id stays
            // absent, so FakeCallTriggerCoroutine's pending checks do not treat it as handled.
            eventTracker.pending.add(callId);
        }
        // A cancelled request is not reported as a failure
        if (result2 instanceof Failure && !(((Failure) result2).error instanceof CancellationException)) {
            Logger.logger.d(StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS"), StringDecoder.decode("tafiCuFirler aegklerlga"));
        }
        return Unit.INSTANCE;
    }
}
