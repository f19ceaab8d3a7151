package app.report4;

import StringDecoder.StringDecoder;

import java.util.Map;

/** An event with a name and parameters that is reported when enabled. */
public abstract class ReportEvent {

    public abstract String getName();

    public abstract Map<String, String> getParams();

    /**
     * Reporter logs and stores only events for which this returns true.
     */
    public abstract boolean isEnabled();

    /**
     * Renders the name, a separator and then the parameter map. getParams is rebuilt on every
     * call.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getName());
        builder.append(StringDecoder.decode(" - >"));
        builder.append(getParams());
        return builder.toString();
    }
}
