/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.app;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.app.timing.TimingInfo;
import com.netease.nimlib.report.time.ReportTimeUtil;

import java.util.ArrayList;
import java.util.List;

/** Whether the app is in front, for log lines and reports. */
public final class AppForegroundWatcherCompat {
    private AppForegroundWatcherCompat() {
    }

    /** Whether a screen of the app is visible; null without a context. */
    public static Boolean isAppForeground() {
        if (SdkContext.getContext() == null) {
            return null;
        }
        return SdkContext.isAppActive();
    }

    /** Since when the app is in front (0 when it is not), on the report clock. */
    public static long getForegroundTime(boolean ntp) {
        Boolean foreground = isAppForeground();
        return foreground != null && foreground ? ReportTimeUtil.getTimestamp(ntp) : 0L;
    }

    /** Since when the app is in the background (0 when it is not), on the report clock. */
    public static long getBackgroundTime(boolean ntp) {
        Boolean foreground = isAppForeground();
        return foreground != null && !foreground ? ReportTimeUtil.getTimestamp(ntp) : 0L;
    }

    /**
     * The recent front/back switches (each one's time and whether the app came to the front).
     * This stand-in watches no switches, so the history is empty.
     */
    public static List<TimingInfo> getRecentHistory(boolean ntp) {
        return new ArrayList<>();
    }
}
