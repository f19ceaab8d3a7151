/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.enums;

/** What stopping an AI reply's stream does: keep the text so far, recall it, or replace it (update). */
public enum NIMMessageAIStreamStopOpType {
    NIM_MESSAGE_AI_STREAM_STOP_OP_DEFAULT(0),
    NIM_MESSAGE_AI_STREAM_STOP_OP_REVOKE(1),
    NIM_MESSAGE_AI_STREAM_STOP_OP_UPDATE(2);

    private final int value;

    NIMMessageAIStreamStopOpType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
