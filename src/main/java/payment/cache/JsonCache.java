/*
 * Request that parses a JSON envelope, decrypting its data member when possible, and reads a
 * nested object from it. The entry under dataKey is then deserialised with gson into a
 * ProductListResponse. Any missing key, bad JSON or null result ends in null.
 */
package payment.cache;

import android.content.Context;
import android.text.TextUtils;

import app.core.Logger;

import app.pay4.ProductListResponse;

import app.util3.AppUtils;

import org.json.JSONObject;

import StringDecoder.StringDecoder;

import pay.net.BaseRequest;
import pay.net.RequestParams;

public final class JsonCache extends BaseRequest {
  public static final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("NnqattsBeituiLRsknege"));

  /**
   * Holds the constructor argument named baseUrl and is used only as the key read from the nested
   * object in parseBody.
   */
  public final String dataKey;

  public JsonCache(Context context, RequestParams params, String baseUrl) {
    // The URL handed to BaseRequest is always KEY_USER_PREFIX; the caller's third argument becomes
    // dataKey instead.
    super(context, params, KEY_USER_PREFIX);
    this.dataKey = baseUrl;
  }

  @Override
  public final Object parseBody(String response) {
    ProductListResponse products = null;
    try {
      JSONObject jsonObject = new JSONObject(response);
      String data = jsonObject.getString(StringDecoder.decode("daat"));
      int status = jsonObject.getInt(StringDecoder.decode("sautst"));

      String decryptStr = null;
      JSONObject decryptJson;
      // An empty data member or a failed decrypt leaves decryptStr null, and the outer object is
      // then searched directly, so both encrypted and plain envelopes are accepted.
      if (!TextUtils.isEmpty(data)) {
        try {
          decryptStr = AppUtils.decrypt(data);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (decryptStr != null) {
        decryptJson = new JSONObject(decryptStr);
      } else {
        decryptJson = jsonObject;
      }
      JSONObject dataJson = decryptJson.getJSONObject(StringDecoder.decode("ldayolza_"));
      String resultJson = dataJson.getString(dataKey);
      // If gson returns null, the setStatus call below throws and the catch turns the result into
      // null.
      products = (ProductListResponse) gson.fromJson(resultJson, getEntityClass());
      products.setStatus(status);

      if (status == 1) {
        products.setStatus(1);
      }
    } catch (Exception e) {
      e.printStackTrace();
      products = null;
    }
    return products;
  }
}
