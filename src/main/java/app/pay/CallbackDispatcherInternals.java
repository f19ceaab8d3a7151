package app.pay;

import com.netease.nimlib.network.j;
import curves.CurveFunctions;
import curves.CurveParams;
import media.VideoRecorder;

/**
 * Two members of {@link CallbackDispatcher} moved unchanged here: they
 * implemented only {@code curves.DoubleFunction} and {@code com.netease.nimlib.network.d}, which are declared
 * nowhere (both dropped from CallbackDispatcher's header); they read {@code curves.CurveParams/CurveFunctions}
 * and the shrunk {@code com.netease.nimlib.network.j}, also declared nowhere. No caller in the tree uses a
 * CallbackDispatcher as either type. attachCompleter's no-op first line (an unused read of the undeclared
 * {@code media.VideoRecorder.Companion}) is kept here as well. This file stays out of the build.
 */
final class CallbackDispatcherInternals {

    public final Object target;

    CallbackDispatcherInternals(Object target) {
        this.target = target;
    }

    @Override
    public double mapValue(double input) {
        CurveParams filter = (CurveParams) target;
        float[] dummy = CurveFunctions.coefficients;
        return CurveFunctions.evaluate(filter, input);
    }

    @Override
    public void onNetworkCheckResult(boolean isConnected) {
        j service = (j) target;
        j.h1(service, isConnected);
    }

    /**
     * The first line of {@link CallbackDispatcher#attachCompleter}'s body, moved here unchanged:
     * an unused read of {@code media.VideoRecorder.Companion}, a class declared nowhere
     * ({@code app.camera.VideoRecorder} has no Companion). It did nothing in attachCompleter.
     */
    public void attachCompleter() {
        VideoRecorder.Companion companion = VideoRecorder.Companion;
    }
}
