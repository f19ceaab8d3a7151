package app.request;

import android.content.Context;

import StringDecoder.StringDecoder;

import app.ads.cache.ApiRequest;
import app.ads.cache.RequestParams;
import app.ads.cache.ResponseListener;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.NBListResponse;

import java.util.TreeMap;

/**
 * Asks the gateway for its net-banking list for an order and bank channel (ConfigPresenter, to
 * check a saved bank option): the order's merchant id and merchant order id under the keys
 * ConfigRequest sends them with, plus the bank channel code, the paying user's id as the
 * request's uid; the reply is an NBListResponse (null on another type or a parse failure).
 */
public final class NbListRequest extends ApiRequest {
    /** The list path; no server in the tree names it, so it is this project's own. */
    public static final String NB_PATH = "/pay/nb/list";

    public NbListRequest(Context context, RequestParams params, String endpoint) {
        super(context, params, endpoint);
    }

    /** The flag picks the host as ConfigRequest does. */
    public static NbListRequest create(Context context, TranOdr order, String bankCode, boolean initialized,
                                       ResponseListener<NBListResponse> listener) {
        RequestParams<NBListResponse> params = new RequestParams<>();
        params.baseUrl = initialized ? ApiRequest.BASE_URL : ApiRequest.TEST_BASE_URL;
        params.path = NB_PATH;
        params.uid = order.getUid();
        params.listener = listener;
        TreeMap<String, String> fields = new TreeMap<>();
        String orderId = order.getmOdrId();
        fields.put(StringDecoder.decode("mi_doed_rr"), orderId == null ? StringDecoder.decode("") : orderId);
        String mid = order.getMid();
        fields.put(StringDecoder.decode("mdi"), mid == null ? StringDecoder.decode("") : mid);
        // The key is not given by the tree.
        fields.put("bank_code", bankCode);
        params.params = fields;
        return new NbListRequest(context, params, NB_PATH);
    }

    @Override
    public final Object parseResponse(String json) {
        NBListResponse response;
        try {
            response = (NBListResponse) super.parseResponse(json);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
