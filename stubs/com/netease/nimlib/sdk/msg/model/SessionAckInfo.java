/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.io.Serializable;

/** How far a session has been read. */
public interface SessionAckInfo extends Serializable {
    String getSessionId();

    SessionTypeEnum getSessionType();

    /** Time of the last message read in the session. */
    long getTime();
}
