/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.session.IMMessageImpl;
import java.util.List;

/** A message of a chat room: an IM message with the sender's room profile. */
public class ChatRoomMessage extends IMMessageImpl {
    private ChatRoomMessageExtension chatRoomMessageExtension;
    private List<String> toAccounts;

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return chatRoomMessageExtension;
    }

    public void setChatRoomMessageExtension(ChatRoomMessageExtension extension) {
        this.chatRoomMessageExtension = extension;
    }

    public List<String> getToAccounts() {
        return toAccounts;
    }

    /** Only these members of the room receive the message. */
    public void setToAccounts(List<String> toAccounts) {
        this.toAccounts = toAccounts;
    }

    /** The attachment as it is sent. */
    public String getAttachStr() {
        return getAttachStr(true);
    }
}
