/*
 * Request for payment configuration, parsed into a PayConfigResponse whose status is set to 1 when
 * the inherited status is 1. The nested factory turns a PayOrder into request parameters: a
 * credential key chosen by isUseToken, the KEY_PLATFORM path, the order's uid as userId and a
 * sorted field map.
 */
package payment.cache;

import android.content.Context;
import android.text.TextUtils;

import app.device.DeviceInfo2;

import app.dispatch2.ActivityHost;

import app.pay4.PayConfigResponse;

import com.base.paysdk.pay.model.PayOrder;

import java.util.TreeMap;

import StringDecoder.StringDecoder;

import pay.net.BaseRequest;
import pay.net.Callback2;
import pay.net.RequestParams;

final public class PaymentCache extends BaseRequest {
  public static final int type = 0;

  @Override
  public final Object parseBody(String response) {
    PayConfigResponse config;
    try {
      config = (PayConfigResponse) super.parseBody(response);
      // Parse failures return null rather than a config with an unset status.
      if (status == 1 && config != null) {
        config.setStatus(1);
      }
    } catch (Exception e) {
      e.printStackTrace();
      config = null;
    }
    return config;
  }

  public PaymentCache(Context context, RequestParams params, String baseUrl) {
    super(context, params, baseUrl);
  }

  /**
   * Stateless helper; its one method reads the order and DeviceInfo2 and returns a configured
   * PaymentCache.
   */
  public static final class PaymentRequestFactory {
    public static PaymentCache create(ActivityHost host, PayOrder order, boolean isUseToken, Callback2 callback) {
      RequestParams params = new RequestParams<>();
      // true selects KEY_TOKEN, false selects KEY_SECRET; nothing else in the request depends on
      // this flag.
      if (isUseToken) {
        params.baseUrl = KEY_TOKEN;
      } else {
        params.baseUrl = KEY_SECRET;
      }
      params.userId = order.getUid();
      String baseUrl = KEY_PLATFORM;
      params.path = baseUrl;
      params.listener = callback;

      TreeMap<String, String> fields = new TreeMap<>();
      String orderId = order.getOrderId();
      // The first five fields are always present, with a null getter value replaced by a decoded
      // default so the key is still sent.
      fields.put(StringDecoder.decode("mi_doed_rr"), orderId == null ? StringDecoder.decode("") : orderId);
      String uid = order.getUid();
      fields.put(StringDecoder.decode("udi"), uid == null ? StringDecoder.decode("") : uid);
      String mid = order.getMid();
      fields.put(StringDecoder.decode("mdi"), mid == null ? StringDecoder.decode("") : mid);
      String payAmount = order.getPayAmount();
      fields.put(StringDecoder.decode("pnutymaao_"), payAmount == null ? StringDecoder.decode("") : payAmount);
      String callbackUrl = order.getCallbackUrl();
      fields.put(StringDecoder.decode("c_allbklrcau"), callbackUrl == null ? StringDecoder.decode("") : callbackUrl);
      // The checksum is stored as returned, with no null substitution, unlike the fields above.
      fields.put(StringDecoder.decode("chcusemk"), order.getChecksum());

      // Each optional field below is added only when its value is non-null and non-empty;
      // otherwise its key is absent.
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
      if (!TextUtils.isEmpty(order.getOrderName())) {
        fields.put(StringDecoder.decode("omaed_rrne"), order.getOrderName());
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
      if (!TextUtils.isEmpty(order.getPayChannel())) {
        fields.put(StringDecoder.decode("pnahnl_yeca"), order.getPayChannel());
      }
      // Read from a static field, so the key is sent only when that value has already been set to
      // a non-empty string.
      String adId = DeviceInfo2.advertisingId;
      if (!TextUtils.isEmpty(adId)) {
        fields.put(StringDecoder.decode("gadi"), adId);
      }

      params.fields = fields;
      // host is passed where BaseRequest expects a Context.
      return new PaymentCache(host, params, baseUrl);
    }
  }
}
