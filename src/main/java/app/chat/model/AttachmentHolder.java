/*
 * Holds one DeeplinkAttachment in a final field and has no behavior of its own.
 */
package app.chat.model;

import app.chat.attachment.DeeplinkAttachment;

public final class AttachmentHolder {
    public final DeeplinkAttachment attachment;

    public AttachmentHolder(DeeplinkAttachment attachment) {
        this.attachment = attachment;
    }
}
