/*
 * Network request whose parseBody casts the base parse result to GooglePlayOrderResponse and marks
 * it succeeded when the inherited status is 1. Any exception, including a failed cast, is printed
 * and turns the result into null.
 */
package app.billing3;

import app.pay4.PayStatusResponse;

import pay.net.BaseRequest;
import pay.net.RequestParams;

import android.content.Context;

public final class CachedStore extends BaseRequest {
    public static final int UNSET = 0;

    public CachedStore(Context context, RequestParams params, String method) {
        super(context, params, method);
    }

    @Override
    public final Object parseBody(String body) {
        PayStatusResponse result;
        try {
            result = (GooglePlayOrderResponse) super.parseBody(body);
            // A null result is returned unmarked, and any status other than 1 leaves a parsed
            // result unmarked.
            if (status == 1 && result != null)
                result.markSucceeded();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
