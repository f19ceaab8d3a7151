package converter;

import app.ids.Callback2;
import app.ids.MemberRole;

/**
 * The IM database's type converter (ImDatabase_Impl requires it for GiftDao; ConversationDaoImpl
 * fetches it once through getTypeConverter): turns the stored role and member-status numbers back
 * into their enums. A number no constant stores reads as the first constant, as the DAO's own
 * group-status read falls back to NORMAL.
 */
public final class PayCacheKey {

    public final MemberRole getGroupRole(int value) {
        for (MemberRole role : MemberRole.values()) {
            if (role.getValue() == value) {
                return role;
            }
        }
        return MemberRole.GROUP_ROLE_MEMBER;
    }

    public final Callback2 getMemberStatus(int value) {
        for (Callback2 status : Callback2.values()) {
            if (status.getValue() == value) {
                return status;
            }
        }
        return Callback2.GROUP_MEMBER_STATUS_PENDING;
    }
}
