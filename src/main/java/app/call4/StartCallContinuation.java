/*
 * Holds saved state for the suspending startCall. Its many locals, including the extra info, data,
 * video flag, callback, channel id and activity, survive a suspension in these loosely typed
 * fields.
 */
package app.call4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.ui14.BaseActivity;
import app.msgmodel.Payload;
import app.settings4.CallType;

import com.prirerex.lite.vibe.app.lib_commons.model.CallData;
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

/**
 * 开始通话续行
 */
public final class StartCallContinuation extends ContinuationImpl {
    public Enum state;
    public CallExtraInfo extraInfo;
    public Object data;
    public boolean isVideo;
    public CallResultCallback callback;

    public int label;
    public Object result;

    public Object session;
    public Object peer;
    public String channelId;
    public Object scene;
    public Object activity;

    public StartCallContinuation(Continuation continuation) {
        super(continuation);
    }


    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        // Marks a resumption; startCall is re-entered with null and false arguments because it
        // restores everything from this object.
        label |= Integer.MIN_VALUE;
        return CallFlowKt.startCall((BaseActivity) null, (String) null, (String) null, (CallType) null, (EventScene) null, null, (CallData) null, (Payload) null, (CallResultCallback) null, false, this);
    }
}
