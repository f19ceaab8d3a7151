/*
 * Chat entry of type 27 pairing a UserInfoAttachment, kept as relation, with an
 * IntimacyRelationInfo.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.chat.attachment.UserInfoAttachment;

import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;

public final class IntimacyItem implements ChatMessage {
    public final IntimacyRelationInfo intimacy;
    public final UserInfoAttachment relation;

    /**
     * Both arguments are stored as given, attachment first, with no null checks.
     */
    public IntimacyItem(UserInfoAttachment userInfoAttachment, IntimacyRelationInfo intimacyRelationInfo) {
        this.relation = userInfoAttachment;
        this.intimacy = intimacyRelationInfo;
    }

    @Override
    public final int getItemType() {
        return 27;
    }
}
