package FieldFormatter;

import android.content.Context;

/**
 * The event logger the purchase tracker holds for one application: purchases go through
 * callState, named events through logger (the same logger).
 */
public final class AppContext {

    public final CallState callState;
    public final CallState logger;

    public AppContext(Context context) {
        this.callState = new CallState(context);
        this.logger = this.callState;
    }
}
