/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

/** What entering a chat room sends: the room, the member's nick, avatar and extensions. */
public class EnterChatRoomData implements Serializable {
    private String roomId;
    private String nick;
    private String avatar;
    private Map<String, Object> extension;
    private Map<String, Object> notifyExtension;
    private String account;
    private String token;
    private String appKey;
    private String loginExt;
    private String tags;
    private String notifyTargetTags;
    private boolean independentMode;
    private boolean anonymousMode;
    private Integer loginAuthType;
    private IndependentModeCallback independentModeCallback;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    public Map<String, Object> getNotifyExtension() {
        return notifyExtension;
    }

    public void setNotifyExtension(Map<String, Object> notifyExtension) {
        this.notifyExtension = notifyExtension;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public String getAppKey() {
        return appKey;
    }

    /** Enter without the IM login: with its own account and token (anonymous when the account is empty). */
    public void setIndependentMode(String appKey, String account, String token) {
        this.independentMode = true;
        this.appKey = appKey;
        this.account = account;
        this.token = token;
        this.anonymousMode = account == null || account.isEmpty();
    }

    /** Where the link addresses come from in independent mode; nothing in the tree sets one, so null. */
    public IndependentModeCallback getIndependentModeCallback() {
        return independentModeCallback;
    }

    public boolean isIndependentMode() {
        return independentMode;
    }

    public boolean isAnonymousMode() {
        return anonymousMode;
    }

    public String getLoginExt() {
        return loginExt;
    }

    public void setLoginExt(String loginExt) {
        this.loginExt = loginExt;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getNotifyTargetTags() {
        return notifyTargetTags;
    }

    public void setNotifyTargetTags(String notifyTargetTags) {
        this.notifyTargetTags = notifyTargetTags;
    }

    public Integer getLoginAuthType() {
        return loginAuthType;
    }

    public void setLoginAuthType(Integer loginAuthType) {
        this.loginAuthType = loginAuthType;
    }

    /** A room id is set, and in independent mode an app key too. */
    public boolean isValid() {
        return roomId != null && !roomId.isEmpty() && (!independentMode || (appKey != null && !appKey.isEmpty()));
    }

    // Read by the SDK when it builds the enter request; nothing in the tree sets them, so the request
    // carries no anti-spam business id, no spatial location and no provider token.
    private com.netease.nimlib.sdk.antispam.model.AntiSpamConfig antiSpamConfig;
    private ChatRoomSpatialLocation chatRoomSpatialLocation;
    private AuthProvider chatRoomAuthProvider;

    /** Supplies this enter's login token for a room and account (dynamic-token login). */
    public interface AuthProvider {
        String getToken(String roomId, String account);
    }

    public com.netease.nimlib.sdk.antispam.model.AntiSpamConfig getAntiSpamConfig() {
        return antiSpamConfig;
    }

    public ChatRoomSpatialLocation getChatRoomSpatialLocation() {
        return chatRoomSpatialLocation;
    }

    public AuthProvider getChatRoomAuthProvider() {
        return chatRoomAuthProvider;
    }
}
