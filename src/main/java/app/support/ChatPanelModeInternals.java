package app.support;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.facebook.FacebookException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import app.errorreport.ErrorReport;
import app.features.FeatureGate;
import app.instrument.InstrumentFiles;

/**
 * Three of ChatPanelMode's role interfaces and their members, moved here unchanged:
 * the tree constructs ChatPanelMode only as PhotoWallFragment's refresh listener,
 * SettingsController's item-click listener and GameBannerHolder's banner listener, so these roles are never
 * reached. Their members need classes declared nowhere (app.features.FeatureGate, app.instrument.InstrumentFiles,
 * the camera repository CameraStore) or ExoPlayer's shrunk DefaultAnalyticsCollector.akd. This file stays out
 * of the build.
 *
 * Header roles as they were (among the kept ones):
 *   implements CallbackToFutureAdapter.Resolver, ... FeatureGate.Callback, ListenerSet.Event
 */
final class ChatPanelModeInternals {

    public final Object target;

    ChatPanelModeInternals(Object target) {
        this.target = target;
    }

    /**
     * When the gate is enabled, the report is written to a file only if it has both a message and
     * a timestamp. Any exception is swallowed.
     */
    @Override
    public final void onCompleted(boolean enabled) {
        String message = (String) this.target;
        FacebookException.Companion companion = FacebookException.Companion;
        if (enabled) {
            try {
                ErrorReport report = new ErrorReport(message);
                if (report.message != null && report.timestamp != null) {
                    InstrumentFiles.writeFile(report.fileName, report.toString());
                }
            }
            catch (Exception ignored) {
                // saving the report is best effort
            }
        }
    }

    @Override
    public final void invoke(Object object) {
        DefaultAnalyticsCollector.akd((AnalyticsListener.EventTime) this.target, (AnalyticsListener) object);
    }

    /**
     * The completer is stored under the store's lock so that another thread can complete the
     * deinit future later. The returned string only labels the future.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraStore store = (CameraStore) this.target;
        synchronized (store.lock) {
            store.deinitCompleter = completer;
        }
        return "CameraRepository-deinit";
    }
}
