/*
 * Binds a string key to a notification attachment class and a suspend handler. The handler
 * receives the message and the attachment typed as that class. The constructor takes raw types and
 * stores them unchecked.
 */
package app.pelratro;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class AttachmentType<T extends NotificationAttachment> {
    public final String key;
    public final Class<T> type;
    public final Function3<IMMessage, T, kotlin.coroutines.Continuation<? super Unit>, Object> handler;

    public AttachmentType(String key, Class type, Function3 handler) {
        this.key = key;
        this.type = type;
        this.handler = handler;
    }
}
