/*
 * Holds saved state for the suspending checkCallAllowed, keeping the event scene and the payload
 * across a suspension, together with the result and the label.
 */
package app.call4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.ui14.BaseActivity;
import app.msgmodel.Payload;

import com.prirerex.lite.vibe.app.lib_commons.model.CallData;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

/**
 * 场景付费续行
 */
public final class ScenePayContinuation extends ContinuationImpl {
    public EventScene scene;
    public Payload session;

    public int label;
    public Object result;

    public ScenePayContinuation(Continuation continuation) {
        super(continuation);
    }


    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the resumption bit and re-enters checkCallAllowed with null arguments and a zero
        // timeout; the real inputs come from this object's fields.
        label |= Integer.MIN_VALUE;
        return CallFlowKt.checkCallAllowed((BaseActivity) null, (EventScene) null, (String) null, (CallData) null, (Payload) null, 0L, this);
    }
}
