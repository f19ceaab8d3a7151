/*
 * Chat attachment of type 18 holding one hint message, which also serves as its summary.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

public final class HintAttachment extends BaseAttachment {
  private String hintMsg;

  public HintAttachment() {
    super(18);
  }

  @Override
  public void parsePayload(json.JsonObject payload) {
    if (payload != null) {
      this.hintMsg = payload.getString(StringDecoder.decode("hitsmng_"));
    }
  }

  @Override
  public String getSummary() {
    String str = this.hintMsg;
    return (str == null) ? StringDecoder.decode("") : str;
  }

  @Override
  public json.JsonObject buildPayload() {
    json.JsonObject json = new json.JsonObject();
    json.put(StringDecoder.decode("hitsmng_"), this.hintMsg);
    return json;
  }

  public final String getHintMsg() { return this.hintMsg; }
}
