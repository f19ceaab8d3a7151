/*
 * Request that parses a JSON envelope into a ProductsWrapper. Its data member is decrypted when
 * possible, otherwise the outer object is used. A fixed key inside the nested object is then
 * deserialised with gson. Any failure, including a null gson result, returns null.
 */
package payment.cache;

import android.content.Context;
import android.text.TextUtils;

import app.core.Logger;

import app.pay4.ProductsWrapper;

import app.util3.AppUtils;

import org.json.JSONObject;

import StringDecoder.StringDecoder;

import pay.net.BaseRequest;
import pay.net.RequestParams;

public final class ResponseCache extends BaseRequest {
  public static final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("WisLttluRstsqlaeee"));

  @Override
  public final Object parseBody(String response) {
    ProductsWrapper productsRes = null;
    try {
      JSONObject jsonObject = new JSONObject(response);
      String data = jsonObject.getString(StringDecoder.decode("daat"));
      int status = jsonObject.getInt(StringDecoder.decode("sautst"));
      String decryptStr = null;
      JSONObject decryptJson;
      // A decrypt exception is only printed; decryptStr stays null and the code falls back to the
      // undecrypted envelope.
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
      // A missing nested object or key throws JSONException, which the outer catch turns into a
      // null result.
      JSONObject dataJson = decryptJson.getJSONObject(StringDecoder.decode("ldayolza_"));
      String resultJson = dataJson.getString(StringDecoder.decode("wv_2lteasl"));
      productsRes = (ProductsWrapper) gson.fromJson(resultJson, getEntityClass());
      // status comes from the response body here, unlike the sibling classes, which read the
      // inherited field.
      productsRes.setStatus(status);

      if (status == 1) {
        productsRes.setStatus(1);
      }
    } catch (Exception e) {
      e.printStackTrace();
      productsRes = null;
    }
    return productsRes;
  }

  public ResponseCache(Context context, RequestParams params, String baseUrl) {
    super(context, params, baseUrl);
  }
}
