// Stand-in for the FaceUnity beauty SDK's setup class (com.faceunity.core.faceunity.FURenderManager):
// keeps the debug levels; there is no native library to pass them to.
package com.faceunity.core.faceunity;

import com.faceunity.core.utils.FULogger;

public final class FURenderManager {
    public static volatile FULogger.LogLevel kitDebugLevel = FULogger.LogLevel.WARN;
    public static volatile FULogger.LogLevel coreDebugLevel = FULogger.LogLevel.WARN;

    private FURenderManager() {
    }

    public static void setKitDebug(FULogger.LogLevel level) {
        kitDebugLevel = level;
    }

    public static void setCoreDebug(FULogger.LogLevel level) {
        coreDebugLevel = level;
    }
}
