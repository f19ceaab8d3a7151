/*
 * Wraps a numeric status in which 1 means success and -501 means an expired login. markSucceeded
 * forces the success value.
 */
package app.pay4;

import com.google.gson.annotations.SerializedName;

public class PayStatusResponse {
    @SerializedName("status") private int status;

    public final boolean isSuccess(){
        return status == 1;
    }

    public final void markSucceeded() {
        this.status = 1;
    }

    public final boolean isLoginExpired() {
        return status == -501;
    }
}
