package com.netease.nimlib.chatroom;

import StringDecoder.StringDecoder;

import com.netease.nimlib.invoke.InvocationManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTagsUpdateEvent;

/**
 * {@link ChatRoomEventNotifier}'s notifyTagsUpdated moved unchanged here: nothing
 * in the tree calls it, and its payload type sdk.chatroom.model.ChatRoomTagsUpdateEvent is declared nowhere. This file
 * stays out of the build.
 */
final class ChatRoomEventNotifierInternals {

    public static void notifyTagsUpdated(ChatRoomTagsUpdateEvent data) {
            String sCls = StringDecoder.decode("/TteegsdsvrapboUea");
            InvocationManager.callMethod("ChatRoomServiceObserver".concat(sCls), data);
    }
}
