/*
 * Forwards each batch of incoming chat-room messages from the SDK's untyped Observer callback to a
 * Kotlin handler, skipping a null batch.
 */
package app.chatroom;

import kotlin.Unit;

import app.chatroom3.RoomMessagesHandler;

import kotlin.jvm.functions.Function1;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public final class ChatRoomMessagesObserver implements Observer {
    public static final int $stable = 8;
    private Function1<? super List<? extends ChatRoomMessage>, Unit> observer;


    public ChatRoomMessagesObserver(RoomMessagesHandler roomMessagesHandler) {
        this.observer = roomMessagesHandler;
    }


    @Override
    public void onEvent(final Object params) {
        // Only the List type is checked at runtime, so elements of another type fail later, where
        // the handler reads them.
        final List<ChatRoomMessage> list = (List<ChatRoomMessage>) params;
        if (list != null) {
            this.observer.invoke(list);
        }
    }

}
