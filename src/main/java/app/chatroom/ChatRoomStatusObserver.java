/*
 * Forwards chat-room status changes from the SDK's untyped Observer callback to a Kotlin handler;
 * a null change is dropped and the handler is not called.
 */
package app.chatroom;

import kotlin.Unit;

import app.chatroom3.StatusChangeHandler;

import kotlin.jvm.functions.Function1;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

public final class ChatRoomStatusObserver implements Observer {

    private final Function1<? super ChatRoomStatusChangeData, Unit> observer;


    public ChatRoomStatusObserver(StatusChangeHandler handler) {
        this.observer = handler;
    }

    @Override
    public void onEvent(final Object obj) {
        // A non-null object of any other type throws ClassCastException here, before the handler
        // runs.
        final com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData chatRoomStatusChangeData = (ChatRoomStatusChangeData) obj;
        if (chatRoomStatusChangeData != null) {
            this.observer.invoke(chatRoomStatusChangeData);
        }
    }

    public static final int $stable = 0;

}
