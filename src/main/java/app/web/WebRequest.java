/*
 * Sends an ApiRequest and narrows the parsed result to WebOdrResponse. A parse failure, including
 * a result of another type that makes the cast throw, is printed and returned as null.
 */
package app.web;

import app.ads.cache.ApiRequest;
import app.ads.cache.RequestParams;

import android.content.Context;

import com.renvero.webyap.yap.network.WebOdrResponse;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

public final class WebRequest extends ApiRequest
{

    public static final int DEFAULT_CODE = 0;

    public WebRequest(Context context, RequestParams params,
                      String endpoint) {
        super(context, params, endpoint);
    }

    @Override
    public final Object parseResponse(String jsonResponse) {
        OdrResponse webOdrResponse = null;
        try {
            webOdrResponse = (WebOdrResponse) super.parseResponse(jsonResponse);
            // A status of 1 from the base request is copied onto the reply. Any other status
            // leaves the reply unchanged.
            if (status == 1 && webOdrResponse != null) {
                webOdrResponse.setStatus(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
            webOdrResponse = null;
        }
        return webOdrResponse;
    }
}
