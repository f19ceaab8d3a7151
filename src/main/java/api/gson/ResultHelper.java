package api.gson;

import com.prirerex.lib.frame.network.model.NetException;

import kotlin.NoWhenBranchMatchedException;

import app.dialog.internal.DialogPresenter;

public final class ResultHelper {
    /**
     * A failure gives null, a success gives its data, and any other subtype throws.
     */
    public static final <T> T getOrNull(Result<? extends T> result) {
        Object value;
        if (result instanceof Result.Failure) {
            value = null;
        } else {
            if (!(result instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }

            value = ((Result.Success) result).data;
        }

        return (T) value;
    }

    /**
     * Only failures caused by a NetException reach the dialog handler; other failures and
     * successes are ignored.
     */
    public static final void handleError(Result result) {
        if (result instanceof Result.Failure) {
            Throwable exception = ((Result.Failure) result).exception;
            if (exception instanceof NetException) {
                NetException netException = (NetException) exception;
                DialogPresenter.handleErrorCode(netException.getCode(), netException.getMessage());
            }
        }
    }
}
