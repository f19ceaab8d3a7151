/*
 * Collects RoomMember values from a flow. Each emitted member is logged at debug level, wrapped in
 * ChatState.Success and set as the CallScene's memberState value, which replaces the previous
 * state. Emit never suspends.
 */
package app.chat.sayhi;

import StringDecoder.StringDecoder;

import android.util.Log;

import app.chat.state.ChatState;
import app.ids.RoomMember;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FlowLogger<T> implements FlowCollector {
    public final /* synthetic */ CallScene session;

    public FlowLogger(CallScene callScene) {
        this.session = callScene;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than a RoomMember.
        RoomMember roomMember = (RoomMember) value;
        Log.d(StringDecoder.decode("GtealiuoehCVMorwpd"), StringDecoder.decode("Go  oanuegrIhcpnf") + roomMember);
        ChatState.Success success = new ChatState.Success(roomMember);
        this.session.memberState.setValue(success);
        return Unit.INSTANCE;
    }
}
