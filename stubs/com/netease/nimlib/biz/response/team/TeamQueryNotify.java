/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.response.team;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.push.packet.codec.PacketCodec;
import com.netease.nimlib.push.packet.data.LoginPacket;
import com.netease.nimlib.push.packet.pack.PacketBody;

/**
 * The IM server's answer to a single-team query: the team's property. Its service/command
 * numbers are not told in the tree (no handler annotation; no registry in the tree registers it).
 */
public class TeamQueryNotify extends BaseResponse {
    private LoginPacket teamProperty;

    public LoginPacket getTeamProperty() {
        return teamProperty;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        teamProperty = PacketCodec.readLoginPacket(body);
        return null;
    }
}
