/*
 * Group invite attachment with type code 23 and five string fields. parsePayload and buildPayload
 * use the same five decoded keys, so values read from an incoming payload come back out unchanged.
 * Getters expose four of the fields, while ownerUid only passes from parsing to building. The
 * summary is a string resource looked up through AppResources, unlike the fixed decoded texts of
 * the gift and owner-nickname attachments.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.R;

import json.JsonObject;

import app.core4.AppResources;

public final class GroupInviteAttachment extends BaseAttachment {

    public static final Companion Companion = new Companion();

    private static final String GROUP_ID = "group_id";
    private static final String GROUP_NAME = "group_name";
    private static final String MEMBER_COUNT = "member_count";
    private static final String OWNER_UID = "owner_uid";
    private static final String INVITE_SCENE = "invite_scene";

    private String groupId;
    private String groupName;
    /**
     * Kept as a string, exactly as getString returned it, so callers must convert it before doing
     * any numeric work.
     */
    private String memberCount;
    private String ownerUid;
    private String inviteScene;

    public GroupInviteAttachment() {
        super(23);
    }

    @Override
    public final void parsePayload(JsonObject data) {
        // A null data object leaves every field unchanged.
        if (data != null) {
            this.groupId = data.getString(StringDecoder.decode("grui_odp"));
            this.groupName = data.getString(StringDecoder.decode("gmaeo_prnu"));
            this.memberCount = data.getString(StringDecoder.decode("morbmectn_eu"));
            this.ownerUid = data.getString(StringDecoder.decode("odweu_nir"));
            this.inviteScene = data.getString(StringDecoder.decode("iceivtsen_ne"));
        }

    }

    @Override
    public final String getSummary() {
        // The resource is looked up on every call; nothing is cached.
        return AppResources.getString5(R.string.jd0);
    }

    @Override
    public final JsonObject buildPayload() {
        JsonObject payload = new JsonObject();
        payload.put(StringDecoder.decode("grui_odp"), this.groupId);
        payload.put(StringDecoder.decode("gmaeo_prnu"), this.groupName);
        payload.put(StringDecoder.decode("morbmectn_eu"), this.memberCount);
        payload.put(StringDecoder.decode("odweu_nir"), this.ownerUid);
        // Null fields are passed to put as they are, the same as in the other attachments.
        payload.put(StringDecoder.decode("iceivtsen_ne"), this.inviteScene);
        return payload;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getInviteScene() {
        return this.inviteScene;
    }

    public final String getMemberCount() {
        return this.memberCount;
    }

    /**
     * Empty nested class; the static Companion instance exposes no members.
     */
    public static final class Companion {
    }
}
