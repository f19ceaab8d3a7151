/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib;

import com.netease.nimlib.sdk.ModeCode;
import com.netease.nimlib.sdk.StatusCode;

/** Login state and link mode of the IM core. */
public final class AuthState {
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static volatile ModeCode mode = ModeCode.INIT;
    private static volatile int kickBizLevel;
    private static volatile int kickPrefer;

    private AuthState() {
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static void setStatus(StatusCode code) {
        status = code;
    }

    public static boolean isLoggedIn() {
        return status == StatusCode.LOGINED;
    }

    public static ModeCode getMode() {
        return mode;
    }

    public static void setMode(ModeCode modeCode) {
        mode = modeCode;
    }

    /** Kicked, forbidden or logged out: calls that need a login are refused. */
    public static boolean isRestricted() {
        return status.wontAutoLogin() || status == StatusCode.LOGOUT;
    }

    /** Reports go to the per-session tracker while the IM link is the one in use. */
    public static boolean isSessionEnabled() {
        return mode == ModeCode.IM;
    }

    public static boolean isReady() {
        return SdkContext.isReady();
    }

    public static void setKickBizLevel(int level) {
        kickBizLevel = level;
    }

    public static int getKickBizLevel() {
        return kickBizLevel;
    }

    public static void setKickPrefer(int prefer) {
        kickPrefer = prefer;
    }

    public static int getKickPrefer() {
        return kickPrefer;
    }

    /** This build runs the SDK in the app's own process, which is both main and UI process. */
    public static boolean isMainProcess() {
        return true;
    }

    public static boolean isUiProcess() {
        return true;
    }
}
