package app.callback7;

import app.api2.ApiResponse;

/**
 * Callback for a request result.
 */
public interface Callback2 {

    /**
     * Called when the API request completes.
     *
     * @param response The response object
     */
    void onResult(ApiResponse response);
}
