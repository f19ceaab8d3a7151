/*
 * Opens the recharge flow from the bottom of a private room call screen. Its single step gets
 * RechargeRewardHandler from ServiceLocator and calls showRechargeEvent with the fragment's
 * context, the PrivateRoomBottom scene and a PayExtraInfo built from fixed arguments. The value
 * that call returns is dropped, and the block completes with Unit either at once or after resuming
 * with label 1.
 */
package privateroom.ui;

import StringDecoder.StringDecoder;

import android.content.Context;

import app.service.ServiceLocator;

import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.live.api.RechargeRewardHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PrivateRoomPayAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 before the call, 1 after showRechargeEvent suspended; any other value throws
     * IllegalStateException.
     */
    public int label;
    public final RoomCallFragment fragment;

    public PrivateRoomPayAction(RoomCallFragment roomCallFragment, Continuation<? super PrivateRoomPayAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = roomCallFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PrivateRoomPayAction(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PrivateRoomPayAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            RechargeRewardHandler handler = (RechargeRewardHandler) ServiceLocator.get(RechargeRewardHandler.class);
            // The context is taken when the block first runs, not when it is created.
            Context context = fragment.requireContext();
            EventScene scene = EventScene.PrivateRoomBottom;
            // Every argument here is a literal, so each recharge started from this spot passes the
            // same extra info.
            PayExtraInfo info = new PayExtraInfo(false, null, 0, 0, false, false, null, false, false, false, false,
                    null, null, false, null, null, false, null, 262143, null);
            // Set before the call so that a suspended recharge resumes into the label 1 branch,
            // which only rethrows a failure.
            this.label = 1;
            if (handler.showRechargeEvent(context, scene, info, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
