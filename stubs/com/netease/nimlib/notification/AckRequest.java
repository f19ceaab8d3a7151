/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.notification;

import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.List;

/**
 * What a notifier is asked to clear: type 0 everything, type 2 the sessions in the ack list (the
 * types the notifiers switch on). The notifiers read the type and the list under two names each.
 */
public class AckRequest {
    private final int type;
    private List<SessionAckInfo> ackInfoList;

    public AckRequest(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getAckType() {
        return type;
    }

    public void setAckInfoList(List<SessionAckInfo> ackInfoList) {
        this.ackInfoList = ackInfoList;
    }

    public List<SessionAckInfo> getAckInfoList() {
        return ackInfoList;
    }

    public List<SessionAckInfo> getSessionAckInfos() {
        return ackInfoList;
    }
}
