/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;
import java.util.Map;

/**
 * The read side of a message that the app's lists and notifications hold an {@link IMMessage} as:
 * sender, time, attachment, remote extension and push payload.
 */
public interface NIMMessage extends Serializable {
    String getFromAccount();

    long getTime();

    MsgAttachment getAttachment();

    Map<String, Object> getRemoteExtension();

    Map<String, Object> getPushPayload();
}
