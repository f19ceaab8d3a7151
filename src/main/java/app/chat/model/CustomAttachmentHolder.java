/*
 * Wraps a single CallInviteAttachment in a final field and adds no logic beyond carrying it.
 */
package app.chat.model;

import app.chat.attachment.CallInviteAttachment;

public final class CustomAttachmentHolder {
    public final CallInviteAttachment attachment;

    public CustomAttachmentHolder(CallInviteAttachment attachment) {
        this.attachment = attachment;
    }
}
