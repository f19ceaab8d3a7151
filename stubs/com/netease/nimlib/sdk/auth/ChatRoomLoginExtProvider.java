/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.auth;

/** Supplies the extension text sent when entering a chat room. */
public interface ChatRoomLoginExtProvider {
    String getLoginExt(String account, String roomId, String appKey);
}
