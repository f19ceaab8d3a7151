/*
 * Client request whose response is parsed into a StatusResponse and whose encrypt step hands
 * outgoing data to AppUtils.encrypt. Both methods override BaseRequest hooks and swallow failures:
 * encrypt returns null, and parseBody returns null.
 */
package payment.cache;

import android.content.Context;
import android.text.TextUtils;

import app.util3.AppUtils;

import app.pay4.StatusResponse;

import pay.net.BaseRequest;
import pay.net.RequestParams;

public final class DecryptingCache extends BaseRequest {
  public static final int type = 0;

  public DecryptingCache(Context context, RequestParams params, String baseUrl) {
    super(context, params, baseUrl);
  }

  @Override
  public final String encrypt(String data) {
    // Stays null when the input is null or empty, or when AppUtils.encrypt throws, so callers must
    // accept a null result.
    String decrypted = null;

    if (!TextUtils.isEmpty(data)) {
      try {
        decrypted = AppUtils.encrypt(data);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return decrypted;
  }

  @Override
  public final Object parseBody(String response) {
    StatusResponse status;
    try {
      status = (StatusResponse) super.parseBody(response);
      // The local variable shadows the inherited status field, hence this.status; only a field
      // value of 1 on a non-null result marks it succeeded.
      if (this.status == 1 && status != null) {
        status.markSucceeded();
      }
    } catch (Exception e) {
      e.printStackTrace();
      status = null;
    }
    return status;
  }
}
