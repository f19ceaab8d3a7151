/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib;

import com.netease.nimlib.sdk.StatusCode;

/** Process-wide status of the IM core: login state, report mode and the open conversation. */
public final class SdkStatus {
    private static volatile boolean sessionVisible;
    private static volatile String currentSession;

    private SdkStatus() {
    }

    /** Reports follow one trace per event (true) or are collected per session. */
    public static boolean isTraceMode() {
        return !AuthState.isSessionEnabled();
    }

    public static StatusCode getStatus() {
        return AuthState.getStatus();
    }

    public static StatusCode getStatusCode() {
        return AuthState.getStatus();
    }

    public static void setSessionVisible(boolean visible) {
        sessionVisible = visible;
    }

    public static boolean isSessionVisible() {
        return sessionVisible;
    }

    public static void setCurrentSession(String sessionId) {
        currentSession = sessionId;
    }

    public static String getCurrentSession() {
        return currentSession;
    }
}
