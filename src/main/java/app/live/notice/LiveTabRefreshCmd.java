/*
 * Notification command holding one int, showLiveTab, read from the JSON key show_live_tab and set
 * to 0 by the no-argument constructor.
 */
package app.live.notice;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;
import com.google.gson.annotations.SerializedName;

import app.livecall.DebugFieldFormatter;

public final class LiveTabRefreshCmd extends NotificationCmd {
    @SerializedName("show_live_tab")
    private final int showLiveTab;

    public LiveTabRefreshCmd() {
        showLiveTab = 0;
    }

    /**
     * Only showLiveTab is compared; state held by NotificationCmd takes no part.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveTabRefreshCmd)) {
            return false;
        }
        LiveTabRefreshCmd other = (LiveTabRefreshCmd) o;
        return showLiveTab == other.showLiveTab;
    }

    public final int getShowLiveTab() {
        return showLiveTab;
    }

    @Override
    public final int hashCode() {
        return showLiveTab;
    }

    @Override
    public final String toString() {
        return DebugFieldFormatter.finish(new StringBuilder().append(StringDecoder.decode("RidvraweTLemaeevTCfo(Lhbh=bssi")), showLiveTab, ')');
    }
}
