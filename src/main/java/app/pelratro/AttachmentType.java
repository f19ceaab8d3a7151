package app.pelratro;

import J4B.z2;

import kotlin.Unit;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Ties a key to an attachment class and a handler that gets the message, the typed attachment and
 * a continuation.
 */
public final class AttachmentType<T extends NotificationAttachment> {
    public final String key;
    public final Class<T> type;
    public final z2<IMMessage, T, JNK.jf_2<? super Unit>, Object> handler;

    /**
     * The parameters are raw, so nothing here checks that type and handler agree on T.
     */
    public AttachmentType(String key, Class type, z2 handler) {
        this.key = key;
        this.type = type;
        this.handler = handler;
    }
}
