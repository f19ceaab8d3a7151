/*
 * Holds the paused state of BaseLiveRoomPresenter.handleServerCall so that call can carry on after
 * it suspends. On resume it records the delivered value, marks itself as resumed and calls
 * handleServerCall again with itself as the continuation.
 */
package app.call;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.ServerCallCmd;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {
    /**
     * Value delivered when the suspended step completes; handleServerCall receives it through this
     * object rather than as an argument.
     */
    public Object result;
    public int label;
    public final BaseLiveRoomPresenter this$0;
    /**
     * Slots where handleServerCall keeps its live locals across a suspension.
     */
    public BaseLiveRoomPresenter L$0;
    public ServerCallCmd L$1;
    public UserInfo L$2;
    public String L$3;
    public String L$4;

    public CallContinuation(BaseLiveRoomPresenter baseLiveRoomPresenter, Continuation<? super CallContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = baseLiveRoomPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed so the state machine reuses it
        this.label |= Integer.MIN_VALUE;
        // The command argument is null here, so the state needed to continue is carried by this
        // continuation and its slots.
        return BaseLiveRoomPresenter.handleServerCall(this.this$0, null, this);
    }
}
