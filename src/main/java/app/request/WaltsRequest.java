package app.request;

import android.content.Context;

import StringDecoder.StringDecoder;

import app.ads.cache.ApiRequest;
import app.ads.cache.RequestParams;
import app.ads.cache.ResponseListener;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.WaltsListResponse;

import java.util.TreeMap;

/**
 * Asks the gateway for its wallet list for an order (ConfigPresenter, to check a saved wallet
 * option): the order's merchant id and merchant order id under the keys ConfigRequest sends them
 * with, the paying user's id as the request's uid; the reply is a WaltsListResponse (a reply of
 * another type, or a parse failure, gives null, as the other gateway requests do).
 */
public final class WaltsRequest extends ApiRequest {
    /** The list path; no server in the tree names it, so it is this project's own. */
    public static final String WALTS_PATH = "/pay/walts/list";

    public WaltsRequest(Context context, RequestParams params, String endpoint) {
        super(context, params, endpoint);
    }

    /** The flag picks the host as ConfigRequest does. */
    public static WaltsRequest create(Context context, TranOdr order, boolean initialized,
                                      ResponseListener<WaltsListResponse> listener) {
        RequestParams<WaltsListResponse> params = new RequestParams<>();
        params.baseUrl = initialized ? ApiRequest.BASE_URL : ApiRequest.TEST_BASE_URL;
        params.path = WALTS_PATH;
        params.uid = order.getUid();
        params.listener = listener;
        TreeMap<String, String> fields = new TreeMap<>();
        String orderId = order.getmOdrId();
        fields.put(StringDecoder.decode("mi_doed_rr"), orderId == null ? StringDecoder.decode("") : orderId);
        String mid = order.getMid();
        fields.put(StringDecoder.decode("mdi"), mid == null ? StringDecoder.decode("") : mid);
        params.params = fields;
        return new WaltsRequest(context, params, WALTS_PATH);
    }

    @Override
    public final Object parseResponse(String json) {
        WaltsListResponse response;
        try {
            response = (WaltsListResponse) super.parseResponse(json);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
