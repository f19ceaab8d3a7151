/*
 * One-argument suspend lambda that PaymentChecks.queryStatus hands to the retry helper. Each run
 * asks the session's PaymentSender for a pay-channel keyword check on the captured user id and
 * returns its Result2. invoke calls create first, so each call runs on a fresh copy that starts at
 * label 0.
 */
package app.payment2;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import StringDecoder.StringDecoder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.flags2.ToggleKind;
import app.flags2.ToggleRequest;

public final class SendPaymentCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public int label;
    public final String $userId;

    public SendPaymentCoroutine(String str, Continuation<? super SendPaymentCoroutine> continuation2) {
        super(1, (Continuation) continuation2);
        this.$userId = str;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation2) {
        // The copy keeps the same user id, and the continuation passed to invoke becomes its
        // completion.
        return (Continuation) new SendPaymentCoroutine(this.$userId, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SendPaymentCoroutine) (kotlin.coroutines.Continuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The sender is looked up from SessionHolder on each run instead of being stored,
                // so every attempt uses whatever session is current at that moment.
                PaymentSender sender = (PaymentSender) SessionHolder.INSTANCE.getSession();
                // The kind is fixed to pay channel, so only the user id varies between requests.
                ToggleRequest toggleRequest = new ToggleRequest(ToggleKind.KEYWORD_TYPE_PAY_CHANNEL, this.$userId);
                this.label = 1;
                // The label is set to 1 before the call, so when the sender resumes this lambda
                // the result is taken in case 1.
                obj = sender.sendRequest(toggleRequest, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // Both paths return the sender's Result2 as-is and leave the success check to queryStatus.
        return obj;
    }
}
