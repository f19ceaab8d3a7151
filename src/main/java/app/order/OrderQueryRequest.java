package app.order;

import android.content.Context;

import StringDecoder.StringDecoder;

import app.ads.cache.ApiRequest;
import app.ads.cache.RequestParams;
import app.ads.cache.ResponseListener;
import app.data.PayKeys;

import com.renvero.yapsdk.yap.network.response.SendTranParamResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * Asks the gateway for an order's payment status (IpuPayment, FcWebPayment, MtpPayment call it once the
 * channel's page or app is back): the merchant id, both order ids, the channel's transaction type and the
 * caller's extra fields are posted as the form, the paying user's id as the request's uid; the parsed reply is a
 * SendTranParamResponse (its tranStatus: 2 paid, 3 failed, else pending), handed to the listener as the gateway
 * requests do (DeleteCardRequest's pattern: a reply of another type, or a parse failure, gives null).
 * The field keys are the ones OrderParamsBuilder sends for the same values; the gateway's own order id goes
 * under the key the gateway's order replies carry it in.
 */
public final class OrderQueryRequest extends ApiRequest {
    /** The query path; no server in the tree names it, so it is this project's own. */
    public static final String QUERY_PATH = "/pay/order/query";

    public OrderQueryRequest(Context context, RequestParams params, String endpoint) {
        super(context, params, endpoint);
    }

    public static OrderQueryRequest create(Context context, String mid, String odrId, String mOdrId,
                                           String tranType, Map<String, String> extras, String uid,
                                           ResponseListener<SendTranParamResponse> listener) {
        RequestParams<SendTranParamResponse> params = new RequestParams();
        params.baseUrl = ApiRequest.BASE_URL;
        params.path = QUERY_PATH;
        params.uid = uid;
        params.listener = listener;
        TreeMap<String, String> fields = new TreeMap();
        if (extras != null) {
            fields.putAll(extras);
        }
        fields.put(StringDecoder.decode("mdi"), mid);
        fields.put("order_id", odrId);
        fields.put(PayKeys.orderIdKey, mOdrId);
        fields.put(StringDecoder.decode("pa_pyyet"), tranType);
        params.params = fields;
        return new OrderQueryRequest(context, params, QUERY_PATH);
    }

    @Override
    public final Object parseResponse(String json) {
        SendTranParamResponse response;
        try {
            response = (SendTranParamResponse) super.parseResponse(json);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
