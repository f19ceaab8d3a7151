/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.auth;

/** Supplies the token for entering a chat room. */
public interface ChatRoomAuthProvider {
    String getToken(String account, String roomId, String appKey);
}
