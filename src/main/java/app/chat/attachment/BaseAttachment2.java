/*
 * Abstract base for chat attachments that serialise to a JSON envelope. The envelope holds the
 * integer type code and, when the subclass builds one, the payload object. Subclasses supply
 * parsePayload for reading and buildPayload for writing.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.UnsupportedEncodingException;

import json.JsonObject;

public abstract class BaseAttachment2 implements MsgAttachment {

    public int type;

    public abstract void parsePayload(JsonObject data) throws UnsupportedEncodingException;

    public abstract JsonObject buildPayload();

    /**
     * The send flag has no effect here, so the envelope is the same whichever value the caller
     * passes.
     */
    @Override
    public final String toJson(boolean send) {
        JsonObject payload = this.buildPayload();
        JsonObject json = new JsonObject();
        json.putValue(this.type, StringDecoder.decode("tyep"));
        // A null payload leaves the data entry out, so the envelope then carries only the type
        // code.
        if (payload != null) {
            json.putValue(payload, StringDecoder.decode("daat"));
        }

        return json.toJson();
    }
}
