/*
 * Mutable per-user state for chat items. The NimChatUserInfo may be given at construction, while
 * intimacy and extras start null and are filled in later through their setters.
 */
package app.chat.item;

import com.prirerex.lite.vibe.app.lib_commons.model.NimChatUserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;

import java.util.Map;

public final class ChatUserState {
    public Map<String, ? extends Object> extras;
    public IntimacyRelationInfo intimacy;
    public NimChatUserInfo userInfo;

    // Bit 1 of the mask leaves the user info unset
    public ChatUserState(NimChatUserInfo nimChatUserInfo, int i) {
        NimChatUserInfo userInfo = (i & 1) != 0 ? null : nimChatUserInfo;
        this.userInfo = userInfo;
        // Both begin null whatever the mask, so readers must handle absence until setIntimacy or
        // setExtras runs.
        this.intimacy = null;
        this.extras = null;
    }

    public final void setExtras(Map<String, ? extends Object> map) {
        this.extras = map;
    }

    public final void setUserInfo(NimChatUserInfo nimChatUserInfo) {
        this.userInfo = nimChatUserInfo;
    }

    public final void setIntimacy(IntimacyRelationInfo intimacyRelationInfo) {
        this.intimacy = intimacyRelationInfo;
    }
}
