/*
 * A coroutine body that runs only for users in the A/B test group. It waits a configured number of
 * seconds, marks the EventTracker inactive, and then asks FakeCallRepo for a reissue-type fake
 * call with no scene. It has four states: 0 starts the group check, 1 resumes after it, 2 resumes
 * after the delay, and 3 resumes after the trigger request and returns. The tracker and the delay
 * are stored in fields before each suspension so that resumed states can reload them.
 */
package app.fakecall2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import StringDecoder.TabItem;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder2;

import app.fakecall.TriggerFakeCallScene;
import app.fakecall.TriggerFakeCallType;

import app.core4.Logger;
import app.call.message.AbTestGroupResolver;
import app.call.message.LazyStore;

import fakecallrepo.FakeCallRepo;

import kotlin.time.DurationKt;
import timing.DurationUtils;
import kotlin.time.DurationUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import StringDecoder.StringDecoder;

public final class ReissueFakeCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Working copy of owner kept across suspensions. It is cleared before the final trigger
     * because state 3 never reads it.
     */
    public EventTracker manager;
    /**
     * Holds a kotlin.time.Duration in its inline long form, not a plain millisecond count.
     */
    public long delay;
    public int label;
    public final EventTracker owner;

    public ReissueFakeCallCoroutine(EventTracker eventTracker, Continuation<? super ReissueFakeCallCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.owner = eventTracker;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation2) {
        // Creates a fresh instance per launch; the scope argument is unused.
        return (Continuation<Unit>) (Continuation) new ReissueFakeCallCoroutine(this.owner, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReissueFakeCallCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        long delay;
        EventTracker eventTracker;
        waited: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        // State 3 ignores the trigger's result value. It only rethrows if the
                        // request ended exceptionally.
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    }
                    delay = this.delay;
                    eventTracker = this.manager;
                    ResultKt.throwOnFailure(result);
                    break waited;
                }
                eventTracker = this.manager;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                eventTracker = this.owner;
                this.manager = eventTracker;
                this.label = 1;
                Object isTestGroup = ((AbTestGroupResolver) LazyStore.lazyKey10.getValue()).isTestGroup(this);
                if (isTestGroup == coroutineSingletons) {
                    return coroutineSingletons;
                }
                result = isTestGroup;
            }
            // Outside the test group the coroutine ends without waiting and without touching the
            // tracker's active flag.
            if (!(Boolean) result) {
                return Unit.INSTANCE;
            }
            // Reissue delay is configured in seconds
            delay = DurationKt.toDuration(StringDecoder2.getPrefs(StringDecoder.decode("baes"), StringDecoder.decode("fve__lllynkiaacutafc_e"))
                    .getInt(StringDecoder.decode("ktouedcas_i_yrndnoes"), 180), DurationUnit.SECONDS);
            Logger.logger.d(StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS"),
                    StringDecoder.decode("sl rate ydta") + DurationUtils.format(delay) + StringDecoder.decode(",ultf niol orceocn  droybcug"));
            this.manager = eventTracker;
            this.delay = delay;
            this.label = 2;
            // label becomes 2 before suspending, so the timer's resume goes straight to the
            // deactivate-and-trigger step.
            if (TabItem.delayDuration(delay, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // The tracker is deactivated before the reissue request, so FakeCallTriggerCoroutine
        // instances whose delays end after this point skip their manual launch.
        eventTracker.active = false;
        Logger.logger.d(StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS"),
                StringDecoder.decode("dlye a") + DurationUtils.format(delay) + StringDecoder.decode(" iIkneElgUlra SdS,fgaeER crt  e"));
        FakeCallRepo value = (FakeCallRepo) eventTracker.lazyUserId.getValue();
        TriggerFakeCallType TRIGGER_FAKE_CALL_TYPE_REISSUE = TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_REISSUE;
        TriggerFakeCallScene TRIGGER_FAKE_CALL_SECNE_NONE = TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE;
        String text = StringDecoder.decode("");
        // The reference is dropped before the last suspension, since state 3 returns without
        // reading it.
        this.manager = null;
        this.label = 3;
        if (value.trigger(TRIGGER_FAKE_CALL_TYPE_REISSUE, TRIGGER_FAKE_CALL_SECNE_NONE, text, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
