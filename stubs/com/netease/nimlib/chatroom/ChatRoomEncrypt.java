/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom;

/**
 * The encryption policy a chat-room request is sent under (ChatRoomManager sets it on the enter and exit
 * packets). The stand-in link encrypts nothing, so the policy is always NONE.
 */
public final class ChatRoomEncrypt {
    public static final int NONE = 0;

    private ChatRoomEncrypt() {
    }

    public static int getPolicy() {
        return NONE;
    }
}
