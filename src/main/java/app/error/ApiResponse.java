package app.error;

import java.io.Serializable;

public final class ApiResponse<T> implements Serializable {

    private T data;

    private String msg;

    private Integer status;

    public final T getData() {
        return data;
    }

    public final String getMsg() {
        return msg;
    }

    public final Integer getStatus() {
        return status;
    }

    /**
     * True only when status is exactly 1. A null status counts as failure, and the null check
     * comes before unboxing.
     */
    public final boolean isSuccess() {
        Integer status = this.status;
        boolean result = status != null && status == 1;
        return result;
    }

    /**
     * Drops only the payload; msg and status are kept.
     */
    public final void clearData() {
        data = null;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    /** {@link #getMsg()} under the name the feedback upload reads (Kotlin: message). */
    public final String getMessage() {
        return msg;
    }

    public final void setMessage(String message) {
        this.msg = message;
    }

    /** {@link #getStatus()} under the name the feedback upload reads (Kotlin: code). */
    public final Integer getCode() {
        return status;
    }

    public final void setCode(Integer code) {
        this.status = code;
    }

    /** Makes this a failed answer: a failure carries no payload. */
    public final void markFailed() {
        data = null;
    }
}
