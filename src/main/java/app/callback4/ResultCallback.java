/*
 * Declares a one-method listener that receives a result map.
 */
package app.callback4;

import java.util.Map;

public interface ResultCallback {
    void onResult(Map<?, ?> map);
}
