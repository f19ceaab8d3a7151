/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.enums;

/** How an AI reply is generated again: in place of the old message (update) or as a new one. */
public enum NIMMessageAIRegenOpType {
    NIM_MESSAGE_AI_REGEN_OP_UPDATE(1),
    NIM_MESSAGE_AI_REGEN_OP_NEW(2);

    private final int value;

    NIMMessageAIRegenOpType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
