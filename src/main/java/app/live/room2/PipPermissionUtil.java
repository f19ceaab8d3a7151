/*
 * Answers whether a live room can use the floating or picture-in-picture window. It combines the
 * Android version, a system feature, an AppOpsManager check, the small-window switch of
 * RoomStateUtils.roomState and a flag stored in KvStore. Several methods are aliases, so callers
 * reach the same checks under different names.
 */
package app.live.room2;

import app.home.live.room.ui.LiveRoomActivity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Build;

import app.push.LogWriter;
import app.live.LiveRoomManager;
import app.core4.ActivityTracker;
import logging.ErrorLogger;
import app.live.model2.SmallWindowConfig;
import app.room.share.RoomStateUtils;
import app.ui12.KvStore;
import StringDecoder.StringDecoder;

/**
 * 画中画（小窗）权限/状态判断工具类
 */
public final class PipPermissionUtil {

    /**
     * 通过 AppOpsManager 检查权限是否允许，并记录结果
     */
    public static final boolean hasPermission(Activity context) {

        // Below Android O this reports no permission without querying, so every check that depends
        // on it is false there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;
        AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(StringDecoder.decode("apppso"));
        int mode = appOpsMgr.checkOpNoThrow(
                StringDecoder.decode("apir:nntcdpiice_uorieutrd_")
                , context.getApplicationInfo().uid, context.getPackageName());
        // The result is logged on every call, including each isFloatEnabled evaluation for modes 0
        // and 1.
        LogWriter.appendAndLog("pipir  niesspom", new StringBuilder(), mode == AppOpsManager.MODE_ALLOWED, ErrorLogger.INSTANCE, StringDecoder.decode("xornsoP-elhirtPlC"));
        // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED are all treated as
        // denied.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** Whether the app may open the floating (picture-in-picture) window: the app-op check of hasPermission. */
    public static final boolean canFloat(Activity context) {
        return hasPermission(context);
    }

    /** The room's picture-in-picture switch for the given pip mode: isFloatEnabled under the controller's name. */
    public static final boolean isPipEnabled(Activity context, int mode) {
        return isFloatEnabled(context, mode);
    }

    /**
     * 判断是否支持小窗功能
     */
    public static final boolean isFloatingWindowAvailable() {
        // True if ActivityTracker finds a pip activity, PipLiveController.pipRequested is set, or
        // LiveRoomManager reports the room enabled.
        return ActivityTracker.findPipActivity() != null
                                            || PipLiveController.pipRequested
                                            || LiveRoomManager.isRoomEnabled();
    }

    /**
     * 判断 Activity 是否处于画中画模式（包含小窗模式和常规 PiP 模式）
     */
    public static final boolean isInPiPOrFullscreenMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;
        if (activity instanceof LiveRoomActivity) {
            if (!((LiveRoomActivity) activity).isInPictureInPictureMode()) {
                boolean requested = PipLiveController.pipRequested;
                // Outside real PiP mode the result is PipLiveController.overlayShown, so a shown
                // overlay also counts.
                return PipLiveController.overlayShown;
            }
            return true;
        }
        return false;
    }

    /**
     * The same check as {@link #isInPiPOrFullscreenMode}, under the name its callers use.
     */
    public static final boolean isInPipMode(Activity activity) {
        return isInPiPOrFullscreenMode(activity);
    }

    /**
     * 检查当前设备和房间是否具备开启悬浮窗的硬件及业务条件
     */
    public static final boolean isFloatEnabled(Activity context, int mode) {
        SmallWindowConfig state;
        switch (mode) {
            case 0:
            case 1:
                // Modes 0 and 1 that fail the version or feature test fall through to the default
                // case and return false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        context.getPackageManager().hasSystemFeature(
                                StringDecoder.decode("as._udeieftc.ctterinpdroinraupio_wr"))) {
                    return hasPermission(context) && (state = RoomStateUtils.roomState) != null && state.getSmallWindowSwitch();
                }
            default: return false;
            case 2:
                // Mode 2 uses the stored flag, which defaults to true when absent, and skips the
                // app-op check. A null roomState makes every mode return false.
                Boolean valueOf = true;
                return KvStore.getBoolean(StringDecoder.decode("ke_lnpi_byeape"),
                        valueOf) &&
                        (state = RoomStateUtils.roomState) != null && state.getSmallWindowSwitch();
        }
    }
}
