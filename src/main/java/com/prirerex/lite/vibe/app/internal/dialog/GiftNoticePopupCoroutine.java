/*
 * Runs as a suspend lambda that asks the shared config store to show the
 * POPUP_TYPE_EXTRA_GIFT_SPECIE_NOTICE popup and finishes with Unit once that call completes.
 * invoke builds a fresh instance via create and runs invokeSuspend on it; the lambda captures no
 * state, so create ignores its receiver argument.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import app.config16.ConfigHolder;
import app.config16.ConfigStore;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.popup.PopupType;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

public final class GiftNoticePopupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before showPopup is called, 1 when resumed after it; any other value makes invokeSuspend
     * throw.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new GiftNoticePopupCoroutine(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GiftNoticePopupCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            ConfigStore config = ConfigHolder.getConfig();
            PopupType popupType = PopupType.POPUP_TYPE_EXTRA_GIFT_SPECIE_NOTICE;
            // The label is set before the call so that, if showPopup suspends, the resume enters
            // the state-1 branch rather than calling showPopup again. The value showPopup returns
            // is not used.
            this.label = 1;
            if (config.showPopup(popupType, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }

    // Placeholder constructor; always fails.
    public GiftNoticePopupCoroutine() {
        super(0);
        throw null;
    }

    /**
     * Arity 2 matches Function2; create builds each new instance through this constructor.
     */
    public GiftNoticePopupCoroutine(int i, Continuation continuation2) {
        super(i, continuation2);
    }
}
