/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** Scene a pending report event belongs to. Its value is what the report carries. */
public enum ReportScene {
    DEFAULT(1);

    private final int value;

    ReportScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The same as {@link #getValue()}. */
    public int getCode() {
        return value;
    }

    /** The scene whose value, written as a decimal string, is the given text (as a report carries it); null when none. */
    public static ReportScene fromValue(String text) {
        for (ReportScene scene : values()) {
            if (String.valueOf(scene.value).equals(text)) {
                return scene;
            }
        }
        return null;
    }
}
