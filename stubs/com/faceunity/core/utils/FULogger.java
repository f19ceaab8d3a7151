// Stand-in for the FaceUnity beauty SDK's logger (com.faceunity.core.utils.FULogger): its log levels.
package com.faceunity.core.utils;

public final class FULogger {
    public enum LogLevel {
        WARN
    }

    private FULogger() {
    }
}
