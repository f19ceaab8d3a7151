/*
 * Holds saved state for the suspending startSystemCall: its fields keep the locals that must
 * survive a suspension, while result and label carry the resumed value and the state.
 */
package app.call4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.msgmodel.Payload;
import app.settings4.CallScene;
import app.settings4.CallType;
import J4B.F8;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

/**
 * 通话查找续行
 */
public final class CallLookupContinuation extends ContinuationImpl {
    public Payload session;
    public F8 repo;

    public CallScene matchType;
    public CallType source;
    public EventScene scene;
    public String channelId;
    public String sessionId;

    public int label;
    public Object result;

    public CallLookupContinuation(Continuation continuation) {
        super(continuation);
    }


    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks a resumption; startSystemCall is re-entered with null
        // arguments because its inputs come from these fields.
        label |= Integer.MIN_VALUE;
        return CallFlowKt.startSystemCall(null, null, null, this);
    }
}
