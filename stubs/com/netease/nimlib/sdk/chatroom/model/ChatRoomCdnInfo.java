/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/**
 * A chat room's CDN message polling setup as the enter reply (and later CDN notices) give it: whether
 * it is on, the CDN urls, the server time, the polling interval (ms), the decrypt key and the request
 * timeout (ms).
 */
public class ChatRoomCdnInfo implements Serializable {
    private boolean enable;
    private String[] cdnUrlArray;
    private long timestamp;
    private long pollingInterval;
    private String decryptKey;
    private int timeOut;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String[] getCdnUrlArray() {
        return cdnUrlArray;
    }

    public void setCdnUrlArray(String[] cdnUrlArray) {
        this.cdnUrlArray = cdnUrlArray;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getPollingInterval() {
        return pollingInterval;
    }

    public void setPollingInterval(long pollingInterval) {
        this.pollingInterval = pollingInterval;
    }

    public String getDecryptKey() {
        return decryptKey;
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /** A copy that later changes to this one do not touch (the url array is copied too). */
    public ChatRoomCdnInfo deepClone() {
        ChatRoomCdnInfo copy = new ChatRoomCdnInfo();
        copy.enable = enable;
        copy.cdnUrlArray = cdnUrlArray == null ? null : cdnUrlArray.clone();
        copy.timestamp = timestamp;
        copy.pollingInterval = pollingInterval;
        copy.decryptKey = decryptKey;
        copy.timeOut = timeOut;
        return copy;
    }
}
