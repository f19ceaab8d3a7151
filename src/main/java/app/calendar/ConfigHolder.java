/*
 * Holds three public, mutable references that stay null until a caller assigns them; it does no
 * work itself.
 */
package app.calendar;

import app.call.state.CallState;
import app.compose.AppUtils;
import service.ServiceFactory;

public final class ConfigHolder {
    public AppUtils primary;
    public ServiceFactory secondary;
    public CallState tertiary;
}
