/*
 * Coroutine body started from the gift panel that launches a payment flow for an EventScene. It
 * resolves a session id from the uid of the panel's micGiftUser, then passes the context, scene,
 * session id and a newly constructed PayExtraInfo to PaymentLauncher.startPaymentSuspend. It
 * finishes when that call returns or resumes the coroutine. create and invoke build a fresh copy
 * from label 0, so each launch runs its own state machine.
 */
package app.chat;

import android.content.Context;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo;

import app.analytics3.PaymentLauncher;
import app.calltask.SessionManager;
import StringDecoder.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendSceneEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GiftPanelFragment fragment;
    /**
     * Resume state: 0 before the payment call, 1 once it has been entered.
     */
    public int label;
    public final EventScene scene;

    public SendSceneEventJob(GiftPanelFragment giftPanelFragment, EventScene eventScene, Continuation<? super SendSceneEventJob> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = giftPanelFragment;
        this.scene = eventScene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendSceneEventJob(this.fragment, this.scene, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendSceneEventJob sendSceneEventJob = (SendSceneEventJob) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return sendSceneEventJob.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                GiftPanelFragment giftPanelFragment = this.fragment;
                // requireContext throws when the fragment is not attached, so the job must start
                // while the panel is attached.
                Context requireContext = giftPanelFragment.requireContext();
                SessionManager defaultManager = SessionManager.instance;
                SessionManager sessionManager2 = SessionManager.SessionManagerHolder.getInstance();
                MicGiftUserInfo micGiftUser = giftPanelFragment.micGiftUser;
                // With no mic gift user, resolveSessionId is called with null; the value it
                // returns in that case is decided there.
                String uid = micGiftUser != null ? micGiftUser.getUid() : null;
                sessionManager2.getClass();
                String sessionId = SessionManager.resolveSessionId(uid);
                // The label is set before the call so that a resume enters case 1 rather than
                // starting payment again.
                this.label = 1;
                if (PaymentLauncher.startPaymentSuspend(requireContext, this.scene, sessionId, new com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo(), this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // A failure from the payment call is rethrown here; on success its value is
                // discarded and Unit is returned.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
