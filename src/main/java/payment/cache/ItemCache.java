/*
 * Request whose response body is parsed by BaseRequest into an OrderInfo. When the inherited
 * status is 1, that result is marked succeeded. Any exception during parsing yields null instead.
 */
package payment.cache;

import android.content.Context;

import app.core.Logger;

import app.pay4.OrderInfo;

import StringDecoder.StringDecoder;

import pay.net.BaseRequest;
import pay.net.RequestParams;

public final class ItemCache extends BaseRequest {
  public static final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("CyeRnpPcsnalseeoa"));

  @Override
  public final Object parseBody(String response) {
    OrderInfo order;
    try {
      order = (OrderInfo) super.parseBody(response);
      // status here is the inherited BaseRequest field, not a value read from this response body.
      if (status == 1 && order != null) {
        order.markSucceeded();
      }
    } catch (Exception e) {
      e.printStackTrace();
      order = null;
    }
    return order;
  }

  public ItemCache(Context context, RequestParams params, String baseUrl) {
    super(context, params, baseUrl);
  }
}
