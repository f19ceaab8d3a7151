/*
 * Sends a gift to a mic user through PartyMicGiftPresenter.sendGift and can keep resending it on a
 * timer. label selects where invokeSuspend resumes: 1 after the first send, 2 after a delay, and 3
 * after a repeat send. session holds the request rebuilt after the first success, and savedScope
 * holds the scope passed to create. Both are rewritten before every suspension so that the resumed
 * call can restore them. The first send uses sessionKey; all repeats reuse the single rebuilt
 * request.
 */
package app.live.gift2;

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;
import com.prirerex.lite.vibe.app.live.data.MicGift;
import app.live.model2.GiftEffectParams;

public final class GiftMicSendJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Built once after the first successful send and reused unchanged for every repeat.
     */
    public GiftEffectParams session;
    /**
     * The scope received in create; its isActive state is polled between sends to end the loop.
     */
    private Object savedScope;
    public int label;
    public final MicGift gift;
    public final PartyMicGiftPresenter host;
    public final boolean requireVerified;
    public final LiveMicUserInfo micUser;
    public final GiftEffectParams sessionKey;
    /**
     * Wait between one successful send and the next; it applies only when requireVerified is true.
     */
    public final long delayMs;

    public GiftMicSendJob(PartyMicGiftPresenter host, MicGift gift, GiftEffectParams sessionKey, boolean requireVerified, LiveMicUserInfo micUser, long delayMs, kotlin.coroutines.Continuation<? super GiftMicSendJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.host = host;
        this.gift = gift;
        this.sessionKey = sessionKey;
        this.requireVerified = requireVerified;
        this.micUser = micUser;
        this.delayMs = delayMs;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> $completion) {
        GiftMicSendJob job = new GiftMicSendJob(this.host, this.gift, this.sessionKey, this.requireVerified, this.micUser, this.delayMs, (kotlin.coroutines.Continuation) $completion);
        // The receiver scope is kept so later states can stop once the scope is no longer active.
        job.savedScope = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GiftMicSendJob) (Object) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        MicGift gift = this.gift;
        PartyMicGiftPresenter host = this.host;
        GiftEffectParams newRequest;
        kotlinx.coroutines.CoroutineScope scope;
        // Sends once; if verified, keeps resending after each delay while the scope is active and the mic is unchanged.
        awaitDelay:
        {
            checkActive:
            {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            // Label 3: resumed after a repeat send. A false result stops; true
                            // goes on to the isActive check and the next delay.
                            newRequest = this.session;
                            scope = (kotlinx.coroutines.CoroutineScope) this.savedScope;
                            kotlin.ResultKt.throwOnFailure(obj);
                            if (!(Boolean) obj) {
                                return kotlin.Unit.INSTANCE;
                            }
                            break checkActive;
                        }
                        // Label 2: resumed after a delay, so control jumps straight to the mic
                        // check in the loop.
                        newRequest = this.session;
                        scope = (kotlinx.coroutines.CoroutineScope) this.savedScope;
                        kotlin.ResultKt.throwOnFailure(obj);
                        break awaitDelay;
                    }
                    // Label 1: resumed after the first send, and obj holds its result.
                    scope = (kotlinx.coroutines.CoroutineScope) this.savedScope;
                    kotlin.ResultKt.throwOnFailure(obj);
                } else {
                    kotlin.ResultKt.throwOnFailure(obj);
                    scope = (kotlinx.coroutines.CoroutineScope) this.savedScope;
                    this.savedScope = scope;
                    this.label = 1;
                    // The first send passes sessionKey with true; every later send passes the
                    // rebuilt request with false.
                    obj = host.sendGift(gift, this.sessionKey, true, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                // When requireVerified is false, or the first send returns false, exactly one send
                // happens.
                if (!(Boolean) obj || !this.requireVerified) {
                    return kotlin.Unit.INSTANCE;
                }
                LiveMicUserInfo micUser = this.micUser;
                int micId = micUser.getMicId();
                // The mic id is recorded on the presenter before the repeat request is built from
                // the same id.
                host.micPosition = new Integer(micId);
                newRequest = host.buildSendRequest(gift, micUser.getMicId(), StringDecoder.StringDecoder.decode("mwneel_cari"));
            }
            if (!kotlinx.coroutines.CoroutineScopeKt.isActive(scope)) {
                return kotlin.Unit.INSTANCE;
            }
            this.savedScope = scope;
            this.session = newRequest;
            this.label = 2;
            if (kotlinx.coroutines.DelayKt.delay(this.delayMs, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // Each pass checks the mic, sends, and checks the result and the scope, then delays. A
        // delay that does not suspend loops at once; one that suspends returns and re-enters at
        // label 2. Example with delayMs 1000: sends occur at 0, about 1000, about 2000 and so on,
        // until a stop condition holds.
        do {
            int micId = this.micUser.getMicId();
            // Stops the resending when the presenter reports that the mic user's current mic id no
            // longer matches.
            if (!host.isSameMic(new Integer(micId))) {
                return kotlin.Unit.INSTANCE;
            }
            this.savedScope = scope;
            this.session = newRequest;
            // Label 3 is set before the call so a suspended send resumes in the label 3 branch.
            this.label = 3;
            Object sendGift = host.sendGift(gift, newRequest, false, this);
            if (sendGift == coroutine_suspended) {
                return coroutine_suspended;
            }
            if (!(Boolean) sendGift) {
                return kotlin.Unit.INSTANCE;
            }
            if (!kotlinx.coroutines.CoroutineScopeKt.isActive(scope)) {
                return kotlin.Unit.INSTANCE;
            }
            this.savedScope = scope;
            this.session = newRequest;
            this.label = 2;
        } while (kotlinx.coroutines.DelayKt.delay(this.delayMs, this) != coroutine_suspended);
        // Reached only when the delay suspended; the next resume enters with label 2.
        return coroutine_suspended;
    }
}
