/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.chatroom.constant;

/**
 * A chat-room member's kind. Numbered in the order the tree first names them: the tree
 * gives no numbers and no server reads them here.
 */
public enum MemberType {
    ANONYMOUS(0),
    GUEST(1);

    private final int value;

    MemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The kind with this number; null for a number no kind has. */
    public static MemberType typeOfValue(int value) {
        for (MemberType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
