package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.ads.cache.ApiRequest;
import app.ads.cache.RequestParams;
import app.ads.cache.ResponseListener;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import StringDecoder.StringDecoder;

import java.util.TreeMap;

/**
 * The payment SDK's pay-config request for an order (PayProcessor and ConfigFragment load the order's
 * channels with it; SdkConfigCallback / ConfigLoadCallback read the reply): the order's fields are posted
 * under the same keys the pay SDK's own config request (payment.cache.PaymentCache) sends, and the parsed
 * reply is a ConfigResponse (the gateway requests' pattern, as DeleteCardRequest).
 */
public final class ConfigRequest extends ApiRequest {
    public static final int DEFAULT_STATUS = 0;
    /** The config path; no server in the tree names it, so it is this project's own. */
    public static final String CONFIG_PATH = "/pay/config";

    public ConfigRequest(Context context, RequestParams params, String endpoint) {
        super(context, params, endpoint);
    }

    @Override
    public final Object parseResponse(String json) {
        ConfigResponse response;
        try {
            response = (ConfigResponse) super.parseResponse(json);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    public static final class ConfigRequestFactory {
        /** The flag picks the host as the pay SDK's twin request does (both are the app server here). */
        public static ConfigRequest create(Context context, TranOdr order, boolean initialized,
                                           ResponseListener<ConfigResponse> listener) {
            RequestParams<ConfigResponse> params = new RequestParams<>();
            params.baseUrl = initialized ? ApiRequest.BASE_URL : ApiRequest.TEST_BASE_URL;
            params.path = CONFIG_PATH;
            params.uid = order.getUid();
            params.listener = listener;

            TreeMap<String, String> fields = new TreeMap<>();
            String orderId = order.getmOdrId();
            fields.put(StringDecoder.decode("mi_doed_rr"), orderId == null ? StringDecoder.decode("") : orderId);
            String mid = order.getMid();
            fields.put(StringDecoder.decode("mdi"), mid == null ? StringDecoder.decode("") : mid);
            String amount = order.getTranAmt();
            fields.put(StringDecoder.decode("pnutymaao_"), amount == null ? StringDecoder.decode("") : amount);
            String callbackUrl = order.getCallbackUrl();
            fields.put(StringDecoder.decode("c_allbklrcau"), callbackUrl == null ? StringDecoder.decode("") : callbackUrl);
            if (order.getChecksum() != null) {
                fields.put(StringDecoder.decode("chcusemk"), order.getChecksum());
            }
            // Optional fields go only when non-empty, as in the twin request.
            if (!TextUtils.isEmpty(order.getReturnUrl())) {
                fields.put(StringDecoder.decode("rrultnre_u"), order.getReturnUrl());
            }
            if (!TextUtils.isEmpty(order.getUnit())) {
                fields.put(StringDecoder.decode("unti"), order.getUnit());
            }
            if (!TextUtils.isEmpty(order.getPhoneNumber())) {
                fields.put(StringDecoder.decode("pm_noeurenhb"), order.getPhoneNumber());
            }
            if (!TextUtils.isEmpty(order.getChannelId())) {
                fields.put(StringDecoder.decode("ci_daenhln"), order.getChannelId());
            }
            if (!TextUtils.isEmpty(order.getOdrName())) {
                fields.put(StringDecoder.decode("omaed_rrne"), order.getOdrName());
            }
            if (!TextUtils.isEmpty(order.getCountry())) {
                fields.put(StringDecoder.decode("loaoicnt"), order.getCountry());
            }
            if (!TextUtils.isEmpty(order.getUserName())) {
                fields.put(StringDecoder.decode("uesranem_"), order.getUserName());
            }
            if (!TextUtils.isEmpty(order.getEmail())) {
                fields.put(StringDecoder.decode("eialm"), order.getEmail());
            }
            if (!TextUtils.isEmpty(order.getTranChannel())) {
                fields.put(StringDecoder.decode("pnahnl_yeca"), order.getTranChannel());
            }
            params.params = fields;
            return new ConfigRequest(context, params, "config");
        }
    }
}
