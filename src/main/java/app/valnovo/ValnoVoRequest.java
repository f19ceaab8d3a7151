package app.valnovo;

import app.ads.cache.ApiRequest;
import app.ads.cache.RequestParams;

import android.content.Context;

import com.renvero.valnovo.network.ValnoVoOdrResponse;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

public final class ValnoVoRequest extends ApiRequest
{

    public static final int DEFAULT_CODE = 0;

    public ValnoVoRequest(Context context, RequestParams params,
                           String endpoint) {
        super(context, params, endpoint);
    }

    @Override
    public final Object parseResponse(String jsonResponse) {
        OdrResponse mnsOdrResponse = null;
        try {
            // A result that is not a ValnoVoOdrResponse throws here, and the catch turns it into
            // null, so callers get that type or null.
            mnsOdrResponse = (ValnoVoOdrResponse) super.parseResponse(jsonResponse);
            // Only status 1 is copied onto the parsed response.
            if (status == 1 && mnsOdrResponse != null) {
                mnsOdrResponse.setStatus(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mnsOdrResponse = null;
        }
        return mnsOdrResponse;
    }
}
