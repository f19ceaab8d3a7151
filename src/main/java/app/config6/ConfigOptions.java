/*
 * Plain value holder with three boolean flags and a header map, each assigned once in the
 * constructor to a public final field; the map is kept by reference, not copied.
 */
package app.config6;

import java.util.Map;

public final class ConfigOptions {
    public final boolean debug;
    public final Map<String, String> headers;
    public final boolean secure;
    public final boolean verbose;

    public ConfigOptions(boolean secure, boolean debug, boolean verbose, Map<String, String> headers) {
        this.secure = secure;
        this.debug = debug;
        this.verbose = verbose;
        this.headers = headers;
    }
}
