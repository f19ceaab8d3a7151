/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.enums;

/**
 * Where an AI reply's stream is: not a stream, a placeholder before the first chunk, or streaming.
 * The handlers treat every value above PLACEHOLDER as a stream under way or ended
 * (AIStreamHandler's "doing or failure"); its value is what the packets carry (tag 67).
 */
public enum NIMMessageAIStreamStatus {
    NIM_MESSAGE_AI_STREAM_STATUS_NONE(0),
    NIM_MESSAGE_AI_STREAM_STATUS_PLACEHOLDER(1),
    NIM_MESSAGE_AI_STREAM_STATUS_STREAMING(2);

    private final int value;

    NIMMessageAIStreamStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The status of [value]; NONE for a value no status has. */
    public static NIMMessageAIStreamStatus typeOfValue(int value) {
        for (NIMMessageAIStreamStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return NIM_MESSAGE_AI_STREAM_STATUS_NONE;
    }
}
