/*
 * Gson-mapped status holder; markSucceeded forces the status to 1.
 */
package app.pay4;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @SerializedName("status") private int status;

    public final void markSucceeded() {
        this.status = 1;
    }
}
