/*
 * Request whose response body is parsed by BaseRequest into a CheckSumResponse. When the inherited
 * status is 1, that result is marked paid. Parsing failures return null.
 */
package payment.cache;

import android.content.Context;

import app.core.Logger;

import app.pay4.CheckSumResponse;

import StringDecoder.StringDecoder;

import pay.net.BaseRequest;
import pay.net.RequestParams;

public final class ListCache extends BaseRequest {
  public static final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("CymeCecksencnRaeopaPuslsh"));

  @Override
  public final Object parseBody(String response) {
    CheckSumResponse checksum;
    try {
      checksum = (CheckSumResponse) super.parseBody(response);
      // Only the inherited status field decides this, and markPaid is skipped for a null parse
      // result.
      if (status == 1 && checksum != null) {
        checksum.markPaid();
      }
    } catch (Exception e) {
      e.printStackTrace();
      checksum = null;
    }
    return checksum;
  }

  public ListCache(Context context, RequestParams params, String baseUrl) {
    super(context, params, baseUrl);
  }
}
