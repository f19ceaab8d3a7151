/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.ai.enums;

/**
 * Where a streamed AI model call is (tag 7 of its closing result, ModelCallHandler). The tree names only NONE (a
 * plain, non-streamed result) and gives no number: numbered from 0.
 */
public enum NIMAIModelStreamCallStatus {
    NIM_AI_MODEL_STREAM_CALL_STATUS_NONE(0);

    private final int value;

    NIMAIModelStreamCallStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The status with this number; NONE for a number no status has. */
    public static NIMAIModelStreamCallStatus typeOfValue(int value) {
        for (NIMAIModelStreamCallStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return NIM_AI_MODEL_STREAM_CALL_STATUS_NONE;
    }
}
