/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.ai.category;

/**
 * The kind of an AI chat chunk (tag 3 of its property: AIChatResponse reads it, StreamCallHandler and
 * AIStreamHandler write it). The tree names only STREAM and gives no number: numbered from 0.
 */
public enum AICategory {
    STREAM(0);

    private final int value;

    AICategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The kind with this number, or null for a number no kind has. */
    public static AICategory fromValue(int value) {
        for (AICategory category : values()) {
            if (category.value == value) {
                return category;
            }
        }
        return null;
    }
}
