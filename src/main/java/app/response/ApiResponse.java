/*
 * Gson-mapped response envelope with a message, a numeric status and a typed data payload.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse<T> implements Serializable {
    @SerializedName("msg")
    private String msg;

    public final String getMsg() { return this.msg; }

    @SerializedName("status")
    private int status;

    public final int getStatus() { return this.status; }

    @SerializedName("data")
    private T data;

    public final T getData() { return this.data; }

    /**
     * Only status 1 counts as success. A missing status field leaves 0, which is a failure.
     */
    public final boolean isSuccess() { return this.status == 1; }
}
