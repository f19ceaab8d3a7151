/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Turns the attachment text of a custom message back into its object. */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
