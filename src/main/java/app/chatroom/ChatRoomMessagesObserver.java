package app.chatroom;

import JBq.FA;

import app.chatroom3.RoomMessagesHandler;

import J4B.wN_2;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

/**
 * Forwards each incoming message batch to the handler; a null batch is skipped, but an empty list
 * is still passed on.
 */
public final class ChatRoomMessagesObserver implements Observer {
    public static final int $stable = 8;
    private wN_2<? super List<? extends ChatRoomMessage>, FA> observer;


    public ChatRoomMessagesObserver(RoomMessagesHandler roomMessagesHandler) {
        this.observer = roomMessagesHandler;
    }


    @Override
    public void onEvent(final Object params) {
        // Unchecked cast: elements are not checked here, so a wrong element type fails later,
        // where the handler reads it.
        final List<ChatRoomMessage> list = (List<ChatRoomMessage>) params;
        if (list != null) {
            this.observer.invoke(list);
        }
    }

}
