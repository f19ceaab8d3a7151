package app.slide;

import com.prirerex.lib.js_bridge.biz.model.BaseCommandResponse;

/**
 * Response to a JS command; only status 200 counts as success.
 */
public final class CommandResponse<T extends BaseCommandResponse> {
    public final T data;
    public final String message;
    public final int status;
    /** The status under the name the bridge's reporting code reads it by. */
    public final int code;

    public CommandResponse(int status, String message, T data) {
        this.status = status;
        this.code = status;
        this.message = message;
        this.data = data;
    }

    public final boolean isSuccess() {
        return this.status == 200;
    }
}
