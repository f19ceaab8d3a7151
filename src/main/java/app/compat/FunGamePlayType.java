package app.compat;

import android.view.Window;

/**
 * Platform-type helper of the frame-metrics monitor: hands a stored frame-metrics listener back
 * as the type Window.removeOnFrameMetricsAvailableListener takes.
 */
public final class FunGamePlayType {

    private FunGamePlayType() {
    }

    public static Window.OnFrameMetricsAvailableListener asListener(Object listener) {
        return (Window.OnFrameMetricsAvailableListener) listener;
    }
}
