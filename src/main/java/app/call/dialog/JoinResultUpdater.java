/*
 * Records whether a call status is done in the key-value store held by NoOpSetting, then refreshes
 * the fragment's state icon. It has no suspension point, so it finishes in one invokeSuspend call.
 */
package app.call.dialog;

import StringDecoder.StringDecoder;

import android.widget.ImageView;

import app.device2.MmkvStore;
import app.settings5.NoOpSetting;
import app.state6.CallStatus;
import app.chat.message.ChatMessageHelper;

import com.prirerex.lite.vibe.app.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class JoinResultUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallStatus status;
    public final CallStatusFragment fragment;

    public JoinResultUpdater(CallStatus status, CallStatusFragment presenter, Continuation<? super JoinResultUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.status = status;
        this.fragment = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new JoinResultUpdater(this.status, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((JoinResultUpdater) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MmkvStore store = NoOpSetting.store;
        String key = StringDecoder.decode("ti_a_ttwainrlclsolhcans");
        // putValue takes the value first and the key second.
        store.putValue(this.status.isDone, key);
        CallStatusFragment presenter = this.fragment;
        // The icon is chosen from the tertiary flag at this moment, not from the status just
        // stored.
        int iconRes = ChatMessageHelper.isTertiaryFlagEnabled() ? R.mipmap.lfb : R.mipmap.lf6;
        ImageView stateIcon = presenter.stateIcon;
        // If the state icon view is null, only the store is updated.
        if (stateIcon != null) {
            stateIcon.setImageResource(iconRes);
        }
        return Unit.INSTANCE;
    }
}
