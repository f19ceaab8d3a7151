/*
 * Converts one object by kind: kind 9 maps a message type to its boxed integer value, and every
 * other kind turns a team member into its string.
 */
package app.dispatch3;

import com.netease.nimlib.util.f;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.team.TeamMember2;

public final class MediaFactoryAdapter implements f.a {
    public final int kind;

    public MediaFactoryAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 9:
                MsgTypeEnum msgType = (MsgTypeEnum) obj;
                return Integer.valueOf(msgType.getValue());
            // Any kind except 9 requires a TeamMember2, otherwise the cast throws
            // ClassCastException.
            default:
                return ((TeamMember2) obj).toString();
        }
    }
}
