/*
 * Bundles the parameters of a room request as public fields passed wherever RoomParams is
 * accepted: app key, access token, user and room ids, avatar URL, an extras map and six
 * attachment-typed slots, with no behavior of its own.
 */
package app.chatroom;

import java.util.Map;

import app.chat.attachment.FollowAttachment;
import app.chat.attachment.GiftAttachment;
import app.chat.attachment.GiftMsgAttachment;
import app.chat.attachment.GiftWinMessage;
import app.chat.attachment.OwnerNickAttachment;
import app.chat.attachment.UserInfoAttachment;

import app.room.RoomParams;

public final class RoomRequest implements RoomParams {
    public String appKey;
    public String accessToken;
    public String userId;
    public String roomId;
    public String avatarUrl;
    public Map<String, Object> extras;
    public GiftAttachment roomOptions;
    public FollowAttachment mediaOptions;
    public OwnerNickAttachment viewOptions;
    public GiftMsgAttachment chatConfig;
    public UserInfoAttachment listenerHandle;
    public GiftWinMessage streamConfig;

}
