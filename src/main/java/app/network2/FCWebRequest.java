/*
 * Wraps the base API request so its parsed response is typed as a web ODR response. When the
 * request's status is 1, that status is also stamped onto the response. Any exception during
 * parsing or casting is printed and turned into a null result, so callers never see it.
 */
package app.network2;

import app.ads.cache.ApiRequest;

import app.ads.cache.RequestParams;

import android.content.Context;

import com.renvero.fcweb.network.FCWebOdrResponse;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

public final class FCWebRequest extends ApiRequest {
    public static final int DEFAULT_STATUS = 0;

    @Override
    public final Object parseResponse(String responseString) {
        OdrResponse response;

        try {
            response = (FCWebOdrResponse) super.parseResponse(responseString);

            // status is not declared here, so it comes from the base request; only the value 1 is
            // copied, and any other status leaves the response's own status untouched.
            if (status == 1) {
                if (response != null) {
                    response.setStatus(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    public FCWebRequest(Context context, RequestParams params, String baseUrl) {
        super(context, params, baseUrl);
    }
}
