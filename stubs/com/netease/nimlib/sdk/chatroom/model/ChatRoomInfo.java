/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

/** A chat room: id, name, announcement, online count and extension. */
public class ChatRoomInfo implements Serializable {
    private String roomId;
    private String name;
    private String announcement;
    private String creator;
    private int onlineUserCount;
    private Map<String, Object> extension;
    private boolean validFlag = true;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getCreator() {
        return creator;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public void setOnlineUserCount(int onlineUserCount) {
        this.onlineUserCount = onlineUserCount;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public boolean isValid() {
        return validFlag;
    }

    public void setValidFlag(boolean validFlag) {
        this.validFlag = validFlag;
    }

    // Set by the SDK when it reads a room from the enter reply (ChatRoomPacketBuilder.parseChatRoomInfo).
    private String broadcastUrl;
    private int mute;
    private int queueLevel;

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setBroadcastUrl(String broadcastUrl) {
        this.broadcastUrl = broadcastUrl;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /** The reply's valid flag as a number: nonzero is valid. */
    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag != 0;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    /** The room's mute state as the reply gives it (nonzero: muted). */
    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setQueueLevel(int queueLevel) {
        this.queueLevel = queueLevel;
    }
}
