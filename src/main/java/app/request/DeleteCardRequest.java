package app.request;

import android.content.Context;

import app.ads.cache.ApiRequest;
import app.ads.cache.RequestParams;

import com.renvero.yapsdk.yap.network.response.DeleteCardResponse;

/**
 * Request that deletes a saved card; its parsed reply is treated as a DeleteCardResponse (the gateway
 * requests' pattern: a reply of another type, or a parse failure, gives null).
 */
public final class DeleteCardRequest extends ApiRequest {
    public static final int DEFAULT_STATUS = 0;

    public DeleteCardRequest(Context context, RequestParams params, String endpoint) {
        super(context, params, endpoint);
    }

    @Override
    public final Object parseResponse(String json) {
        DeleteCardResponse response;
        try {
            response = (DeleteCardResponse) super.parseResponse(json);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
