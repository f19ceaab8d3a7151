/*
 * Chat attachment of type 22 holding a message text and a deeplink string, read from and written
 * to a JSON payload under the same two keys.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

public final class DeeplinkAttachment extends BaseAttachment {
  public static final Companion Companion = new Companion();

  private static final String DEEPLINK = "deeplink";

  private String deeplink;

  private static final String MSG = "msg";

  private String msg;

  public DeeplinkAttachment() { super(22); }

  @Override
  public void parsePayload(json.JsonObject payload) {
    if (payload != null) {
      this.msg = payload.getString(StringDecoder.decode("mgs"));
      this.deeplink = payload.getString(StringDecoder.decode("depniekl"));
    }
  }

  @Override
  public String getSummary() { return StringDecoder.decode("sseymt"); }

  @Override
  public json.JsonObject buildPayload() {
    json.JsonObject json = new json.JsonObject();
    json.put(StringDecoder.decode("mgs"), this.msg);
    json.put(StringDecoder.decode("depniekl"), this.deeplink);
    return json;
  }

  public final String getDeeplink() { return this.deeplink; }

  public final String getMsg() { return this.msg; }

  public final void setMsg(String msg) { this.msg = msg; }

  public static final class Companion {}
}
