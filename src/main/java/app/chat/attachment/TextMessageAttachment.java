/*
 * Chat text message of type 2 holding content and a translation, both round-tripped through a JSON
 * payload.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

public final class TextMessageAttachment extends BaseAttachment {
  public static final Companion Companion = new Companion();

  private String content = null;

  private static final String KEY_MESSAGE = "content";

  private static final String KEY_TRANSLATE_MESSAGE = "translate";

  private String translate = null;

  public TextMessageAttachment() { super(2); }

  @Override
  public void parsePayload(json.JsonObject payload) {
    this.content = payload.getString(StringDecoder.decode("content"));
    this.translate = payload.getString(StringDecoder.decode("ternalats"));
  }

  @Override
  public String getSummary() {
    String str = this.content;
    if (str != null && str.length() != 0) {
      str = this.content;
    } else {
      String translated = this.translate;
      str = translated != null ? translated : StringDecoder.decode("");
    }
    return str;
  }

  @Override
  public json.JsonObject buildPayload() {
    json.JsonObject json = new json.JsonObject();
    json.put(StringDecoder.decode("content"), this.content);
    json.put(StringDecoder.decode("ternalats"), this.translate);
    return json;
  }

  public final String getTranslate() { return this.translate; }

  public static final class Companion {}
}
