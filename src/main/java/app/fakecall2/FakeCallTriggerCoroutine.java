/*
 * A coroutine body that decides whether to fire a delayed manual fake call for one call id. It
 * first awaits the A/B test group check and stops unless that returns true. It then skips if the
 * id is already pending, waits a random delay read from shared preferences, and checks pending
 * again. If the id is still absent and the tracker is active, it launches
 * FakeCallManualTriggerCoroutine on the tracker's client scope. Locals are saved into fields
 * before each suspension so that states 1 and 2 can restore them on resume.
 */
package app.fakecall2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineName;
import StringDecoder.StringDecoder2;
import StringDecoder.TabItem;
import kotlinx.coroutines.CoroutineExceptionHandler;

import app.fakecall.TriggerFakeCallScene;

import app.core4.Logger;
import app.push.LogWriter;
import app.call.message.AbTestGroupResolver;
import app.call.message.LazyStore;
import app.livecall.DebugFieldFormatter;
import app.util8.AppUtils;

import app.livecall.TextBuilders;

import kotlin.random.Random;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import StringDecoder.StringDecoder;

public final class FakeCallTriggerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept across the delay so that state 2 can log how long it waited.
     */
    public long delayMs;
    /**
     * Set by create from the launch scope and restored in every state to reach the coroutine
     * context.
     */
    private Object scope;
    public EventTracker session;
    public String callId;
    public TriggerFakeCallScene scene;
    public int label;
    /**
     * Constructor inputs, copied into the mutable session, callId and scene fields on the first
     * run. Resumed states read only those mutable copies.
     */
    public final EventTracker manager;
    public final String requestedId;
    public final TriggerFakeCallScene triggerScene;

    public FakeCallTriggerCoroutine(TriggerFakeCallScene triggerScene, EventTracker eventTracker, String requestedId, Continuation continuation2) {
        super(2, continuation2);
        this.manager = eventTracker;
        this.requestedId = requestedId;
        this.triggerScene = triggerScene;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation2) {
        String requestedId = this.requestedId;
        FakeCallTriggerCoroutine fakeCallTriggerCoroutine = new FakeCallTriggerCoroutine(triggerScene, manager, requestedId, continuation2);
        fakeCallTriggerCoroutine.scope = value;
        return (Continuation<Unit>) (Continuation) fakeCallTriggerCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FakeCallTriggerCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        long delayMs;
        TriggerFakeCallScene triggerScene;
        String callId;
        EventTracker eventTracker;
        CoroutineScope coroutineScope;
        // Both resume paths end up after this block. State 1 falls through to the test-group
        // result check; state 2 breaks straight out to the post-delay checks.
        waited: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    delayMs = this.delayMs;
                    triggerScene = this.scene;
                    callId = this.callId;
                    eventTracker = this.session;
                    coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    break waited;
                }
                triggerScene = this.scene;
                callId = this.callId;
                eventTracker = this.session;
                coroutineScope = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                coroutineScope = (CoroutineScope) this.scope;
                Logger.logger.d(StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS"), StringDecoder.decode("takgnltliiaWgaCrrFgeei"));
                eventTracker = this.manager;
                callId = this.requestedId;
                triggerScene = this.triggerScene;
                this.scope = coroutineScope;
                this.session = eventTracker;
                this.callId = callId;
                this.scene = triggerScene;
                this.label = 1;
                Object isTestGroup = ((AbTestGroupResolver) LazyStore.lazyKey10.getValue()).isTestGroup(this);
                if (isTestGroup == coroutineSingletons) {
                    return coroutineSingletons;
                }
                result = isTestGroup;
            }
            // Users outside the test group get no scheduled fake call at all.
            if (!(Boolean) result) {
                return Unit.INSTANCE;
            }
            boolean contains = eventTracker.pending.contains(callId);
            Logger logger = Logger.logger;
            String tag = StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS");
            LogWriter.appendAndLog("iec f klcl f aehde 1kca", new StringBuilder(), contains, logger, tag);
            // This is the first pending check: an id that a manual trigger has already handled is
            // not scheduled again.
            if (contains) {
                return Unit.INSTANCE;
            }
            // Random delay between the configured minimum and maximum
            long minDelay = StringDecoder2.getPrefs(StringDecoder.decode("baes"), StringDecoder.decode("fve__lllynkiaacutafc_e"))
                    .getLong(StringDecoder.decode("ko_lnyimn_aelyidl_edmiarm_s"), 5000L);
            long maxDelay = StringDecoder2.getPrefs(StringDecoder.decode("baes"), StringDecoder.decode("fve__lllynkiaacutafc_e"))
                    .getLong(StringDecoder.decode("ko_lnyimx_aelyadl_edmiarm_s"), 10000L);
            // Random.nextLong throws IllegalArgumentException unless the stored minimum is below
            // the stored maximum. With the defaults the delay falls in [5000, 10000) ms, for
            // example 7342 ms.
            delayMs = Random.Default.nextLong(minDelay, maxDelay);
            logger.d(StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS"),
                    DebugFieldFormatter.appendLong("sl rate ydta", new StringBuilder(), delayMs, " eoaar.lffc  lk"));
            this.scope = coroutineScope;
            this.session = eventTracker;
            this.callId = callId;
            this.scene = triggerScene;
            this.delayMs = delayMs;
            // label becomes 2 before the delay, so resuming after the timer skips the test-group
            // and first pending checks.
            this.label = 2;
            if (TabItem.delay(delayMs, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Logger logger = Logger.logger;
        String tag = StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS");
        StringBuilder builder = new StringBuilder();
        TextBuilders.appendLong("dlye a", builder, delayMs, " eei otc   ccakep,e fvdcsnih");
        logger.d(tag, builder.append(coroutineScope.getCoroutineContext().get(CoroutineName.Key)).toString());
        AppUtils.ensureJobActive(coroutineScope.getCoroutineContext());
        // This is the second pending check: a manual trigger for this id may have succeeded during
        // the wait, in which case nothing more is done.
        boolean contains = eventTracker.pending.contains(callId);
        String checkTag = StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS");
        LogWriter.appendAndLog("iec f klcl f aehde 2kca", new StringBuilder(), contains, logger, checkTag);
        if (!contains) {
            String activeTag = StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS");
            app.trace.ValueLogger.logBoolean(new StringBuilder().append(StringDecoder.decode("ivAsyl nitIec")), eventTracker.active, activeTag);
            // Launches only while the tracker is active. Once ReissueFakeCallCoroutine sets active
            // to false, delays that finish afterwards no longer launch a trigger.
            if (eventTracker.active) {
                // The trigger runs on the tracker's own client scope with its lazily created
                // exception handler, not as a child of this coroutine.
                CoroutineLauncher.launch(eventTracker.client, (CoroutineExceptionHandler) eventTracker.lazyLogLevel.getValue(), null, new FakeCallManualTriggerCoroutine(triggerScene, eventTracker, callId, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
