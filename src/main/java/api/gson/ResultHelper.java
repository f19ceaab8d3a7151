/*
 * Helpers over Result2. getOrNull returns a Success's data and null for a Failure. handleError
 * passes a NetException's code and message to DialogPresenter.handleErrorCode and ignores
 * successes and other failures.
 */
package api.gson;

import com.prirerex.lib.frame.network.model.NetException;

import kotlin.NoWhenBranchMatchedException;

import app.dialog.internal.DialogPresenter;

public final class ResultHelper {
    public static final <T> T getOrNull(Result2<? extends T> result) {
        Object value;
        if (result instanceof Result2.Failure) {
            value = null;
        } else {
            // Any value that is neither Failure nor Success, including null, throws
            // NoWhenBranchMatchedException.
            if (!(result instanceof Result2.Success)) {
                throw new NoWhenBranchMatchedException();
            }

            value = ((Result2.Success) result).getData();
        }

        return (T) value;
    }

    public static final void handleError(Result2 result) {
        if (result instanceof Result2.Failure) {
            Throwable exception = ((Result2.Failure) result).getException();
            if (exception instanceof NetException) {
                NetException netException = (NetException) exception;
                DialogPresenter.handleErrorCode(netException.getCode(), netException.getMessage());
            }
        }
    }
}
