package app.optionsimpl;

import app.core4.Logger;
import app.optionsapi.DataOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The record OptionsFactory hands out: parameters are kept in the order they are set, and commit
 * writes the record to the app log (this build has no analytics service to send it to). A record
 * is committed once; later commits do nothing.
 */
public final class MutableDataOptions implements DataOptions {
    private final String name;
    private final Map<String, String> params = new LinkedHashMap<>();
    private int priority;
    private boolean committed;

    public MutableDataOptions(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public MutableDataOptions params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void commit() {
        if (committed) {
            return;
        }
        committed = true;
        Logger.log("DataOptions", name + " (priority " + priority + "): " + params);
    }
}
