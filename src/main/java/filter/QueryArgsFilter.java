package filter;

import com.netease.nimlib.push.packet.pack.LoginPacket;
import com.netease.nimlib.team.TeamMember2;
import com.netease.nimlib.util.CollectionUtils;

/**
 * The transformer the team query handler maps a member list with: each member property becomes the
 * SDK's team member (kind 2, the only kind constructed under this name).
 */
public final class QueryArgsFilter implements CollectionUtils.Transformer<LoginPacket, TeamMember2> {
    private final int kind;

    public QueryArgsFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public TeamMember2 transform(LoginPacket property) {
        return TeamMember2.fromProperty(property);
    }
}
