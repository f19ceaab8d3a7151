/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Attachment of a message; toJson gives the text that travels with it. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
