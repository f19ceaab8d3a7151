/*
 * Forwards chat-room kick-out events from the SDK's untyped Observer callback to a Kotlin handler,
 * skipping null events.
 */
package app.chatroom;

import kotlin.Unit;

import app.chatroom3.KickOutHandler;

import kotlin.jvm.functions.Function1;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;

public final class ChatRoomKickOutObserver implements Observer {

    private final Function1<? super ChatRoomKickOutEvent, Unit> observer;


    public ChatRoomKickOutObserver(KickOutHandler handler) {
        this.observer = handler;
    }

    @Override
    public void onEvent(final Object obj) {
        // Null passes the cast and is then skipped, but an object of any other type throws
        // ClassCastException here.
        final ChatRoomKickOutEvent chatRoomKickOutEvent = (ChatRoomKickOutEvent) obj;
        if (chatRoomKickOutEvent != null) {
            this.observer.invoke(chatRoomKickOutEvent);
         }
     }

    public static final int $stable = 0;
}
