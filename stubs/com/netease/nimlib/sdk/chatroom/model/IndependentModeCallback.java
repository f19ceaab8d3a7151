/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import java.util.List;

/**
 * The app's source of a chat room's link addresses when it enters without the IM login (EnterChatRoomData);
 * ChatRoomLinkManager asks it instead of the server (account null in independent mode).
 */
public interface IndependentModeCallback {
    List<String> getChatRoomLinkAddresses(String roomId, String account);
}
