/*
 * Chat attachment of type 3 holding a reference id and an expiry time. Both round-trip through a
 * JSON payload, and the summary comes from a string resource.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.R;

import app.core4.AppResources;

public final class ExpiringRefAttachment extends BaseAttachment {
  public static final Companion Companion = new Companion();

  private static final String KEY_EXPIRE_TIME = "expire_time";

  /**
   * Stays null until parsePayload runs, so getExpireTime can return null.
   */
  private Long expireTime = null;

  private static final String KEY_REF_ID = "ref_id";

  private String refId = null;

  public ExpiringRefAttachment() { super(3); }

  @Override
  public void parsePayload(json.JsonObject payload) {
    this.expireTime = payload.getByType(Long.class, StringDecoder.decode("ei_eteipmrx"));
    this.refId = payload.getString(StringDecoder.decode("rfied_"));
  }

  @Override
  public String getSummary() { return AppResources.getString5(R.string.qrq); }

  @Override
  public json.JsonObject buildPayload() {
    json.JsonObject json = new json.JsonObject();
    json.put(StringDecoder.decode("ei_eteipmrx"), this.expireTime);
    json.put(StringDecoder.decode("rfied_"), this.refId);
    return json;
  }

  public final Long getExpireTime() { return this.expireTime; }

  public final String getRefId() { return this.refId; }

  public static final class Companion {}
}
