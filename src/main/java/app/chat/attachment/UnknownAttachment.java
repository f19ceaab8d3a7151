/*
 * Attachment the parser builds for type codes it does not recognise, constructed with type code 0.
 * It keeps the received data object as a JSON string and parses that string again when asked for a
 * payload. Its summary is the tip text set by the parser, or a string resource when that text is
 * empty.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.prirerex.lite.vibe.app.R;
import com.netease.nim.uikit.business.session.custom.UnknownMsgProvider;

import app.context5.AppContextHolder2;

import json.JsonObject;
import json.JsonParser;

public final class UnknownAttachment extends BaseAttachment implements UnknownMsgProvider {
    private String unsupportedTips;
    private String content;

    public UnknownAttachment() {
        super(0);
    }

    @Override
    public final void parsePayload(JsonObject data) {
        // Calls toJson on data without a null check; CustomAttachParser calls it only when the
        // data object is non-null.
        this.content = data.toJson();
    }

    @Override
    public final String getSummary() {
        return this.getUnsupportedTips();
    }

    @Override
    public final String getUnsupportedTips() {
        // TextUtils.isEmpty treats null and empty alike, so both fall back to the resource string.
        return TextUtils.isEmpty(this.unsupportedTips) ? AppContextHolder2.appContext.getString(R.string.qr_) : this.unsupportedTips;
    }

    @Override
    public final JsonObject buildPayload() {
        JsonObject payload;
        try {
            payload = JsonParser.parse(this.content);
        } catch (Exception e) {
            // Content that cannot be parsed produces no payload
            payload = null;
        }

        return payload;
    }

    public final void setUnsupportedTips(String tips) {
        String value;
        // Null is replaced by a decoded default before it is stored, and getUnsupportedTips
        // applies the resource fallback whenever that value is empty.
        if (tips == null) {
            value = StringDecoder.decode("");
        } else {
            value = tips;
        }

        this.unsupportedTips = value;
    }
}
