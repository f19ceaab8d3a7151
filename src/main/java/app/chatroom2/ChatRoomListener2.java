/*
 * Callback contract for chat-room events: an implementation receives entry results through onEnter
 * and status updates through onStatusChange, and the nested helper fills in defaults before
 * calling onEnter.
 */
package app.chatroom2;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public interface ChatRoomListener2 {

    final class ChatRoomListenerDefaults {
        /**
         * Each set bit in i2 replaces one argument with its default before forwarding; for example
         * i2 = 12 (4 | 8) passes a null message and 0 while keeping the result data.
         */
        public static void enterWithDefaults(ChatRoomListener2 chatRoomListener2, ChatRoomMessage chatRoomMessage, int i, EnterChatRoomResultData enterChatRoomResultData, int i2) {
            if ((i2 & 4) != 0) {
                chatRoomMessage = null;
            }
            if ((i2 & 8) != 0) {
                i = 0;
            }
            if ((i2 & 32) != 0) {
                enterChatRoomResultData = null;
            }
            chatRoomListener2.onEnter(chatRoomMessage, i, enterChatRoomResultData);
        }
    }

    void onEnter(ChatRoomMessage chatRoomMessage, int i, EnterChatRoomResultData enterChatRoomResultData);

    void onStatusChange(ChatRoomStatusChangeData chatRoomStatusChangeData);
}
