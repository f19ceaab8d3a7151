/*
 * Decides whether a new call may start: it returns false if the app config reports blocking, a
 * payment is pending, any session is active, or a video chat activity exists, and true otherwise.
 */
package app.call4;

import app.analytics3.PaymentLauncher;
import app.call.ui2.VideoChatActivity;
import app.calltask.AppConfig;
import app.calltask.SessionManager;
import app.core4.ActivityTracker;

/**
 * 通话权限检查
 */
public final class CallPermissionChecker {
    /**
     * 是否允许发起通话
     */
    public final static boolean canStartCall() {
        if (AppConfig.isBlocked()) {
            return false;
        }

        if (PaymentLauncher.pendingFlag.get()) {
            return false;
        }

        SessionManager instance = SessionManager.instance;
        if (SessionManager.SessionManagerHolder.getInstance().isAnyActive()) {
            return false;
        }

        return !ActivityTracker.hasActivityOfClass(VideoChatActivity.class);

    }
}
