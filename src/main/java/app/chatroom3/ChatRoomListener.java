/*
 * Defines the callback contract for chat room events: onRoomEvent takes one combined signature for
 * every event kind, and onStatusChanged receives status change data. ChatRoomListenerDefaults lets
 * callers supply only some of the onRoomEvent arguments.
 */
package app.chatroom3;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public interface ChatRoomListener {

    final class ChatRoomListenerDefaults {
        /**
         * Each set bit in i3 replaces one argument before the call is forwarded. Bit 1 sets i to
         * -1, 2 sets th to null, 4 sets the message to null, 8 sets i2 to 0, 16 sets the kick-out
         * event to null and 32 sets the enter result to null. Higher bits have no effect.
         */
        public static void callWithDefaults(ChatRoomListener chatRoomListener, int i, Throwable th, ChatRoomMessage chatRoomMessage, int i2, ChatRoomKickOutEvent chatRoomKickOutEvent, EnterChatRoomResultData enterChatRoomResultData, int i3) {
            if ((i3 & 1) != 0) {
                i = -1;
            }
            if ((i3 & 2) != 0) {
                th = null;
            }
            if ((i3 & 4) != 0) {
                chatRoomMessage = null;
            }
            if ((i3 & 8) != 0) {
                i2 = 0;
            }
            if ((i3 & 16) != 0) {
                chatRoomKickOutEvent = null;
            }
            if ((i3 & 32) != 0) {
                enterChatRoomResultData = null;
            }
            chatRoomListener.onRoomEvent(i, th, chatRoomMessage, i2, chatRoomKickOutEvent, enterChatRoomResultData);
        }
    }

    void onRoomEvent(int i, Throwable th, ChatRoomMessage chatRoomMessage, int i2, ChatRoomKickOutEvent chatRoomKickOutEvent, EnterChatRoomResultData enterChatRoomResultData);

    void onStatusChanged(ChatRoomStatusChangeData chatRoomStatusChangeData);
}
