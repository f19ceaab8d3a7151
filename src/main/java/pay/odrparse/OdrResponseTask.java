package pay.odrparse;

import app.ads.cache.ApiRequest;
import app.ads.cache.RequestParams;

import android.content.Context;

import com.renvero.ipu.network.IPUOdrResponse;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

public final class OdrResponseTask extends ApiRequest {
    public static final int DEFAULT_STATUS;

    static {
        DEFAULT_STATUS = 0;
    }

    public OdrResponseTask(Context context, RequestParams requestParams, String endpoint) {
        super(context, requestParams, endpoint);
    }

    /**
     * Parses the order response and marks it with status 1 when this request's status is 1.
     */
    @Override
    public final Object parseResponse(String json) {
        OdrResponse response;
        try {
            // A parse error, or a parsed object that is not an IPUOdrResponse, is caught and turns
            // into a null result.
            response = (IPUOdrResponse) super.parseResponse(json);
            // Status 1 on this request is copied onto the response. Other statuses leave the
            // response unchanged.
            if (status == 1 && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
