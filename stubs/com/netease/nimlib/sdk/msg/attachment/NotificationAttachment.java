/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Map;

/** Attachment of a notification message (team and chat room events). */
public class NotificationAttachment implements MsgAttachment {
    private NotificationType type = NotificationType.undefined;
    private Map<String, Object> extension;

    public NotificationType getType() {
        return type;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    /** The notification type and extension as JSON. */
    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", type.getValue());
            if (extension != null) {
                json.put("ext", new JSONObject(extension));
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
