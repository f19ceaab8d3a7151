/*
 * Attachment with no payload content. Parsing ignores the data object, building returns an empty
 * object, and the summary is a fixed decoded text. The type code comes from the caller; the parser
 * passes 19.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

import json.JsonObject;

public final class FallbackAttachment extends BaseAttachment {

    @Override
    public final void parsePayload(JsonObject data) {
    }

    @Override
    public final String getSummary() {
        return StringDecoder.decode("");
    }

    @Override
    public final JsonObject buildPayload() {
        return new JsonObject();
    }

    public FallbackAttachment(int type) {
        super(type);
    }
}
